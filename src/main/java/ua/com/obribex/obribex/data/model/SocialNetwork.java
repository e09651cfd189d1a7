/*
 * Wraps one social network code, mapping the JSON field code onto the SocialNetworkCode enum;
 * PromoObject searches lists of these by code equality.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

public class SocialNetwork {

    /* При добавлении новой соцсети - дополнить список значений enum'а. */
    public enum SocialNetworkCode{
        @SerializedName("VK") VK,
        @SerializedName("FB") FB,
        @SerializedName("GP") GP;
    }

    /**
     * Null if the JSON code is absent or not one of the enum values, which makes
     * PromoObject.socialNetworkContains throw when it reaches this element.
     */
    @SerializedName("code")
    private SocialNetworkCode code;

    public SocialNetwork(SocialNetworkCode socialNetworkCode) {
        this.code = socialNetworkCode;
    }

    public SocialNetworkCode getCode() {
        return code;
    }

    public void setCode(SocialNetworkCode socialNetworkCode) {
        code = socialNetworkCode;
    }

}
