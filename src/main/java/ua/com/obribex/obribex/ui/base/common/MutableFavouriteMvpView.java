/*
 * View contract to enable or disable a favourite layout.
 */
package ua.com.obribex.obribex.ui.base.common;

public interface MutableFavouriteMvpView {

    void enableFavoriteLayout();

    void disableFavoriteLayout();
}
