/*
 * Describes a rubric parsed from JSON, with a special flag and a one-level list of SubRubric
 * children, plus a factory that builds an "all rubrics" entry locally instead of parsing it.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.utils.AppUtil;

public class Rubric {

    /**
     * Id given to the entry built by getMainRubric, so callers can recognise it by id.
     */
    public final static int RUBRIC_MAIN = 0;


    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_special")
    private boolean special;

    @SerializedName("children")
    private List<SubRubric> children;

    public int getId(){
        return id;
    };

    public static Rubric getMainRubric() {
        // Built without JSON, so special stays false and children stays null; the name comes from
        // the t_rubrics_all string resource.
        Rubric rubric = new Rubric();
        rubric.id = RUBRIC_MAIN;
        rubric.name = AppUtil.getString(R.string.t_rubrics_all);
        return rubric;
    }

    public void setId(int rubricID) {
        id = rubricID;
    }

    public String getName(){
        return name;
    }

    public void setName(String rubricName){
        this.name = rubricName;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean isSpecial) {
        this.special = isSpecial;
    }

    public List<SubRubric> getChildren() {
        return children;
    }

    public void setChildren(List<SubRubric> subRubrics) {
        // Copies into a fresh ArrayList, so later changes to the caller's list don't reach this
        // rubric; a null argument throws NullPointerException from addAll. Gson sets the field
        // directly and skips this copy.
        children = new ArrayList<>();
        children.addAll(subRubrics);
    }
}
