package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Shop Detail Data POJO
 */

public class DetailShop implements Serializable {

    /**
     * Java-serializable shop details. Serialization also walks the nested city and concern, whose
     * classes are serializable too. No serialVersionUID is declared, so changing the fields
     * changes the derived one.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("city")
    private City city;
    @SerializedName("concern")
    private Concern concern;
    /**
     * Like isFavorite, these wrappers are null when the key is absent, not false.
     */
    @SerializedName("has_logo")
    private Boolean hasLogo;
    @SerializedName("has_photo")
    private Boolean hasPhoto;
    @SerializedName("logo")
    private String logo;
    @SerializedName("thumb_logo")
    private String thumbLogo;
    /**
     * Returned exactly as sent, with no formatting or empty-string check.
     */
    @SerializedName("phone")
    private String phoneNumber;
    @SerializedName("address")
    private String address;
    /**
     * Coordinates arrive as a single string. getCoordinates turns an empty one into null and does
     * not parse it.
     */
    @SerializedName("coordinates_str")
    private String coordinates;
    @SerializedName("schedule")
    private String schedule;
    @SerializedName("comment")
    private String comment;
    /**
     * Kept as a raw string; no set of allowed values is checked here.
     */
    @SerializedName("status")
    private String status;
    /**
     * Boolean wrapper that is null when in_favorite is missing. isFavorite() returns it as is, so
     * unboxing it in a condition throws NullPointerException.
     */
    @SerializedName("in_favorite")
    private Boolean isFavorite;
    /**
     * The social and web links are returned exactly as sent. Unlike the logo fields, an empty
     * string is not turned into null.
     */
    @SerializedName("insta_link")
    private String instaLink;
    @SerializedName("fb_link")
    private String fbLink;
    @SerializedName("vk_link")
    private String vkLink;
    @SerializedName("link")
    private String link;
    /**
     * Primitive, so an absent key means disabled.
     */
    @SerializedName("is_clients_perm_package_enabled")
    private boolean isClientsPermPackageEnabled;

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param shopID shop id
     */
    public void setId(int shopID) {
        this.id = shopID;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param shopName set name
     */
    public void setName(String shopName) {
        this.name = shopName;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param shopDescription set description
     */
    public void setDescription(String shopDescription) {
        this.description = shopDescription;
    }

    /**
     * @return city
     */
    public City getCity() {
        return city;
    }

    /**
     * @param shopCity set city
     */
    public void setCity(City shopCity) {
        this.city = shopCity;
    }

    /**
     * @return concern
     */
    public Concern getConcern() {
        return concern;
    }

    /**
     * @param shopConcern set concern
     */
    public void setConcern(Concern shopConcern) {
        this.concern = shopConcern;
    }

    /**
     * @return has logo
     */
    public Boolean isHasLogo() {
        return hasLogo;
    }

    /**
     * @param shopHasLogo set hasLogo
     */
    public void setHasLogo(Boolean shopHasLogo) {
        this.hasLogo = shopHasLogo;
    }

    /**
     * @return has photo
     */
    public Boolean isHasPhoto() {
        return hasPhoto;
    }

    /**
     * @param shopHasPhoto set has photo
     */
    public void setHasPhoto(Boolean shopHasPhoto) {
        this.hasPhoto = shopHasPhoto;
    }

    /**
     * @return the logo image
     */
    public String getLogo() {
        // Empty string and null both come back as null, so one null check covers both.
        if (logo != null && !logo.isEmpty()) {
            return logo;
        } else {
            return null;
        }
    }

    /**
     * @param shopLogo set logo image
     */
    public void setLogo(String shopLogo) {
        this.logo = shopLogo;
    }

    /**
     * @return the thumb logo
     */
    public String getThumbLogo() {
        // Same empty-to-null rule as getLogo.
        if (thumbLogo != null && !thumbLogo.isEmpty()) {
            return thumbLogo;
        } else {
            return null;
        }
    }

    /**
     * @param shopThumbLogo set the thumb logo
     */
    public void setThumbLogo(String shopThumbLogo) {
        this.thumbLogo = shopThumbLogo;
    }

    /**
     * @return phone Number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param shopPhoneNumber set the phone number
     */
    public void setPhoneNumber(String shopPhoneNumber) {
        this.phoneNumber = shopPhoneNumber;
    }

    /**
     * @return shop address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param shopAddress set shop address
     */
    public void setAddress(String shopAddress) {
        this.address = shopAddress;
    }

    /**
     * @return shop coordinates
     */
    public String getCoordinates() {
        // Same empty-to-null rule. The string is not parsed or validated here.
        if (coordinates != null && !coordinates.isEmpty()) {
            return coordinates;
        } else {
            return null;
        }
    }

    /**
     * @param shopCoordinates set shop coordinates
     */
    public void setCoordinates(String shopCoordinates) {
        this.coordinates = shopCoordinates;
    }

    /**
     * @return shop opening schedule
     */
    public String getSchedule() {
        return schedule;
    }

    /**
     * @param shopSchedule set opening schedule
     */
    public void setSchedule(String shopSchedule) {
        this.schedule = shopSchedule;
    }

    /**
     * @return shop Comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param shopComment set shop Comment
     */
    public void setComment(String shopComment) {
        this.comment = shopComment;
    }

    /**
     * @return shop status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param shopStatus set shop status
     */
    public void setStatus(String shopStatus) {
        this.status = shopStatus;
    }

    /**
     * @return if shop is favorite
     */
    public Boolean isFavorite() {
        // May return null. Boolean.TRUE.equals(isFavorite()) treats a missing value as false
        // without throwing.
        return isFavorite;
    }

    /**
     * @param favorite set is favorite
     */
    public void setFavorite(Boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * @return shop instagram link
     */
    public String getInstaLink() {
        return instaLink;
    }

    /**
     * @param shopInstaLink shop instagram link
     */
    public void setInstaLink(String shopInstaLink) {
        this.instaLink = shopInstaLink;
    }

    /**
     * @return shop facebook link
     */
    public String getFbLink() {
        return fbLink;
    }

    /**
     * @param shopFBLink shop facebook link
     */
    public void setFbLink(String shopFBLink) {
        this.fbLink = shopFBLink;
    }

    /**
     * @return shop vk link
     */
    public String getVkLink() {
        return vkLink;
    }

    /**
     * @param shopVKLink shop vk link
     */
    public void setVkLink(String shopVKLink) {
        this.vkLink = shopVKLink;
    }

    /**
     * @return shop link
     */
    public String getLink() {
        return link;
    }

    /**
     * @param shopLink shop link
     */
    public void setLink(String shopLink) {
        this.link = shopLink;
    }

    /**
     * @return if is clients perm package
     */
    public boolean isClientsPermPackageEnabled() {
        return isClientsPermPackageEnabled;
    }

    /**
     * @param clientsPermPackageEnabled clients perm package enabled
     */
    public void setClientsPermPackageEnabled(boolean clientsPermPackageEnabled) {
        isClientsPermPackageEnabled = clientsPermPackageEnabled;
    }

}
