/*
 * Maps one page of Concern items from JSON. It holds the count, the next and previous links as
 * strings, and the list read from "results".
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.Concern;

public class ConcernsResponse {

    @SerializedName("count")
    private Integer count;
    /**
     * Stays null when the JSON has no next link, so a caller paging forward must check for null.
     */
    @SerializedName("next")
    private String next;
    /**
     * Likewise null when the key is absent or null in the JSON.
     */
    @SerializedName("previous")
    private String previous;
    @SerializedName("results")
    private List<Concern> concernList;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer concernsCount) {
        this.count = concernsCount;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String nextURL) {
        this.next = nextURL;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previousURL) {
        this.previous = previousURL;
    }

    public List<Concern> getConcernList() {
        return concernList;
    }

    public void setConcernList(List<Concern> concernsList) {
        this.concernList = concernsList;
    }
}
