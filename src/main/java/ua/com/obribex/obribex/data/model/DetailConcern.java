package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A Concern Data POJO
 */
public class DetailConcern implements Serializable {

    /**
     * Java-serializable concern details. No serialVersionUID is declared, so the runtime derives
     * one from the class shape; adding or renaming fields breaks reading older serialized copies.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phoneNumber;
    @SerializedName("home_page")
    private String homePage;
    /**
     * These Boolean wrappers stay null when the key is absent. Unboxing isHasLogo() or
     * isHasPhoto() directly in a condition then throws NullPointerException.
     */
    @SerializedName("has_logo")
    private Boolean hasLogo;
    @SerializedName("has_photo")
    private Boolean hasPhoto;
    @SerializedName("logo")
    private String logo;
    @SerializedName("thumb_logo")
    private String thumbLogo;
    @SerializedName("comment")
    private String comment;

    /**
     * Getters and setters
     *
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
     * @param concernName set concern name
     */
    public void setName(String concernName) {
        this.name = concernName;
    }

    /**
     * @return the concern description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param conceernDescription set concern description
     */
    public void setDescription(String conceernDescription) {
        this.description = conceernDescription;
    }

    /**
     * @return concern email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param concernEmail set concern email
     */
    public void setEmail(String concernEmail) {
        this.email = concernEmail;
    }

    /**
     * @return concern phone number
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * @param concernPhoneNumber set concern phone number
     */
    public void setPhone(String concernPhoneNumber) {
        // Writes the field read by getPhoneNumber. Tools that pair getters and setters by name
        // will not match it.
        this.phoneNumber = concernPhoneNumber;
    }

    /**
     * @return concern home Page
     */
    public String getHomePage() {
        return homePage;
    }

    /**
     * @param concernHomePage set concern home page
     */
    public void setHomePage(String concernHomePage) {
        this.homePage = concernHomePage;
    }

    /**
     * @return has logo
     */
    public Boolean isHasLogo() {
        return hasLogo;
    }

    /**
     * @param concernHasLogo set concern has logo
     */
    public void setHasLogo(Boolean concernHasLogo) {
        this.hasLogo = concernHasLogo;
    }

    /**
     * @return has photo
     */
    public Boolean isHasPhoto() {
        return hasPhoto;
    }

    /**
     * @param concernHasPhoto set concern has photo
     */
    public void isHasPhoto(Boolean concernHasPhoto) {
        // Setter for hasPhoto that overloads the getter's name; the argument list selects which
        // one runs.
        this.hasPhoto = concernHasPhoto;
    }

    /**
     * @return the logo
     */
    public String getLogo() {
        // Empty string and null both come back as null.
        if (logo != null && !logo.isEmpty()) {
            return logo;
        } else {
            return null;
        }
    }

    /**
     * @param concernLogo concern logo
     */
    public void setLogo(String concernLogo) {
        this.logo = concernLogo;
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
     * @param concernThumbLogo concern thumb logo
     */
    public void setThumbLogo(String concernThumbLogo) {
        this.thumbLogo = concernThumbLogo;
    }

    /**
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * @param concernComment concern comment
     */
    public void setComment(String concernComment) {
        this.comment = concernComment;
    }

}
