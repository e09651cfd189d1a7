/*
 * Shows the user's balance history as a list that loads page by page. Each load asks the presenter
 * for the current page number, and the presenter answers through showBalanceHistory. That method
 * appends the items, stores the next page number and refreshes the toolbar balance. A null next
 * page marks the end, after which further load requests only hide the progress indicator. The
 * balance TextView is an action view found while the options menu is built, so balance updates
 * that arrive before the menu exists are skipped.
 */
package ua.com.obribex.obribex.ui.history;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.HistoryItem;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityBalanceHistoryBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;

public class BalanceHistoryActivity extends BaseActivity implements OnMoreListener, BalanceHistoryMvpView {

    private static final String TAG = BalanceHistoryActivity.class.getSimpleName();

    @Inject BalanceHistoryPresenter presenter;
    @Inject BalanceHistoryAdapter adapter;

    private ActivityBalanceHistoryBinding mBinding;
    /**
     * Page to request next; starts at 1 and becomes null once showBalanceHistory receives a null
     * next page.
     */
    private Integer pageNumber = 1;
    private TextView textBalance;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_history);

        ObribexApplication.getAppComponent().inject(this);
        // The view is attached before the first load below, so the presenter has a view to deliver
        // the result to.
        presenter.attachView(this);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.historyRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(this));
        mBinding.historyRecyclerView.setupMoreListener(this, 1);
        mBinding.historyRecyclerView.setAdapter(adapter);

        // Loads the first page directly instead of waiting for the list to ask; onMoreAsked
        // ignores the three counts.
        onMoreAsked(0, 0, 0);
    }

    public ActivityBalanceHistoryBinding getBinding() {
        return mBinding;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.balance, menu);
        // The loop stops at the action_balance item. It returns true when the stored profile
        // balance can be shown. Otherwise it returns false, which keeps the whole menu from being
        // displayed, and the balance view is hidden as well.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getItemId() == R.id.action_balance) {
                textBalance = (TextView) item.getActionView();
                Profile profile = presenter.getDataManager().getProfile();
                if (profile != null && profile.getBalance() != null && textBalance != null) {
                    textBalance.setText(String.format(Locale.getDefault(), "%d", profile.getBalance()));
                    return true;
                } else {
                    if (textBalance != null)
                        textBalance.setVisibility(View.GONE);
                    return false;
                }
            }
        }
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        if (pageNumber != null) {
            presenter.loadBalanceHistory(pageNumber);
        } else {
            hideProgress();
        }
    }

    @Override public void showBalanceHistory(List<HistoryItem> historyItems, Integer balance, Integer nextPage) {
        this.pageNumber = nextPage;
        adapter.addAll(historyItems);
        adapter.notifyDataSetChanged();
        if (balance != null && textBalance != null) {
            // Only updates the toolbar when the menu has already supplied the TextView; otherwise
            // the new balance is not shown.
            textBalance.setText(String.format(Locale.getDefault(), "%d", balance));
        }
    }

    @Override public void showProgress() {
        if (mBinding != null) {
            mBinding.historyRecyclerView.showMoreProgress();
        }
    }

    @Override public void hideProgress() {
        if (mBinding != null) {
            mBinding.historyRecyclerView.hideMoreProgress();
        }
    }
}
