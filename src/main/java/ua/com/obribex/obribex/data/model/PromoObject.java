/*
 * Holds one promotion as parsed from server JSON by Gson, with each field bound to its JSON key
 * through @SerializedName and getters and setters that mostly pass values straight through. Boxed
 * fields (Integer, Float, Boolean) stay null when a key is absent, while primitive ones fall back
 * to 0 or false, so only the boxed ones can tell "missing" from "zero". The image getters turn
 * empty strings into null. The sharing check combines a bonus flag, the list of networks that earn
 * sharing bonuses and the list already paid to decide whether one network still earns a bonus.
 */
package ua.com.obribex.obribex.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class PromoObject {

    public final static String TYPE_FOR_BONUSES = "FOR_BONUSES";
    public final static String TYPE_EVENT = "EVENT";
    public final static String TYPE_DISCOUNT = "DISCOUNT";
    public final static String TYPE_SALE = "SALE";
    public final static String TYPE_PRESENT = "PRESENT";
    public final static String TYPE_OTHER = "OTHER";


    public enum Type{
        @SerializedName(TYPE_FOR_BONUSES) FOR_BONUSES,
        @SerializedName(TYPE_EVENT) EVENT,
        @SerializedName(TYPE_DISCOUNT) DISCOUNT,
        @SerializedName(TYPE_SALE) SALE,
        @SerializedName(TYPE_PRESENT) PRESENT,
        @SerializedName(TYPE_OTHER) OTHER
    }

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("conditions")
    private String conditions;

    @SerializedName("image")
    private String image;

    @SerializedName("thumb_image")
    private String thumbImage;

    @SerializedName("phone")
    private String phone;

    /**
     * Primitive, so a missing purchase_count reads as 0.
     */
    @SerializedName("purchase_count")
    private int purchaseCount;

    @SerializedName("po_type")
    private Type type;

    /**
     * Lists here hold whatever Gson builds and are handed out and taken in by reference; a missing
     * key leaves a list null rather than empty.
     */
    @SerializedName("rubrics")
    private List<Rubric> rubrics;

    @SerializedName("concerns")
    private List<Concern> concerns;

    @SerializedName("shops")
    private List<Shop> shops;

    @SerializedName("status")
    private String status;

    /**
     * Exposed through isFavorite and setFavorite rather than accessors named after the field.
     */
    @SerializedName("in_favorite")
    private boolean inFavorite;

    @SerializedName("quiz")
    private Quiz quiz;

    @SerializedName("email")
    private String email;

    /**
     * Parsed by Gson according to its date handling; null when the key is absent.
     */
    @SerializedName("duration_period_start_date")
    private Date periodStartDate;

    @SerializedName("duration_period_end_date")
    private Date periodEndDate;

    /**
     * The type-specific fields from here on are boxed, so null marks a value the response did not
     * carry: a response without discount_amount leaves discountAmount null, not 0, and unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("discount_amount")
    private Integer discountAmount;

    @SerializedName("event_place")
    private String eventPlace;

    @SerializedName("event_entry_price")
    private Float eventPrice;

    @SerializedName("for_bonuses_amount")
    private Integer forBonusesAmount;

    @SerializedName("present_name")
    private String presentName;

    @SerializedName("sale_old_price")
    private Float saleOldPrice;

    @SerializedName("sale_new_price")
    private Float saleNewPrice;

    @SerializedName("vk_link")
    private String vkLink;

    @SerializedName("fb_link")
    private String fbLink;

    @SerializedName("tags")
    private String tags;

    @SerializedName("gives_bonuses_for_sharing")
    private Boolean givesBonusesForSharing;

    /**
     * Networks on which sharing earns bonuses; the two-argument isGivesBonusesForSharing iterates
     * this list, so it must be non-null whenever that check runs with a true flag and a non-null
     * code.
     */
    @SerializedName("for_sharing_social_networks")
    private List<SocialNetwork> forSharingSocialNetworks;

    /**
     * Networks excluded from the sharing bonus by isGivesBonusesForSharing; a null list is treated
     * there like an empty one.
     */
    @SerializedName("payed_for_sharing_social_networks")
    private List<SocialNetwork> payedForSharingSocialNetworks;

    /**
     * Primitive, so a missing key reads as 0; the same holds for remainSharingCount below.
     */
    @SerializedName("for_sharing_amount")
    private int forSharingAmount;

    @SerializedName("remain_sharing_count")
    private int remainSharingCount;

    /**
     * The three per-view values are boxed, so each can be null on its own, independently of the
     * others.
     */
    @SerializedName("gives_bonuses_per_view")
    private Boolean givesBonusesPerView;

    @SerializedName("payed_per_view")
    private Boolean payedPerView;

    @SerializedName("per_view_amount")
    private Integer perViewAmount;

    /**
     * Declared as Object, so Gson fills it with whatever type the JSON value has (by default a
     * Double for a number, a String for a string, null for JSON null); callers must check the
     * runtime type before using it.
     */
    @SerializedName("per_view_min_age")
    private Object perViewMinAge;

    /**
     * Same untyped handling as perViewMinAge.
     */
    @SerializedName("per_view_max_age")
    private Object perViewMaxAge;

    @SerializedName("per_view_gender")
    private String perViewGender;

    /**
     * Same untyped handling as perViewMinAge.
     */
    @SerializedName("per_view_min_contacts_number")
    private Object perViewMinContactsNumber;

    @SerializedName("per_view_cities")
    private List<City> perViewCities;

    @SerializedName("per_view_rubrics")
    private List<Rubric> perViewRubrics;

    @SerializedName("link")
    private String link;

    @SerializedName("gives_bonuses_per_link_follow")
    private Boolean givesBonusesPerLinkFollow;

    @SerializedName("per_link_follow_amount")
    private Integer perLinkFollowAmount;

    @SerializedName("payed_per_link_follow")
    private Boolean payedPerLinkFollow;

    @SerializedName("cities")
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int promoID) {
        id = promoID;
    }


    public String getName() {
        return name;
    }

    public void setName(String promoName) {
        name = promoName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String promoDescription) {
        description = promoDescription;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String promoConditions) {
        conditions = promoConditions;
    }

    @Nullable
    public String getImage() {
        // Normalises an empty string to null so callers need one check: "" and null both return
        // null, while "a.jpg" is returned as is. The setter stores the raw value, so the field
        // itself may still hold "".
        return image != null && !image.isEmpty() ? image : null;
    }

    public void setImage(String promoImage) {
        image = promoImage;
    }

    @Nullable
    public String getThumbImage() {
        // Same empty-to-null rule as getImage.
        return thumbImage != null && !thumbImage.isEmpty() ? thumbImage : null;
    }

    public void setThumbImage(String promoThumbImage) {
        thumbImage = promoThumbImage;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String promoPhone) {
        phone = promoPhone;
    }

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(int count) {
        purchaseCount = count;
    }


    /**
     * May return null; see the Type enum.
     */
    public Type getType() {
        return type;
    }

    public void setType(Type promoType) {
        this.type = promoType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object;
     * the list setters likewise keep the caller's reference.
     */
    public List<Rubric> getRubrics() {
        return rubrics;
    }

    public void setRubrics(List<Rubric> promoRubrics) {
        this.rubrics = promoRubrics;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String promoStatus) {
        status = promoStatus;
    }

    public List<Concern> getConcerns() {
        return concerns;
    }

    public void setConcerns(List<Concern> promoConcerns) {
        this.concerns = promoConcerns;
    }

    public List<Shop> getShops() {
        return shops;
    }

    public void setShops(List<Shop> promoShops) {
        this.shops = promoShops;
    }

    /**
     * Backed by the in_favorite field; primitive, so a missing key reads as false.
     */
    public boolean isFavorite() {
        return inFavorite;
    }

    public void setFavorite(boolean promoInFavorite) {
        this.inFavorite = promoInFavorite;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public void setQuiz(Quiz promoQuiz) {
        this.quiz = promoQuiz;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String promoEmail) {
        email = promoEmail;
    }

    public Date getPeriodStartDate() {
        return periodStartDate;
    }

    public void setPeriodStartDate(Date promoPeriodStartDate) {
        periodStartDate = promoPeriodStartDate;
    }

    public Date getPeriodEndDate() {
        return periodEndDate;
    }

    public void setPeriodEndDate(Date promoPeriodEndDate) {
        periodEndDate = promoPeriodEndDate;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer promoDiscountAmount) {
        discountAmount = promoDiscountAmount;
    }

    public String getEventPlace() {
        return eventPlace;
    }

    public void setEventPlace(String promoEventPlace) {
        eventPlace = promoEventPlace;
    }

    public Float getEventPrice() {
        return eventPrice;
    }

    public void setEventPrice(Float promoEventPrice) {
        eventPrice = promoEventPrice;
    }

    public Integer getForBonusesAmount() {
        return forBonusesAmount;
    }

    public void setForBonusesAmount(Integer promoForBonusesAmount) {
        this.forBonusesAmount = promoForBonusesAmount;
    }

    public String getPresentName() {
        return presentName;
    }

    public void setPresentName(String promoPresentName) {
        presentName = promoPresentName;
    }

    public Float getSaleOldPrice() {
        return saleOldPrice;
    }

    public void setSaleOldPrice(Float promoSaleOldPrice) {
        saleOldPrice = promoSaleOldPrice;
    }

    public Float getSaleNewPrice() {
        return saleNewPrice;
    }

    public void setSaleNewPrice(Float promoSaleNewPrice) {
        this.saleNewPrice = promoSaleNewPrice;
    }

    public String getVkLink() {
        return vkLink;
    }

    public void setVkLink(String promoVKLink) {
        this.vkLink = promoVKLink;
    }

    public String getFbLink() {
        return fbLink;
    }

    public void setFbLink(String promoFBLink) {
        this.fbLink = promoFBLink;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String promoTags) {
        this.tags = promoTags;
    }

    /**
     * Returns the raw boxed flag, which is null when the key was absent; using it directly in a
     * condition unboxes it and throws NullPointerException. The two-argument overload below
     * null-checks instead.
     */
    public Boolean isGivesBonusesForSharing() {
        return givesBonusesForSharing;
    }

    public void setGivesBonusesForSharing(Boolean promoGivesBonusesForSharing) {
        this.givesBonusesForSharing = promoGivesBonusesForSharing;
    }

    public List<SocialNetwork> getForSharingSocialNetworks() {
        return forSharingSocialNetworks;
    }

    public void setForSharingSocialNetworks(List<SocialNetwork> promoForSharingSocialNetworks) {
        this.forSharingSocialNetworks = promoForSharingSocialNetworks;
    }

    public List<SocialNetwork> getPayedForSharingSocialNetworks() {
        return payedForSharingSocialNetworks;
    }

    public void setPayedForSharingSocialNetworks(List<SocialNetwork> promoPayedForSharingSocialNetworks) {
        this.payedForSharingSocialNetworks = promoPayedForSharingSocialNetworks;
    }

    public int getForSharingAmount() {
        return forSharingAmount;
    }

    public void setForSharingAmount(int promoForSharingAmount) {
        this.forSharingAmount = promoForSharingAmount;
    }

    public int getRemainSharingCount() {
        return remainSharingCount;
    }

    public void setRemainSharingCount(int promoRemainSharingCount) {
        this.remainSharingCount = promoRemainSharingCount;
    }

    public Boolean isGivesBonusesPerView() {
        return givesBonusesPerView;
    }

    public void setGivesBonusesPerView(Boolean promoGivesBonusesPerView) {
        this.givesBonusesPerView = promoGivesBonusesPerView;
    }

    public Boolean isPayedPerView() {
        return payedPerView;
    }

    public void setPayedPerView(Boolean promoPayedPerView) {
        this.payedPerView = promoPayedPerView;
    }

    public Integer getPerViewAmount() {
        return perViewAmount;
    }

    public void setPerViewAmount(Integer promoPerViewAmount) {
        this.perViewAmount = promoPerViewAmount;
    }

    public Object getPerViewMinAge() {
        return perViewMinAge;
    }

    public void setPerViewMinAge(Object promoPerViewMinAge) {
        this.perViewMinAge = promoPerViewMinAge;
    }

    public Object getPerViewMaxAge() {
        return perViewMaxAge;
    }

    public void setPerViewMaxAge(Object promoPerViewMaxAge) {
        this.perViewMaxAge = promoPerViewMaxAge;
    }

    public String getPerViewGender() {
        return perViewGender;
    }

    public void setPerViewGender(String promoPerViewGender) {
        this.perViewGender = promoPerViewGender;
    }

    public Object getPerViewMinContactsNumber() {
        return perViewMinContactsNumber;
    }

    public void setPerViewMinContactsNumber(Object promoPerViewMinContactsNumber) {
        this.perViewMinContactsNumber = promoPerViewMinContactsNumber;
    }

    public List<City> getPerViewCities() {
        return perViewCities;
    }

    public void setPerViewCities(List<City> promoPerViewCities) {
        this.perViewCities = promoPerViewCities;
    }

    public List<Rubric> getPerViewRubrics() {
        return perViewRubrics;
    }

    public void setPerViewRubrics(List<Rubric> promoPerViewRubrics) {
        this.perViewRubrics = promoPerViewRubrics;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String promoLink) {
        this.link = promoLink;
    }

    public Boolean isGivesBonusesPerLinkFollow() {
        return givesBonusesPerLinkFollow;
    }

    public void setGivesBonusesPerLinkFollow(Boolean promoGivesBonusesPerLinkFollow) {
        this.givesBonusesPerLinkFollow = promoGivesBonusesPerLinkFollow;
    }

    public Integer getPerLinkFollowAmount() {
        return perLinkFollowAmount;
    }

    public void setPerLinkFollowAmount(Integer promoPerLinkFollowAmount) {
        this.perLinkFollowAmount = promoPerLinkFollowAmount;
    }

    public Boolean isPayedPerLinkFollow() {
        return payedPerLinkFollow;
    }

    public void setPayedPerLinkFollow(Boolean promoPayedPerLinkFollow) {
        this.payedPerLinkFollow = promoPayedPerLinkFollow;
    }

    /* socialNetworkCode - данный параметр обязателен. информацию о том, к какой соцсети данный метод должен
            проверить. */
    public boolean isGivesBonusesForSharing(Boolean givesBonusesForSharing, SocialNetwork.SocialNetworkCode socialNetworkCode) {
        // Short-circuits left to right: true only when the passed flag is TRUE, the code is
        // non-null, the code is in forSharingSocialNetworks and it is not in
        // payedForSharingSocialNetworks. The flag comes from the argument, not the field. Example
        // with VK, flag true and sharing list [VK, FB]: paid list [VK] gives false, paid list [FB]
        // or null gives true; with sharing list [FB] the result is false without reading the paid
        // list.
        return (givesBonusesForSharing != null && givesBonusesForSharing) &&
                (socialNetworkCode != null && socialNetworkContains(this.forSharingSocialNetworks, socialNetworkCode)) &&
                !(this.payedForSharingSocialNetworks != null && socialNetworkContains(this.payedForSharingSocialNetworks, socialNetworkCode));
    }

    /**
     * Linear scan by enum equality; an empty list gives false. The list must be non-null and every
     * element reached must have a non-null code, since getCode().equals runs on each until a
     * match; a null socialNetworkCode never matches.
     */
    public boolean socialNetworkContains(List<SocialNetwork> socialNetworkList, SocialNetwork.SocialNetworkCode socialNetworkCode) {
        for (SocialNetwork socialNetwork : socialNetworkList) {
            if (socialNetwork.getCode().equals(socialNetworkCode))
                return true;
        }
        return false;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> promoCities) {
        this.cities = promoCities;
    }

}
