/*
 * Runs a two-stage search screen for promos and shops: typing at least three characters triggers a
 * delayed fast search shown in an overlay list, and submitting the query runs a full paged search
 * in the main list. Query text goes from the SearchView listeners to the presenter, which calls
 * back showPromo and showShops with results, page numbers and totals. The page numbers and fast
 * flags are shared by those callbacks, the adapter's more-click callbacks and onMoreAsked, which
 * reads them to decide whether to request another page. onCreateOptionsMenu must run before
 * getSearchQuery is used, since it sets mSearch.
 */
package ua.com.obribex.obribex.ui.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.transition.AutoTransition;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.ActivitySearchBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemClickListener;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class SearchActivity extends BaseActivity implements SearchMvpView, OnMoreListener,
        OnMoreClickListener, ShopItemClickListener, OnPromoClickListener,
        OnItemFavouriteChange {

    /**
     * Gets this activity as its view in onCreate and is detached in onDestroy; every search,
     * paging and favourite request goes through it.
     */
    @Inject
    SearchPresenter presenter;
    /**
     * Holds full search results and is the adapter given the more-click and favourite listeners
     * and the endless-scroll paging.
     */
    @Inject
    SearchAdapter searchAdapter;

    /**
     * Holds fast search results in the overlay list; only shop and promo click listeners are set
     * on it here.
     */
    @Inject
    SearchAdapter fastSearchAdapter;

    @Inject
    NetworkUtil mNetworkUtil;

    /**
     * Debounce delay for scheduleSearch, in milliseconds as Timer.schedule expects.
     */
    private static final long DELAY = 500;
    /**
     * Replaced on every schedule, because a cancelled Timer rejects new tasks with
     * IllegalStateException.
     */
    private Timer mTimer = new Timer();
    private SearchView mSearch;

    private ActivitySearchBinding mBinding;

    /**
     * True while the last applied promo response came from a fast search; onMoreAsked requests no
     * further promo pages while it is set.
     */
    private boolean isFastPromoSearch = true;
    /**
     * Next promo page to request, as set by showPromo from the presenter's response; null means no
     * more promo pages are requested.
     */
    private Integer promoPageNumber = 1;

    /**
     * Shop counterparts of the two promo paging fields above, set by showShops.
     */
    private boolean isFastShopSearch = true;
    private Integer shopPageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and the listener setup, since the injected fields
        // are null until then.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSupportActionBar(mBinding.toolbar);

        // AnalyticsHelper
        String consumerCode = presenter.getDataManager().getConsumerPrefs().getConsumerCode();
        // Reports the screen opening together with the consumer code and city ID.
        int cityID = presenter.getDataManager().getCityID(true);
        AppUtil.openScreen("Пошук", consumerCode, cityID);

        searchAdapter.setMoreClickListener(this);
        searchAdapter.setFavoriteChangeListener(this);
        searchAdapter.setShopItemClickListener(this);
        searchAdapter.setPromoClickListener(this);

        fastSearchAdapter.setShopItemClickListener(this);
        fastSearchAdapter.setPromoClickListener(this);

        mBinding.searchRecyclerView.setAdapter(searchAdapter);
        mBinding.fastSearchRecyclerView.setAdapter(fastSearchAdapter);

        CheckedLinearLayoutManager layoutManager = new CheckedLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        CheckedLinearLayoutManager fastLayoutManager = new CheckedLinearLayoutManager(this);
        fastLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Endless scroll: onMoreAsked fires once the list is scrolled to within 1 item of its end.
        mBinding.searchRecyclerView.setupMoreListener(this, 1);

        mBinding.searchRecyclerView.setLayoutManager(layoutManager);
        mBinding.fastSearchRecyclerView.setLayoutManager(fastLayoutManager);
        // The empty view starts hidden and is shown only by showEmptyView when a full search
        // returns nothing.
        hideEmptyView();
    }

    /**
     * Debounces the fast search: each call cancels the pending task, so only text left unchanged
     * for 500 ms is searched. For example typing 'sho' and then 'shoe' within 500 ms runs a single
     * fast search, for 'shoe'.
     */
    private void scheduleSearch(String searchStr) {

        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                final String searchQuery = searchStr;

                // The task runs on the Timer's background thread, so adapter and view changes are
                // posted to the UI thread.
                runOnUiThread(() -> {
                    // Both lists are emptied before the fast requests so results for the new text
                    // do not mix with earlier ones.
                    searchAdapter.clear();
                    fastSearchAdapter.clear();

                    presenter.findPromoFast(searchQuery);
                    presenter.findShopFast(searchQuery);
                    hideEmptyView();
                });
            }
        }, DELAY);
    }

    private void initActivityTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AutoTransition transition = new AutoTransition();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        final MenuItem callCenterMenuItem = menu.findItem(R.id.search);
        // Opens the search field as soon as the menu is built, so the screen starts in typing
        // mode; collapsing it closes the activity below.
        MenuItemCompat.expandActionView(callCenterMenuItem);
        mSearch = (SearchView) callCenterMenuItem.getActionView();

        // Closing the search view clears full results and nulls both page numbers, which stops
        // further paging in onMoreAsked.
        mSearch.setOnCloseListener(() -> {
            resetState();
            return false;
        });

        MenuItemCompat.setOnActionExpandListener(callCenterMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                showFastSearch();
                return false;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return false;
            }
        });

        mSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A fast search still pending would clear the full results when it fires.
                mTimer.cancel();
                searchAdapter.clear();
                hideFastSearch();

                // A full search restarts at page 1 for both promos and shops.
                presenter.findPromo(query, 1, true);
                presenter.findShop(query, 1, true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String searchStr) {
                boolean handled = true;

                // Empty text while the overlay is shown clears and hides it; any other case,
                // including empty text while the overlay is hidden, shows the overlay.
                if ("".equals(searchStr) && isFastSearchVisible()) {
                    resetFastState();
                    hideFastSearch();

                } else {
                    showFastSearch();
                }
                // Text shorter than three characters cancels a pending fast search and clears the
                // overlay; deleting 'abc' down to 'ab' drops the search scheduled for 'abc'.
                if (searchStr.length() < 3) {
                    mTimer.cancel();
                    resetFastState();
                    handled = true;
                } else {
                    // Stale fast results are cleared at once so the overlay does not show matches
                    // for earlier text during the 500 ms wait.
                    fastSearchAdapter.clear();
                    showFastSearch();

                    scheduleSearch(searchStr);
                    handled = false;
                }
                return handled;
            }
        });
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // mSearch is null until the options menu is created; on returning to this screen the field
        // loses focus.
        if (mSearch != null) {
            mSearch.clearFocus();
        }
    }

    private void resetState() {
        // Nulling both page numbers makes onMoreAsked request no further pages until a new
        // response sets them.
        searchAdapter.clear();

        promoPageNumber = null;
        shopPageNumber = null;
    }

    private void resetFastState() {
        // Same paging reset as resetState, applied to the fast overlay list.
        fastSearchAdapter.clear();

        promoPageNumber = null;
        shopPageNumber = null;
    }

    private void showFastSearch() {
        mBinding.fastSearchRecyclerView.setVisibility(View.VISIBLE);
    }

    private void hideFastSearch() {
        // Hiding the overlay also drops its results, so showing it again displays nothing until a
        // new fast search returns.
        mBinding.fastSearchRecyclerView.setVisibility(View.GONE);
        fastSearchAdapter.clear();
    }

    private boolean isFastSearchVisible() {
        return mBinding.fastSearchRecyclerView.getVisibility() == View.VISIBLE;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a queued fast search so it does not fire after the presenter is detached.
        mTimer.cancel();
        presenter.detachView();
    }

    @Override
    public void showProgress() {
        // attachView runs before setContentView in onCreate, so mBinding may still be null when
        // the presenter first calls back.
        if (mBinding != null) {
            mBinding.searchRecyclerView.showMoreProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mBinding != null) {
            mBinding.searchRecyclerView.hideMoreProgress();
        }
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Decides whether to load another page of full results; position -1 only hides the
        // progress. The two hideProgress checks below do not return, so the load decision still
        // runs. A promo page is requested when the last promo response was a full one that left a
        // page number; a shop page also needs the adapter in deep search mode. For example, if a
        // submitted query's promo response set page 2 and the shop response set null, only
        // findPromo(query, 2, false) is sent. When nothing is requested the progress is hidden.
        if (currentItemPos == -1) {
            hideProgress();
        } else {
            if (isFastPromoSearch && isFastShopSearch) {
                hideProgress();
            }

            if (promoPageNumber == null && shopPageNumber == null) {
                hideProgress();
            }

            final String searchQuery = getSearchQuery();
            final boolean loadPromo = !isFastPromoSearch && promoPageNumber != null;
            boolean loadShops = !isFastShopSearch && shopPageNumber != null && searchAdapter.isDeepSearch();

            if (loadPromo) {
                presenter.findPromo(searchQuery, promoPageNumber, false);
            }
            if (loadShops) {
                presenter.findShop(searchQuery, shopPageNumber, false);
            }

            if (!loadPromo && !loadShops) {
                hideProgress();
            }
        }
    }

    @NonNull
    private String getSearchQuery() {
        // Reads the live text of the search field; throws NullPointerException if called before
        // onCreateOptionsMenu sets mSearch.
        return mSearch.getQuery().toString();
    }

    /*From adapter*/
    @Override
    public void onMorePromos() {
        // Choosing more promos stops shop paging, so onMoreAsked then loads only promo pages.
        shopPageNumber = null;
    }

    @Override
    public void onMoreShops() {
        // Choosing more shops stops promo paging, so only shop pages load afterwards.
        promoPageNumber = null;
    }

    /*From adapter*/
    @Override
    public void onShopClick(int adapterPosition, Shop clickedShop) {
        if (mNetworkUtil.handleNextActionCozNoInet(this)) return;

        if (clickedShop != null) {
            Intent intent = new Intent(this, ConcernShopActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("id", clickedShop.getId());
            intent.putExtra("adapterPosition", adapterPosition);
            // The shop screen gets the shop id and the list position and is started for a result
            // with request code 1000.
            startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onPromoClick(BaseViewHolder baseViewHolder, PromoObject promoObject) {
        if (mNetworkUtil.handleNextActionCozNoInet(this)) return;
        if (promoObject != null) {
            Intent intent = new Intent(this, PoDetailActivity.class);
            // PoDetailActivity receives only the promo id, under the DATA key.
            intent.putExtra("DATA", promoObject.getId());
            startActivity(intent);
        }

    }

    @Override
    public void onPromoFavouriteChange(BaseViewHolder baseViewHolder, int promoId, boolean isNewValue) {
        if (mNetworkUtil.handleNextActionCozNoInet(this)) return;

        if (isNewValue) {
            // The adapter position goes to the presenter so showFavoriteState can find the same
            // row when the response arrives.
            presenter.addPromoToFavorite(promoId, baseViewHolder.getAdapterPosition());
        } else {
            presenter.deletePromoFromFavorite(promoId, baseViewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onShopFavouriteChange(BaseViewHolder baseViewHolder, int shopId, boolean isNewValue) {
        if (mNetworkUtil.handleNextActionCozNoInet(this)) return;
        if (isNewValue) {
            presenter.addShopToFavorite(shopId, baseViewHolder.getAdapterPosition());
        } else {
            presenter.deleteShopFromFavorite(shopId, baseViewHolder.getAdapterPosition());
        }
    }

    @Override
    public void showFavoriteState(boolean addedSuccessful, int adapterPosition) {
        // Looks the row up in searchAdapter only and matches the item's exact class, so a null
        // item or a subclass of PromoObject or Shop is left unchanged; a match gets
        // addedSuccessful as its favourite flag and only that row is redrawn.
        Object item = searchAdapter.getItem(adapterPosition);
        if (item != null) {
            if (PromoObject.class.equals(item.getClass())) {
                PromoObject promoObject = (PromoObject) item;
                promoObject.setFavorite(addedSuccessful);
                searchAdapter.notifyItemChanged(adapterPosition);

            } else if (Shop.class.equals(item.getClass())) {
                Shop shop = (Shop) item;
                shop.setFavorite(addedSuccessful);
                searchAdapter.notifyItemChanged(adapterPosition);
            }
        }
    }

    @Override
    public void showPromo(String searchStr, List<PromoObject> promoObjects,
                          Integer promoPageNumber, boolean first, boolean isFast, int promosCount) {

        // Full responses overwrite the paging state; fast responses do so only while the fast list
        // is shown, including those whose results are then dropped.
        if (!isFast || isFastSearchVisible()) {
            this.promoPageNumber = promoPageNumber;
            this.isFastPromoSearch = isFast;
        }

        // Fast results apply only if they belong to the text still in the field, so a late
        // response for 'abc' arriving after the user typed 'abcd' is dropped.
        if (isFast && searchStr.equals(getSearchQuery())) {
            fastSearchAdapter.setPromosCount(promosCount);
            fastSearchAdapter.addPromos(promoObjects, first, true);

        } else if (!isFast && !promoObjects.isEmpty()) {
            // Non-empty full pages go to the main list together with the total count.
            searchAdapter.setPromosCount(promosCount);
            searchAdapter.addPromos(promoObjects, first, false);

        } else if (!isFast && promoObjects.isEmpty() && searchAdapter.isEmpty()) {
            // The empty view appears only when a full response is empty and nothing is listed yet,
            // so an empty later page leaves earlier results shown.
            showEmptyView();
        }

    }

    @Override
    public void showShops(String searchStr, List<Shop> shops, Integer shopPageNumber, boolean first,
                          boolean isFast, int shopsCount) {
        // Same paging and stale-response rules as showPromo, applied to the shop state and shop
        // lists.
        if (!isFast || isFastSearchVisible()) {
            this.shopPageNumber = shopPageNumber;
            this.isFastShopSearch = isFast;
        }

        if (isFast && searchStr.equals(getSearchQuery())) {
            fastSearchAdapter.setShopsCount(shopsCount);
            fastSearchAdapter.addShops(shops, first, true);

        } else if (!isFast && !shops.isEmpty()) {
            searchAdapter.setShopsCount(shopsCount);
            searchAdapter.addShops(shops, first, false);

        } else if (!isFast && shops.isEmpty() && searchAdapter.isEmpty()) {
            showEmptyView();
        }

    }

    private void showEmptyView() {
        mBinding.searchRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mBinding.searchRecyclerView.getEmptyView().setVisibility(View.GONE);
    }
}
