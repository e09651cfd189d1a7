/*
 * Maps one page of a paged JSON list of Article items. It holds the count, the next and previous
 * page URLs as plain strings, and the items under "results".
 */
package ua.com.obribex.obribex.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.obribex.obribex.data.model.Article;

public class ArticlesResponse {

    @SerializedName("count")
    private Integer count;
    /**
     * Gson leaves this null when the key is missing or null, so check it before using it as a URL.
     */
    @SerializedName("next")
    private String next;
    @SerializedName("previous")
    private String previous;
    @SerializedName("results")
    private List<Article> articlesList;

    public ArticlesResponse() {
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Boxed, so an absent count reads back as null rather than 0.
     */
    public void setCount(Integer promoCount) {
        this.count = promoCount;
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

    public List<Article> getArticlesList() {
        return articlesList;
    }

    public void setArticlesList(List<Article> articles) {
        this.articlesList = articles;
    }
}
