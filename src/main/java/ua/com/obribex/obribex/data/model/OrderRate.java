/*
 * Gson data holder for an order's rating: the score, an optional comment and two server flags,
 * with the rated order nested inside. Its nested types describe that order, its shop and its trade
 * items. Every class here implements Serializable, so a whole OrderRate with its order, shop and
 * item list can be passed through Java serialization. OrderRate.Order is a different class from
 * the top-level Order, even though both use OrderShop.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderRate implements Serializable {

    /**
     * Zero means no rating; an int field also stays 0 when the JSON has no "value" key, so a
     * missing rating reads as NO_RATE.
     */
    public static final int NO_RATE = 0;

    @SerializedName("order")
    private Order order;

    @SerializedName("value")
    private int value;

    @SerializedName("comment")
    private String comment;

    @SerializedName("is_identified")
    private boolean identified;

    @SerializedName("is_viewed")
    private boolean viewed;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order rateOrder) {
        this.order = rateOrder;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int rateValue) {
        this.value = rateValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String rateComment) {
        this.comment = rateComment;
    }

    public boolean isIdentified() {
        return identified;
    }

    public void setIdentified(boolean isIdentified) {
        this.identified = isIdentified;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean isViewed) {
        this.viewed = isViewed;
    }

    /**
     * Order details as nested in a rating, with its item list, which the top-level Order class
     * does not carry.
     */
    public static class Order implements Serializable {
        private int id;
        private OrderShop shop;

        @SerializedName("created_at")
        private String createdAt;

        /**
         * Holds whatever list Gson built from "trade_items"; it is null when the key is absent, so
         * callers must check before iterating.
         */
        @SerializedName("trade_items")
        private List<TradeItem> tradeItems;

        public int getId() {
            return id;
        }

        public void setId(int orderID) {
            this.id = orderID;
        }

        public OrderShop getShop() {
            return shop;
        }

        public void setShop(OrderShop orderShop) {
            this.shop = orderShop;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String orderCreatedAt) {
            this.createdAt = orderCreatedAt;
        }

        public List<TradeItem> getTradeItems() {
            return tradeItems;
        }

        public void setTradeItems(List<TradeItem> items) {
            this.tradeItems = items;
        }
    }

    /**
     * Shop model shared with the top-level Order class; id and name are read from JSON keys named
     * exactly "id" and "name".
     */
    public static class OrderShop implements Serializable {
        private int id;

        private String name;

        @SerializedName("thumb_logo")
        private String thumbLogo;

        @SerializedName("city")
        private City city;

        public int getId() {
            return id;
        }

        public void setId(int shopID) {
            this.id = shopID;
        }

        public String getName() {
            return name;
        }

        public void setName(String shopName) {
            this.name = shopName;
        }

        /**
         * An empty logo link comes back as null, so callers need only a null check.
         */
        public String getThumbLogo() {
            if (thumbLogo == null || thumbLogo.isEmpty()) return null;
            else return thumbLogo;
        }

        public void setThumbLogo(String shopThumbLogo) {
            this.thumbLogo = shopThumbLogo;
        }

        public City getCity() {
            return city;
        }

        public void setCity(City shopCity) {
            this.city = shopCity;
        }
    }

    /**
     * One item bought in the order; its price is in bonuses and comes from "price_in_bonuses".
     */
    public static class TradeItem implements Serializable {
        private int id;
        private String name;

        @SerializedName("price_in_bonuses")
        private int price;

        public int getId() {
            return id;
        }

        public void setId(int itemID) {
            this.id = itemID;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int itemPrice) {
            this.price = itemPrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String itemName) {
            this.name = itemName;
        }
    }
}
