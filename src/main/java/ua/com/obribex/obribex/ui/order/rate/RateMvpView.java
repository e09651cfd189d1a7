/*
 * View contract: progress display plus the outcome of sending a rating.
 */
package ua.com.obribex.obribex.ui.order.rate;

import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface RateMvpView extends ProgressMvpView {

    void rateSuccess(int rateValue);
    void rateFailed();

}
