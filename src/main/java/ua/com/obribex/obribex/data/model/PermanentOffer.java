/*
 * Gson data holder for a standing offer: its name, description, image links, publication period,
 * bonus amount and status. It has no logic beyond turning empty image links into null. The two
 * dates arrive as Date objects, so the Gson instance that reads them needs a date format that
 * matches the server's strings.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class PermanentOffer {

    /**
     * Integer rather than int, so a missing id or bonus amount stays null instead of turning into
     * 0.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("thumb_image")
    private String thumbImage;

    /**
     * Start and end of the publication period; either one is null when its key is absent.
     */
    @SerializedName("publication_start_date")
    private Date startDate;

    @SerializedName("publication_end_date")
    private Date endDate;

    @SerializedName("for_bonuses_amount")
    private Integer bonusesAmount;

    @SerializedName("status")
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer offerID) {
        this.id = offerID;
    }

    public String getName() {
        return name;
    }

    public void setName(String offerName) {
        this.name = offerName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String offerDescription) {
        this.description = offerDescription;
    }

    /**
     * An empty image link returns null, the same as a missing one.
     */
    public String getImage() {
        if (image == null || image.isEmpty()) return null;
        else return image;
    }

    public void setImage(String offerImage) {
        this.image = offerImage;
    }

    /**
     * Same empty-to-null rule for the thumbnail link.
     */
    public String getThumbImage() {
        if (thumbImage == null || thumbImage.isEmpty()) return null;
        else return thumbImage;
    }

    public void setThumbImage(String offerThumbImage) {
        this.thumbImage = offerThumbImage;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date offerStartDate) {
        this.startDate = offerStartDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date offerEndDate) {
        this.endDate = offerEndDate;
    }

    public Integer getBonusesAmount() {
        return bonusesAmount;
    }

    public void setBonusesAmount(Integer offerBonusesAmount) {
        this.bonusesAmount = offerBonusesAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String offerStatus) {
        this.status = offerStatus;
    }
}
