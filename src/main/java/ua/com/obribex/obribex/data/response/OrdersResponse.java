/*
 * Maps one page of Order items from JSON. It holds the count, the next and previous URLs, and the
 * list read from "results".
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.Order;

public class OrdersResponse {

    /**
     * Primitive int, so a missing count reads as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    @SerializedName("results")
    private List<Order> ordersList;

    public int getCount() {
        return count;
    }

    public void setCount(int ordersCount) {
        this.count = ordersCount;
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

    public List<Order> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<Order> orders) {
        this.ordersList = orders;
    }
}
