/*
 * Callback that receives the rating value after a rating is sent successfully.
 */
package ua.com.obribex.obribex.ui.order.rate;

public interface OnRateSendListener {

    void onRateSend(int rateValue);

}
