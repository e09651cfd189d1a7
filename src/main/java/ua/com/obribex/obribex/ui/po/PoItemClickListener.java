/*
 * Callback interface for taps on a list item, and for taps on its favorite toggle along with that
 * item's current favorite state.
 */
package ua.com.obribex.obribex.ui.po;

import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public interface PoItemClickListener {
    void onItemClick(BaseViewHolder holder, int position);
    void onConcernClick(int position, boolean isInFavorite);
}
