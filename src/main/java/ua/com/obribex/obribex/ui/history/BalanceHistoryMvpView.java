/*
 * Callbacks for delivering a page of history entries with the current balance and next page
 * number, and for showing or hiding loading progress.
 */
package ua.com.obribex.obribex.ui.history;

import java.util.List;

import ua.com.obribex.obribex.data.model.HistoryItem;
import ua.com.obribex.obribex.ui.base.MvpView;

public interface BalanceHistoryMvpView extends MvpView {
    void showBalanceHistory(List<HistoryItem> historyItemList, Integer balance, Integer nextPage);

    void showProgress();

    void hideProgress();
}
