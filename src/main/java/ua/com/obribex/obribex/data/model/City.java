/*
 * Stores a city as a Realm-persisted object that Gson also fills from JSON and Java serialization
 * can write out. Equality and hashing use all three fields, so two instances with the same id and
 * name but a different special flag are unequal.
 */
package ua.com.obribex.obribex.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import io.realm.RealmObject;

public class City extends RealmObject implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("is_special_city")
    private boolean isSpecialCity;

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses, so removing this
     * breaks the Realm schema.
     */
    public City() {
    }

    public City(Integer cityID, String cityName) {
        this.id = cityID;
        this.name = cityName;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param cityID set the cityID
     */
    public void setId(Integer cityID) {
        this.id = cityID;
    }

    /**
     * @return the city name
     */
    public String getName() {
        return name;
    }

    /**
     * @param cityName set the city name
     */
    public void setName(String cityName) {
        this.name = cityName;
    }

    /**
     * @return special city
     */
    public boolean isSpecialCity() {
        return isSpecialCity;
    }

    /**
     * @param specialCity is special city or no
     */
    public void setSpecialCity(boolean specialCity) {
        this.isSpecialCity = specialCity;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared instead of using instanceof, only objects of exactly the
        // same runtime class can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        City city = (City) o;

        return isSpecialCity == city.isSpecialCity &&
                (id != null ? id.equals(city.id) : city.id == null) &&
                (name != null ? name.equals(city.name) : city.name == null);
    }

    @Override
    public int hashCode() {
        // Combines id, name and flag with the usual 31 multiplier, null counting as 0; for id 5,
        // null name and special true: 5, then 31*5+0=155, then 31*155+1=4806.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (isSpecialCity ? 1 : 0);
        return result;
    }
}
