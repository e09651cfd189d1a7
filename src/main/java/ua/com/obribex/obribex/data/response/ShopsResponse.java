/*
 * Maps one page of Shop items from JSON. It holds the count, the next and previous URLs, and the
 * list under "results".
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.Shop;

public class ShopsResponse {

    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    /**
     * Holds Shop objects; DetailShopsResponse reads the same "results" key but holds DetailShop
     * objects.
     */
    @SerializedName("results")
    private List<Shop> shopList;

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

    public List<Shop> getShopList() {
        return shopList;
    }

    public void setShopList(List<Shop> shops) {
        this.shopList = shops;
    }

}
