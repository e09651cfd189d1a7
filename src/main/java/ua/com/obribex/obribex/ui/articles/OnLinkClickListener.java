/*
 * Callback for a tapped link, carrying its URL as a string.
 */
package ua.com.obribex.obribex.ui.articles;

public interface OnLinkClickListener {

    void onLinkClick(String url);
}
