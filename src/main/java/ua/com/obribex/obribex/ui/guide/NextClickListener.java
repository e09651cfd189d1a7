/*
 * Callback a guide page fires when its next or start button is tapped.
 */
package ua.com.obribex.obribex.ui.guide;

public interface NextClickListener {

    void onNextClick();
}
