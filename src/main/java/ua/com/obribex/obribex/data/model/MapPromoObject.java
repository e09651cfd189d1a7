/*
 * Gson data holder for one promotion shown on a map: its id, name, shop name, address, image links
 * and coordinates. The image getters turn empty strings into null, so callers need only a null
 * check. equals and hashCode compare the raw fields, including both coordinates, so two objects
 * match only if every field matches.
 */
package ua.com.obribex.obribex.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class MapPromoObject {

    private Integer id;
    private String name;

    private String shopName;
    private String address;

    /**
     * Raw value from the "image" key; read it through getImage so an empty string comes back as
     * null.
     */
    @SerializedName("image")
    private String image;

    @SerializedName(value = "thumb_image")
    private String thumbImage;

    private double latitude;
    private double longitude;

    public Integer getId() {
        return id;
    }

    public void setId(Integer promoID) {
        this.id = promoID;
    }

    public String getName() {
        return name;
    }

    public void setName(String promoName) {
        this.name = promoName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String promoShopName) {
        this.shopName = promoShopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String promoAddress) {
        this.address = promoAddress;
    }

    /**
     * Returns null for both a missing and an empty link, so one null check covers both cases.
     */
    @Nullable
    public String getImage() {
        if (image == null || image.isEmpty()) return null;
        else return image;
    }

    public void setImage(String promoImage) {
        this.image = promoImage;
    }

    /**
     * Same rule as getImage: an empty thumbnail link comes back as null.
     */
    public String getThumbImage() {
        if (thumbImage == null || thumbImage.isEmpty()) return null;
        else return thumbImage;
    }

    public void setThumbImage(String promoThumbImage) {
        this.thumbImage = promoThumbImage;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double promoLatitude) {
        this.latitude = promoLatitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double promoLongitude) {
        this.longitude = promoLongitude;
    }

    /**
     * Compares the stored fields rather than the getters, so an object whose image is "" is not
     * equal to one whose image is null, even though getImage returns null for both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapPromoObject that = (MapPromoObject) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how hashCode hashes the coordinates.
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (shopName != null ? !shopName.equals(that.shopName) : that.shopName != null)
            return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        return thumbImage != null ? thumbImage.equals(that.thumbImage) : that.thumbImage == null;

    }

    /**
     * Uses the same fields as equals, so equal objects always get equal hashes; a null field adds
     * 0 at its step.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (shopName != null ? shopName.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (thumbImage != null ? thumbImage.hashCode() : 0);
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern into an int by XOR-ing the high and low halves; for example 0.0
        // has all bits zero and adds 0.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
