/*
 * Holds one child entry of a Rubric, with the same id, name and is_special keys but no children
 * list, so the rubric tree stops at two levels.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

public class SubRubric {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("is_special")
    private boolean special;

    public int getId(){
        return id;
    };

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

}
