/*
 * Gson data holder for one order in a list: its id, shop, creation time as raw text, total price
 * in bonuses and rating value. It has no logic; the shop type comes from OrderRate, so both
 * classes share one shop model.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("id")
    public int id;

    @SerializedName("shop")
    public OrderRate.OrderShop shop;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("price_in_bonuses_total")
    public int totalPrice;

    @SerializedName("rate_value")
    public int rateValue;

    public int getId() {
        return id;
    }

    public void setId(int orderID) {
        this.id = orderID;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String created) {
        this.createdAt = created;
    }

    public OrderRate.OrderShop getShop() {
        return shop;
    }

    public void setShop(OrderRate.OrderShop orderShop) {
        this.shop = orderShop;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int price) {
        this.totalPrice = price;
    }

    public int getRateValue() {
        return rateValue;
    }

    public void setRateValue(int value) {
        this.rateValue = value;
    }
}
