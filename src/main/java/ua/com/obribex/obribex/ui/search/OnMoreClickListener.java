/*
 * Callback for the list's requests to show more promos or more shops.
 */
package ua.com.obribex.obribex.ui.search;

public interface OnMoreClickListener {

    void onMorePromos();

    void onMoreShops();
}
