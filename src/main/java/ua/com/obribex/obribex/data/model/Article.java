package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for an article. Missing keys leave reference fields null and primitive fields at
 * false or 0.
 */
public class Article {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("thumb_image")
    private String thumbImage;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("publication_start_datetime")
    private String publicationStart;
    @SerializedName("publication_end_date")
    private String publicationEnd;
    @SerializedName("description")
    private String description;
    /**
     * Primitive, so a response without in_favorite reads as not favorite rather than unknown.
     */
    @SerializedName("in_favorite")
    private boolean isFavorite;
    @SerializedName("gives_bonuses_for_sharing")
    private boolean givesBonusesForSharing;
    @SerializedName("for_sharing_social_networks")
    private List<SocialNetwork> forSharingSocialNetworks;
    /**
     * Zero when the key is absent. No code here links this amount to either network list.
     */
    @SerializedName("for_sharing_amount")
    private int forSharingAmount;
    @SerializedName("payed_for_sharing_social_networks")
    private List<SocialNetwork> payedForSharingSocialNetworks;

    /**
     * Getters and setters
     *
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param articleID the article id
     */
    public void setId(int articleID) {
        this.id = articleID;
    }

    /**
     * @return the article name
     */
    public String getName() {
        return name;
    }

    /**
     * @param articleName new name for article
     */
    public void setName(String articleName) {
        this.name = articleName;
    }

    /**
     * @return the thumb image
     */
    public String getThumbImage() {
        return thumbImage;
    }

    /**
     * @param articleThumbImage thumb image url
     */
    public void setThumbImage(String articleThumbImage) {
        this.thumbImage = articleThumbImage;
    }

    /**
     * @return the short description
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * @param articleShortDescription new short description
     */
    public void setShortDescription(String articleShortDescription) {
        this.shortDescription = articleShortDescription;
    }

    /**
     * @return publication start
     */
    public String getPublicationStart() {
        return publicationStart;
    }

    /**
     * @param articlePublicationStart publication start
     */
    public void setPublicationStart(String articlePublicationStart) {
        this.publicationStart = articlePublicationStart;
    }

    /**
     * @return publication end
     */
    public String getPublicationEnd() {
        return publicationEnd;
    }

    /**
     * @param articlePublicationEnd publication end
     */
    public void setPublicationEnd(String articlePublicationEnd) {
        this.publicationEnd = articlePublicationEnd;
    }

    /**
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param articleDescription new description
     */
    public void setDescription(String articleDescription) {
        this.description = articleDescription;
    }

    /**
     * @return is in favorite list
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * @param favorite is in favorite list
     */
    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    /**
     * @return is bonuses for sharing
     */
    public boolean isGivesBonusesForSharing() {
        return givesBonusesForSharing;
    }

    /**
     * @param isBonusesForSharing is bonuses for sharing
     */
    public void setGivesBonusesForSharing(boolean isBonusesForSharing) {
        this.givesBonusesForSharing = isBonusesForSharing;
    }

    /**
     * @return for sharing social networks
     */
    public List<SocialNetwork> getForSharingSocialNetworks() {
        return forSharingSocialNetworks;
    }

    /**
     * @param bonusesForSharingSocialNetworks for sharing social networks
     */
    public void setForSharingSocialNetworks(List<SocialNetwork> bonusesForSharingSocialNetworks) {
        this.forSharingSocialNetworks = bonusesForSharingSocialNetworks;
    }

    /**
     * @return for sharing amount
     */
    public int getForSharingAmount() {
        return forSharingAmount;
    }

    /**
     * @param bonusesForSharingAmount for sharing amount
     */
    public void setForSharingAmount(int bonusesForSharingAmount) {
        this.forSharingAmount = bonusesForSharingAmount;
    }

    /**
     * @return payed for sharing social networks
     */
    public List<SocialNetwork> getPayedForSharingSocialNetworks() {
        return payedForSharingSocialNetworks;
    }

    /**
     * @param isPayedForSharingSocialNetworks payed for sharing social networks
     */
    public void setPayedForSharingSocialNetworks(List<SocialNetwork> isPayedForSharingSocialNetworks) {
        this.payedForSharingSocialNetworks = isPayedForSharingSocialNetworks;
    }

    /**
     * True only if the passed flag is non-null and true, the code is non-null, the network is in
     * forSharingSocialNetworks, and it is not in payedForSharingSocialNetworks. The flag comes
     * from the argument; the givesBonusesForSharing field is not read here. A null payed list
     * counts as nothing paid yet. forSharingSocialNetworks must be non-null once the earlier
     * checks pass.
     */
    public boolean isGivesBonusesForSharing(Boolean givesBonuses, SocialNetwork.SocialNetworkCode socialNetworkCode) {
        return givesBonuses != null && givesBonuses && socialNetworkCode != null
                && socialNetworkContains(forSharingSocialNetworks, socialNetworkCode)
                && (payedForSharingSocialNetworks == null
                || !socialNetworkContains(payedForSharingSocialNetworks, socialNetworkCode));
    }

    /**
     * The list must be non-null, and every element must return a non-null code because equals is
     * called on it. An empty list gives false.
     */
    public boolean socialNetworkContains(List<SocialNetwork> socialNetworkList, SocialNetwork.SocialNetworkCode socialNetworkCode) {
        return socialNetworkList.stream().anyMatch(socialNetwork -> socialNetwork.getCode().equals(socialNetworkCode));
    }

}
