/*
 * Shows a paged list in one of two modes, selected by a horizontal category strip: all concerns
 * for the stored city, or the user's favourite shops. Every load starts in onRefresh, which resets
 * pageNumber to 1, clears the adapter and asks the presenter for that page. The presenter answers
 * through showConcerns or showFavoriteShops, which append rows and store the next page number;
 * once that number is null, onMoreAsked stops paging. Favourite toggles go to the presenter and
 * come back through showFavorite or showFavoriteState, and results from opened screens with
 * request code 1000 patch favourite flags in place.
 */
package ua.com.obribex.obribex.ui.shops;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.FragmentShopsBinding;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.base.listeners.FavoriteChangeListener;
import ua.com.obribex.obribex.ui.base.listeners.ItemClickListener;
import ua.com.obribex.obribex.ui.base.listeners.OnOpenMapListener;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemClickListener;
import ua.com.obribex.obribex.ui.base.listeners.ShopItemFavoriteChangeListener;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.map.MapActivity;
import ua.com.obribex.obribex.ui.shop.ShopClassesAdapter;
import ua.com.obribex.obribex.utils.AppUtil;

public class ShopsFragment extends ViewPagerFragment implements ItemClickListener,
        OnMoreListener, SwipeRefreshLayout.OnRefreshListener,
        ShopItemFavoriteChangeListener, FavoriteChangeListener, ShopItemClickListener,
        OnOpenMapListener, ShopsMvpView {

    public static final int PAGE_SHOPS_ALL = 0;
    public static final int PAGE_SHOPS_FAVOURITE = 1;
    /**
     * Declared here but never read in this class.
     */
    private static final String FRAGMENT_TAG = "favorite_fragment_tag";
    private FragmentShopsBinding mBinding;
    @Inject
    DataManager mDataManager;
    @Inject
    ShopsAdapter shopsAdapter;
    @Inject
    ShopsPresenter presenter;
    private ShopClassesAdapter shopClassesAdapter;
    /**
     * Holds PAGE_SHOPS_ALL or PAGE_SHOPS_FAVOURITE and decides which presenter load each refresh
     * or page request calls.
     */
    private int currentPage = PAGE_SHOPS_ALL;
    /**
     * Makes the first loadFragmentDataIfNeeded call trigger the initial load, and later calls skip
     * it.
     */
    private boolean isLoaded = false;
    /**
     * Next page to request; becomes null once the presenter reports no further page, which stops
     * onMoreAsked.
     */
    private Integer pageNumber = 1;
    private Integer cityID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObribexApplication.getAppComponent().inject(ShopsFragment.this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shops, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is attached before any list is wired, so presenter callbacks always find this
        // fragment.
        presenter.attachView(this);

        // The category strip scrolls horizontally; a tapped item's position is used directly as
        // the page constant in onItemClick.
        CheckedLinearLayoutManager layoutManager = new CheckedLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        shopClassesAdapter = new ShopClassesAdapter();
        shopClassesAdapter.setOnItemClickListener(this);

        mBinding.shopsCategoriesRecyclerView.setLayoutManager(layoutManager);
        mBinding.shopsCategoriesRecyclerView.setAdapter(shopClassesAdapter);


        mBinding.shopsRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(getActivity()));
        // The empty view starts hidden and is shown only by showFavoriteShops when the favourites
        // list turns out to be empty.
        mBinding.shopsRecyclerView.getEmptyView().setVisibility(View.GONE);
        // Registers this fragment for more-item requests from the list, with a threshold of 1.
        mBinding.shopsRecyclerView.setupMoreListener(this, 1);
        mBinding.shopsRecyclerView.setRefreshingColorResources(R.color.holo_orange_light,
                R.color.holo_blue_light,
                R.color.holo_green_light,
                R.color.holo_red_light);
        mBinding.shopsRecyclerView.setRefreshListener(this);
        mBinding.shopsRecyclerView.setAdapter(shopsAdapter);
        shopsAdapter.setFavoriteChangeListener(this);
        shopsAdapter.setShopFavoriteChangeListener(this);
        shopsAdapter.setShopItemClickListener(this);
        shopsAdapter.setOpenMapListener(this);
        // The city is captured once here; loadFragmentDataIfNeeded compares it with the stored
        // city later to detect a change.
        cityID = presenter.getDataManager().getCityID();

        // The fragment outlives its view, so pageNumber may still be null from a finished paging
        // run; resetting it lets paging resume on the new view.
        if (pageNumber == null) pageNumber = 1;
    }

    @Override
    public void onRefresh() {
        // Nothing happens when the network helper reports true for the current context, so the
        // list is neither cleared nor reloaded.
        if (shopsAdapter != null && !mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            pageNumber = 1;
            // Clearing before the load keeps the first page from being appended after the rows of
            // the previous mode.
            shopsAdapter.clear();
            mBinding.shopsRecyclerView.getEmptyView().setVisibility(View.GONE);
            if (currentPage == PAGE_SHOPS_ALL) {
                presenter.loadConcerns(cityID, pageNumber);
            }
            if (currentPage == PAGE_SHOPS_FAVOURITE) {
                presenter.loadFavoriteShops(pageNumber);
            }

        }
    }

    @Override
    public void showProgress() {
        if (mBinding != null) {
            mBinding.shopsRecyclerView.showMoreProgress();
            mBinding.shopsRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        mBinding.shopsRecyclerView.getSwipeToRefresh().setRefreshing(false);
        mBinding.shopsRecyclerView.hideMoreProgress();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // A null pageNumber means the last page was already delivered, and a position of -1 gives
        // no anchor, so only the spinner is stopped.
        if (pageNumber != null && currentItemPos != -1) {
            if (currentPage == PAGE_SHOPS_ALL) {
                presenter.loadConcerns(cityID, pageNumber);
            }
            if (currentPage == PAGE_SHOPS_FAVOURITE) {
                presenter.loadFavoriteShops(pageNumber);
            }
        } else hideProgress();
    }

    @Override
    public void onChangeListener(int position, Shop shop) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // The current flag decides the direction: a favourite shop is removed, and any other
            // shop is added.
            if (shop.isFavorite()) {
                presenter.deleteFromFavorite(shop, position);
            } else
                presenter.addToFavorite(shop, position);
        }
    }

    @Override
    public void onFavoriteChange(int position, boolean isFavorite) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // Only un-favouriting is handled here; a true value is ignored. The shop id is read
            // from the adapter row at the given position.
            if (!isFavorite) {
                Shop shop = (Shop) shopsAdapter.getItem(position);
                if (shop != null)
                    presenter.deleteFromFavorite(shop.getId(), position);
            }
        }
    }

    @Override
    public void onShopClick(int position, Shop shop) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            if (shop != null) {
                Intent intent = new Intent(getContext(), ConcernShopActivity.class);
                // The extras and request code 1000 are read back in onActivityResult;
                // adapterPosition lets the result find this row again.
                intent.putExtra("type", 1);
                intent.putExtra("id", shop.getId());
                intent.putExtra("adapterPosition", position);
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void showConcerns(List<Concern> concerns, Integer nextPage) {
        // The next page is stored before appending, so a null value here ends paging for the
        // concerns list.
        pageNumber = nextPage;
        shopsAdapter.addItems(concerns);
        mBinding.shopsRecyclerView.showRecycler();
    }

    @Override
    public void onOpenMap(Concern concern) {
        Intent intent = new Intent(getContext(), MapActivity.class);
        intent.putExtra("concernID", concern.getId());
        intent.putExtra("concernName", concern.getName());
        // Uses the same request code as the shop screen, so its result also passes through
        // performFavouriteChange.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void showFavorite(Shop shop, int position) {
        shopsAdapter.notifyItemChanged(position);
    }

    @Override
    public void showFavoriteShops(List<Shop> shopList, Integer nextPage) {
        // The empty view appears only when the first page is empty and there is no next page.
        // Example: pageNumber 1, an empty list and nextPage null show the empty view and keep
        // pageNumber at 1.
        if (Integer.valueOf(1).equals(pageNumber)
                && shopList.isEmpty()
                && nextPage == null) {
            mBinding.shopsRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
        } else {
            shopsAdapter.addItems(shopList);
            mBinding.shopsRecyclerView.hideMoreProgress();
            mBinding.shopsRecyclerView.showRecycler();
            mBinding.shopsRecyclerView.getEmptyView().setVisibility(View.GONE);
            pageNumber = nextPage;
        }
    }

    @Override
    public void showFavoriteState(boolean favorite, int position) {
        // The row is removed whatever the favourite value is.
        shopsAdapter.deleteItemAt(position);
    }

    @Override
    public void loadFragmentDataIfNeeded() {
        if (getDataManager() != null) {
            Integer currentCityID = getDataManager().getCityID();
            // The city check runs only when both ids are known; on a change the new id is stored
            // and the list reloads.
            if (cityID != null && (currentCityID != null && !cityID.equals(currentCityID))) {
                cityID = currentCityID;
                onRefresh();
            }
            // The first call always loads. If the city also changed on that call, onRefresh runs
            // twice.
            if (!isLoaded) {
                onRefresh();
                isLoaded = true;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the active category does nothing, so the list is not reloaded.
        if (currentPage != position) {
            currentPage = position;
            String consumerCode = getDataManager() != null
                    && getDataManager().getConsumerPrefs() != null ?
                    getDataManager().getConsumerPrefs().getConsumerCode() : null;
            // The city id falls back to -1 when there is no data manager.
            int currentCityID = getDataManager() != null ?
                    getDataManager().getCityID(true) : -1;
            if (position == PAGE_SHOPS_ALL) {
                mBinding.shopsRecyclerView.getEmptyView().setVisibility(View.GONE);
                // Reports the screen to AppUtil with the consumer code and city id.
                AppUtil.openScreen("Каталог закладів", consumerCode, currentCityID);
            }
            if (position == PAGE_SHOPS_FAVOURITE) {
                AppUtil.openScreen("Вибрані заклади", consumerCode, currentCityID);
            }
            // Runs after currentPage is updated, so the refresh loads the newly selected mode.
            onRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the shop screen and the map screen return here with code 1000; a null data value is
        // tolerated further on.
        if (requestCode == 1000) {
            performFavouriteChange(data);
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    public void performFavouriteChange(Intent data) {
        if (data != null) {
            // Missing extras default to -1, and a position of -1 skips all work.
            int position = data.getIntExtra("adapterPosition", -1);
            int shopID = data.getIntExtra("shop_id", -1);
            if (position != -1 && shopsAdapter != null) {
                Object item = shopsAdapter.getItem(position);
                String consumerCode = presenter.getDataManager().getConsumerPrefs() != null ?
                        presenter.getDataManager().getConsumerPrefs().getConsumerCode() : null;
                int currentCityID = presenter.getDataManager().getCityID(true);

                // In all mode the row is a Concern. Example: adapterPosition 3 and shop_id 42 with
                // isInFavourite true set shop 42 of row 3 to favourite and redraw row 3. If no
                // shop matches, the row is still redrawn.
                if (item instanceof Concern) {
                    Concern concern = (Concern) item;
                    List<Shop> shops = concern.getShopList();
                    for (Shop shop : shops) {
                        if (shop.getId() == shopID) {
                            // When the result carries no isInFavourite extra, the shop keeps its
                            // current flag.
                            boolean isFavourite = data.getBooleanExtra("isInFavourite", shop.isFavorite());
                            shop.setFavorite(isFavourite);
                            break;
                        }
                    }
                    shopsAdapter.notifyItemChanged(position);
                    AppUtil.openScreen("Каталог закладів", consumerCode, currentCityID);
                }

                // Favourite rows are Shop objects; for them only the screen is reported and no
                // flag is changed.
                if (item instanceof Shop) {
                    AppUtil.openScreen("Вибрані заклади", consumerCode, currentCityID);
                }
            }
        }
    }

    @Override
    public void refreshIfNeeded() {
        // Loading comes first; the screen is then reported only when consumer prefs exist, for
        // whichever mode is active.
        loadFragmentDataIfNeeded();
        if (getDataManager() != null
                && getDataManager().getConsumerPrefs() != null) {
            String consumerCode = getDataManager().getConsumerPrefs().getConsumerCode();
            int currentCityID = getDataManager().getCityID(true);

            if (currentPage == PAGE_SHOPS_ALL) {
                AppUtil.openScreen("Каталог закладів", consumerCode, currentCityID);
            }
            if (currentPage == PAGE_SHOPS_FAVOURITE) {
                AppUtil.openScreen("Вибрані заклади", consumerCode, currentCityID);
            }

        }
    }

    @Override
    public int getMenuRecourse() {
        return R.menu.balance;
    }

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Override
    @NonNull
    public ViewDataBinding getBinding() {
        return mBinding;
    }

}
