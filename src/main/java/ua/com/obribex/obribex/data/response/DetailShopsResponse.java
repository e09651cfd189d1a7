/*
 * Maps one page of DetailShop items from JSON. It holds the count, the next and previous URLs, and
 * the shop list under "results". It keeps a separate type from ShopsResponse because its items are
 * DetailShop, not Shop.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.DetailShop;

public class DetailShopsResponse {

    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    /**
     * Null when "results" is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("results")
    private List<DetailShop> shopList;

    public DetailShopsResponse() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer shopsCount) {
        this.count = shopsCount;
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

    public List<DetailShop> getShopList() {
        return shopList;
    }

    public void setShopList(List<DetailShop> shopsList) {
        this.shopList = shopsList;
    }
}
