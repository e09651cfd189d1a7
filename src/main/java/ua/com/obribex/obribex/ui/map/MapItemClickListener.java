/*
 * Callback for taps on a map page item and on a shop card's close action.
 */
package ua.com.obribex.obribex.ui.map;

public interface MapItemClickListener {

    void onItemClick(int position);

    void onShopClose();

}
