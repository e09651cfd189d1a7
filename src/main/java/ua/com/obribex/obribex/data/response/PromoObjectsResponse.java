/*
 * Maps one page of PromoObject items from JSON. It holds the count, the next and previous page
 * links, and the list under "results".
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.PromoObject;

public class PromoObjectsResponse {

    /**
     * Boxed Integer, so an absent count stays null; unboxing it into an int without a check throws
     * NullPointerException.
     */
    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    /**
     * Null rather than empty when "results" is missing from the response.
     */
    @SerializedName("results")
    private List<PromoObject> promoObjectList;

    public PromoObjectsResponse() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer promoCount) {
        this.count = promoCount;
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

    public List<PromoObject> getPromoObjectList() {
        return promoObjectList;
    }

    public void setPromoObjectList(List<PromoObject> promoObjects) {
        this.promoObjectList = promoObjects;
    }
}
