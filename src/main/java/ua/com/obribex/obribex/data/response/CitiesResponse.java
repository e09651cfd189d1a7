/*
 * Maps one page of cities from JSON. It holds the count, the next and previous page URLs, and City
 * items taken from the "results" key.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.City;

public class CitiesResponse {

    /**
     * Boxed Integer, so a missing count stays null, unlike the int count in OrdersResponse.
     */
    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    @SerializedName("results")
    private List<City> cityList;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer citiesCount) {
        this.count = citiesCount;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String nextURL) {
        this.next = nextURL;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previousURL) {
        this.previous = previousURL;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> citiesList) {
        this.cityList = citiesList;
    }
}
