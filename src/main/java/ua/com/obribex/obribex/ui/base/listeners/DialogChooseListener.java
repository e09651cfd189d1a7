/*
 * Callback pair: onItemClick receives an int position; onCancelClick takes nothing.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface DialogChooseListener {
    void onItemClick(int position);

    void onCancelClick();
}
