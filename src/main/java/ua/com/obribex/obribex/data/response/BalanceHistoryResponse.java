package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.HistoryItem;

/**
 * Maps one page of balance history from JSON. It holds the count, the next and previous page URLs,
 * and HistoryItem entries read from "results". It has no explicit constructor, so Gson uses the
 * implicit default one.
 */
public class BalanceHistoryResponse {

    @SerializedName("count")
    private Integer count;
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    /**
     * Null, not an empty list, when "results" is missing from the JSON.
     */
    @SerializedName("results")
    private List<HistoryItem> historyItemList;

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
        this.previous = previousURL;
    }

    public List<HistoryItem> getHistoryItemList() {
        return historyItemList;
    }

    public void setHistoryItemList(List<HistoryItem> historyItems) {
        this.historyItemList = historyItems;
    }
}
