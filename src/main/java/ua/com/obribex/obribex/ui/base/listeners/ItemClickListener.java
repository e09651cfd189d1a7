/*
 * Single-method callback that receives an int position on item click.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface ItemClickListener {
    void onItemClick(int position);
}
