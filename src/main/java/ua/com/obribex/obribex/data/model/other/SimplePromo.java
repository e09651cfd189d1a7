/*
 * Carries a promo's id and name. Gson fills them from the "id" and "name" keys, or a caller uses
 * the two-argument constructor. It is Serializable, so Java serialization can write it out.
 */
package ua.com.obribex.obribex.data.model.other;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimplePromo implements Serializable {

    /**
     * Integer rather than int, so an absent id stays null instead of becoming 0.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;

    public SimplePromo () {
    }

    public SimplePromo (Integer promoID, String promoName) {
        this.id = promoID;
        this.name = promoName;
    }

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
}
