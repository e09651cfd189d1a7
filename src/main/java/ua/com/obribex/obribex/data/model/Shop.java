/*
 * Describes a shop parsed from JSON by Gson: name, address, raw coordinate text, offer count,
 * logos, favourite flag and owning concern. The getters for the logo, thumbnail logo and address
 * turn empty strings into null, so one null check covers both missing and blank values; the other
 * getters return fields unchanged.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable; serializing a Shop whose concern is non-null also needs Concern to be
 * Serializable, or Java serialization throws NotSerializableException.
 */
public class Shop implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    /**
     * Kept as the raw coordinates_str text; nothing here parses it into numbers.
     */
    @SerializedName("coordinates_str")
    private String coordinates;

    /**
     * Primitive, so a missing total_offers_num reads as 0.
     */
    @SerializedName("total_offers_num")
    private int totalOffers;

    @SerializedName("logo")
    private String logoUrl;

    @SerializedName("thumb_logo")
    private String thumbLogoUrl;

    @SerializedName("in_favorite")
    private boolean isFavorite;

    @SerializedName("concern")
    private Concern concern;

    public int getId() {
        return id;
    }

    public void setId(int shopID) {
        id = shopID;
    }

    public String getName() {
        return name;
    }

    public void setName(String shopName) {
        this.name = shopName;
    }

    public int getTotalOffers() {
        return totalOffers;
    }

    public void setTotalOffers(int offers) {
        this.totalOffers = offers;
    }

    public String getLogoUrl() {
        // "" and null both return null; the setter stores the raw value unchanged.
        return logoUrl != null && !logoUrl.isEmpty() ? logoUrl : null;
    }

    public void setLogoUrl(String shopLogoUrl) {
        logoUrl = shopLogoUrl;
    }

    public String getThumbLogoUrl() {
        return thumbLogoUrl != null && !thumbLogoUrl.isEmpty() ? thumbLogoUrl : null;
    }

    public void setThumbLogoUrl(String shopThumbLogoUrl) {
        this.thumbLogoUrl = shopThumbLogoUrl;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public String getAddress() {
        // Same empty-to-null rule as the logo getters.
        return address != null && !address.isEmpty() ? address : null;
    }

    public void setAddress(String shopAddress) {
        this.address = shopAddress;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String shopCoordinates) {
        this.coordinates = shopCoordinates;
    }

    public Concern getConcern() {
        return concern;
    }

    public void setConcern(Concern shopConcern) {
        concern = shopConcern;
    }
}
