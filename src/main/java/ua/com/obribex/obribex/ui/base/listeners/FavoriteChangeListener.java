/*
 * Callback reporting a position and a boolean favorite flag together.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface FavoriteChangeListener {
    void onFavoriteChange(int position, boolean favorite);
}
