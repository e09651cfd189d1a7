/*
 * Shows the user's orders as a paged, pull-to-refresh list and lets the user rate an order.
 * onCreate injects dependencies, attaches to the presenter and wires the adapter and list.
 * initData then loads the first page and opens any rate passed in the intent. The presenter
 * answers through showOrders and showRate. pageNumber carries the next page between showOrders and
 * the load-more and refresh callbacks, with null meaning no page is left. A rating sent from the
 * dialog updates the clicked row in place or reloads the list.
 */
package ua.com.obribex.obribex.ui.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.databinding.ActivityOrdersBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.order.rate.RateFragment;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class OrdersActivity extends BaseActivity implements OrdersMvpView, OnMoreListener, OnOrderClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Intent extra that holds an int rate id; initData also accepts a string rate id under the key
     * "rate_id".
     */
    public static final String ARG_RATE_ID = "last_rate_id";

    @Inject
    OrdersPresenter presenter;
    @Inject
    OrdersAdapter adapter;
    @Inject
    NetworkUtil mNetworkUtil;

    /**
     * Next page to request: starts at 1, is reset to 1 by onRefresh and is replaced by nextPage in
     * showOrders, so null stops further loading.
     */
    private Integer pageNumber = 1;


    private ActivityOrdersBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, because presenter is one of the injected fields
        // and stays null until then.
        ObribexApplication.getAppComponent().inject(this);
        // The view is attached before mBinding exists, which is why showProgress and hideProgress
        // check mBinding for null.
        presenter.attachView(this);


        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_orders);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String consumerCode = presenter.getDataManager().getConsumerPrefs().getConsumerCode();
        int cityID = presenter.getDataManager().getCityID(true);
        AppUtil.openScreen("\u041f\u043e\u043a\u0443\u043f\u043a\u0438", consumerCode, cityID);

        // The listener is set before the adapter is installed, so every bound row routes its
        // clicks here.
        adapter.setOrderClickListener(this);
        mBinding.ordersRecyclerView.setAdapter(adapter);
        mBinding.ordersRecyclerView.setupMoreListener(this, 1);
        mBinding.ordersRecyclerView.setRefreshingColorResources(R.color.holo_orange_light,
                R.color.holo_blue_light,
                R.color.holo_green_light,
                R.color.holo_red_light);
        mBinding.ordersRecyclerView.setRefreshListener(this);
        mBinding.ordersRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(this));

        // Runs last so the list and adapter are ready when the first page or a rate arrives.
        initData(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData(intent);
    }

    /**
     * Opens a rate dialog for a rate id found in the extras, then requests orders only if the list
     * is still empty, so a new intent reaching an open screen does not reload it.
     */
    private void initData(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("rate_id")) {
                // The string extra is parsed as a number; a non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                int rateID = Integer.valueOf(extras.getString("rate_id"));
                // Position -1 marks a rate not tied to a list row, so changeRate reloads the whole
                // list instead of one row.
                presenter.getRate(-1, rateID);
            }
            if (extras.containsKey(OrdersActivity.ARG_RATE_ID)) {
                int rateID = extras.getInt(OrdersActivity.ARG_RATE_ID);
                presenter.getRate(-1, rateID);
            }
        }

        if (adapter.isEmpty()) {
            presenter.getOrders(pageNumber);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                result = true;
                break;

            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Starts over from page 1 and clears the list and empty view; when handleNextActionCozNoInet
     * returns true, the spinners are stopped and nothing is requested.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            pageNumber = 1;
            mBinding.ordersRecyclerView.getSwipeToRefresh().setRefreshing(true);
            // Must run before clear, while getItemCount still returns the number of rows being
            // removed.
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.clear();
            mBinding.ordersRecyclerView.getEmptyView().setVisibility(View.GONE);
            if (mNetworkUtil.handleNextActionCozNoInet(this)) {
                stopLoading();
            } else {
                presenter.getOrders(pageNumber);
            }
        }
    }

    public void stopLoading() {
        mBinding.ordersRecyclerView.hideProgress();
        mBinding.ordersRecyclerView.showRecycler();
        mBinding.ordersRecyclerView.hideMoreProgress();
        mBinding.ordersRecyclerView.getSwipeToRefresh().setRefreshing(false);
    }

    /**
     * A null pageNumber (last page reached) or an item position of -1 only hides the bottom
     * spinner instead of asking for more.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        if (pageNumber != null && currentItemPos != -1) {
            mBinding.ordersRecyclerView.showMoreProgress();
            presenter.getOrders(pageNumber);
        } else {
            mBinding.ordersRecyclerView.hideMoreProgress();
        }
    }

    /**
     * The empty view appears only when page 1 comes back empty with no next page; otherwise orders
     * are appended and the next page stored. For example, page 1 with 20 orders and nextPage 2
     * sets pageNumber to 2, and a later reply with nextPage null sets it to null, which ends
     * load-more.
     */
    @Override
    public void showOrders(List<Order> orders, Integer nextPage) {
        if (pageNumber == 1 && orders.isEmpty() && nextPage == null) {
            mBinding.ordersRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            // set orders to list
            adapter.addAll(orders);

            mBinding.ordersRecyclerView.hideMoreProgress();
            mBinding.ordersRecyclerView.showRecycler();
            mBinding.ordersRecyclerView.getEmptyView().setVisibility(View.GONE);

            this.pageNumber = nextPage;
        }
    }

    @Override
    public void showRate(int itemPosition, OrderRate rate) {
        showRateFragment(itemPosition, rate);
    }

    /**
     * A failed rate load leaves the screen unchanged.
     */
    @Override
    public void showRateFailed() {
    }

    /**
     * Does nothing when handleNextActionCozNoInet returns true; otherwise requests the order's
     * rate together with the row's current adapter position, which comes back through showRate.
     */
    @Override
    public void onOrderClick(BaseViewHolder holder, Order order) {
        if (!mNetworkUtil.handleNextActionCozNoInet(this)) {
            presenter.getRate(holder.getAdapterPosition(), order.getId());
        }
    }

    /**
     * The position is captured in the send callback so the new value goes back to the row that was
     * clicked.
     */
    private void showRateFragment(int itemPosition, OrderRate rate) {
        RateFragment fragment = RateFragment.newInstance(rate);
        fragment.setOnRateSendListener(rateValue -> changeRate(itemPosition, rateValue));
        fragment.show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }

    /**
     * Position -1 (a rate opened from the intent) or a missing item reloads the whole list;
     * otherwise only that row's rate value changes and only that row is redrawn.
     */
    private void changeRate(int itemPosition, int newRate) {
        Order item = adapter.getItem(itemPosition);
        if (item == null || itemPosition == -1) {
            onRefresh();
        } else {
            item.setRateValue(newRate);
            adapter.notifyItemChanged(itemPosition);
        }
    }

    /**
     * Presenter progress calls reuse the load-more spinner at the bottom of the list.
     */
    @Override
    public void showProgress() {
        if (mBinding != null) {
            mBinding.ordersRecyclerView.showMoreProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mBinding != null) {
            mBinding.ordersRecyclerView.hideMoreProgress();
        }
    }
}
