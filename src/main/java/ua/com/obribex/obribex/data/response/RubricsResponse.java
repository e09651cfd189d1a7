/*
 * Holds a count and a Rubric list. The list is read from the singular key "result", not "results",
 * and there are no next or previous links.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.Rubric;

public class RubricsResponse {

    /**
     * Primitive int, so a missing count gives 0.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("result")
    private List<Rubric> rubricList;

    public int getCount() {
        return count;
    }

    public void setCount(int rubricCount) {
        this.count = rubricCount;
    }

    public List<Rubric> getRubricList() {
        return rubricList;
    }

    public void setRubricList(List<Rubric> rubrics) {
        this.rubricList = rubrics;
    }
}
