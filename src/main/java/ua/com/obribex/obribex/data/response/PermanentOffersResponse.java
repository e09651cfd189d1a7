/*
 * Maps one page of PermanentOffer items from JSON. It holds the count, the next and previous URLs,
 * and the items.
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.PermanentOffer;

public class PermanentOffersResponse {

    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    /**
     * Named result, but it binds to the plural JSON key "results", as the other paged responses
     * here do.
     */
    @SerializedName("results")
    private List<PermanentOffer> result;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer itemsCount) {
        this.count = itemsCount;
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
        // Gson writes null here when the key is absent or null.
        this.previous = previousURL;
    }

    public List<PermanentOffer> getResult() {
        return result;
    }

    public void setResult(List<PermanentOffer> resultItems) {
        this.result = resultItems;
    }
}
