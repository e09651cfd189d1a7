package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A concern Data POJO
 */
public class Concern implements Serializable {

    /**
     * Gson model for a concern in lists. Missing keys leave id, name, the URLs and shopList null;
     * totalOffers and shopsCount fall back to 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("total_offers_num")
    private int totalOffers;
    @SerializedName("logo")
    private String logoUrl;
    @SerializedName("thumb_logo")
    private String thumbLogoUrl;
    @SerializedName("concern_shops")
    private List<Shop> shopList;
    /**
     * Read as sent. Nothing here keeps it in step with the size of shopList.
     */
    @SerializedName("shops_count")
    private int shopsCount;

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param concernID set the id
     */
    public void setId(Integer concernID) {
        this.id = concernID;
    }

    /**
     * @return the concern name
     */
    public String getName() {
        return name;
    }

    /**
     * @param concernName set the concern name
     */
    public void setName(String concernName) {
        this.name = concernName;
    }

    /**
     * @return total offers
     */
    public int getTotalOffers() {
        return totalOffers;
    }

    /**
     * @param concernTotalOffers set total offers
     */
    public void setTotalOffers(Integer concernTotalOffers) {
        // The Integer argument is unboxed into an int field, so null throws NullPointerException.
        this.totalOffers = concernTotalOffers;
    }

    /**
     * @return logo url
     */
    public String getLogoUrl() {
        // An empty string is returned as null, so callers need only a null check before loading
        // the image.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            return logoUrl;
        } else {
            return null;
        }
    }

    /**
     * @param concernLogoUrl set logo url
     */
    public void setLogoUrl(String concernLogoUrl) {
        this.logoUrl = concernLogoUrl;
    }

    /**
     * @return tubm logo url
     */
    public String getThumbLogoUrl() {
        // Same rule as the full logo: empty becomes null.
        if (thumbLogoUrl != null && !thumbLogoUrl.isEmpty()) {
            return thumbLogoUrl;
        } else {
            return null;
        }
    }

    /**
     * @param concernThumbLogoUrl set tumb logo url
     */
    public void setThumbLogoUrl(String concernThumbLogoUrl) {
        this.thumbLogoUrl = concernThumbLogoUrl;
    }

    /**
     * @return shops list
     */
    public List<Shop> getShopList() {
        return shopList;
    }

    /**
     * @param concernShopList set shops list
     */
    public void setShopList(List<Shop> concernShopList) {
        this.shopList = concernShopList;
    }

    /**
     * @return shops count
     */
    public int getShopsCount() {
        return shopsCount;
    }

    /**
     * @param concernShopsCount set shop's count
     */
    public void setShopsCount(int concernShopsCount) {
        this.shopsCount = concernShopsCount;
    }

}
