/*
 * Shows the user's favorite promo objects in a two-column grid that loads page by page and
 * supports pull-to-refresh. Fields are injected in onCreate, and the presenter is attached when
 * the view is created and detached when it is destroyed. The first load is lazy:
 * loadFragmentDataIfNeeded calls onRefresh once, which resets to page 1 and asks the presenter for
 * it. The presenter calls back showFavoritePo, which appends the items and stores the next page
 * number, and onMoreAsked keeps requesting that page until it is null.
 */
package ua.com.obribex.obribex.ui.favorite.po;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.databinding.FragmentFavoritePoBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.po.PoItemClickListener;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;

public class FavoritePoFragment extends ViewPagerFragment implements
        PoItemClickListener, OnMoreListener, SwipeRefreshLayout.OnRefreshListener, FavoritePoMvpView {

    private static final String TAG = FavoritePoFragment.class.getSimpleName();

    private FragmentFavoritePoBinding mBinding;

    @Inject
    FavoritePoAdapter adapter;

    @Inject
    FavoritePoPresenter presenter;

    /**
     * Next page to request; null means the last page has been loaded, which stops onMoreAsked from
     * requesting more.
     */
    private Integer pageNumber = 1;
    /**
     * Set after the first refresh, so later calls to loadFragmentDataIfNeeded do not reload the
     * list.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ObribexApplication.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_po, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attachView(this);

        mBinding.favPoRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        mBinding.favPoRecyclerView.setRefreshingColorResources(R.color.holo_orange_light,
                R.color.holo_blue_light,
                R.color.holo_green_light,
                R.color.holo_red_light
        );
        // The more listener fires near the end of the list, with a threshold of one item.
        mBinding.favPoRecyclerView.setupMoreListener(this, 1);
        mBinding.favPoRecyclerView.setRefreshListener(this);

        mBinding.favPoRecyclerView.setAdapter(adapter);
        // The empty view stays hidden until a load ends with nothing to show; stopLoading is what
        // makes it visible.
        mBinding.favPoRecyclerView.getEmptyView().setVisibility(View.GONE);

        adapter.setPoItemClickListener(this);

        if (pageNumber == null) pageNumber = 1;
    }

    @Override
    public void loadFragmentDataIfNeeded() {
        if (!isLoaded) {
            onRefresh();
            isLoaded = true;
        }
    }

    @Override
    @NonNull
    public ViewDataBinding getBinding() {
        return mBinding;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            // getItemId returns a long, which is narrowed to int for the intent extra; -1 marks a
            // position with no item.
            int id = Long.valueOf(adapter.getItemId(position)).intValue();
            if (id != -1) {
                Intent intent = new Intent(getActivity(), PoDetailActivity.class);
                intent.putExtra("DATA", id);

                // The detail screen is started from the activity with request code 1000, so the
                // result goes to the activity's onActivityResult and not to this fragment's.
                getActivity().startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void onConcernClick(int id, boolean goToShop) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            Intent intent = new Intent(getActivity(), ConcernShopActivity.class);
            // The "type" extra is 1 to open the shop view and 0 otherwise, and the concern id is
            // put under "id".
            if (goToShop) {
                intent.putExtra("type", 1);
            } else {
                intent.putExtra("type", 0);
            }
            intent.putExtra("id", id);

            getActivity().startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // A null page number means there is no further page, and NO_POSITION means there is no
        // valid scroll position. In either case the more spinner is hidden and nothing is loaded.
        if (pageNumber != null && currentItemPos != RecyclerView.NO_POSITION) {
            mBinding.favPoRecyclerView.showMoreProgress();
            presenter.loadFavoritePo(pageNumber);
        } else {
            mBinding.favPoRecyclerView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // Resets to page 1 and empties the adapter before reloading, so the fresh first page
            // is not appended after the old items.
            pageNumber = 1;
            mBinding.favPoRecyclerView.getSwipeToRefresh().setRefreshing(true);
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.clear();

            mBinding.favPoRecyclerView.getEmptyView().setVisibility(View.GONE);
            // With no network, stopLoading ends the load without sending a request.
            if (mNetworkUtil.handleNextActionCozNoInet(getContext()))
                stopLoading();
            else
                presenter.loadFavoritePo(pageNumber);
        }
    }

    @Override
    public void showProgress() {
        if (mBinding != null) {
            mBinding.favPoRecyclerView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mBinding != null) {
            mBinding.favPoRecyclerView.hideProgress();
        }
    }

    @Override
    public void showFavoritePo(List<PromoObject> promoObjectList, Integer nextPage) {
        // A first page with no items and no next page means there are no favorites at all, so the
        // empty view is shown instead of the grid.
        if (pageNumber != null && pageNumber == 1 && promoObjectList.isEmpty() && nextPage == null) {
            stopLoading();
        } else {
            // Otherwise the page is appended. For example, 10 items on page 1 with nextPage 2
            // leave the adapter holding 10 items and set pageNumber to 2 for the next onMoreAsked.
            adapter.notifyItemRangeInserted(adapter.getItemCount(), promoObjectList.size());
            adapter.addAll(promoObjectList);
            mBinding.favPoRecyclerView.hideMoreProgress();
            mBinding.favPoRecyclerView.hideProgress();
            mBinding.favPoRecyclerView.showRecycler();
            mBinding.favPoRecyclerView.getEmptyView().setVisibility(View.GONE);

            pageNumber = nextPage;
        }
    }

    @Override
    public void hideRefreshProgress() {
        // The presenter calls this after a load error, to stop the swipe-to-refresh spinner.
        if (mBinding.favPoRecyclerView != null
                && mBinding.favPoRecyclerView.getSwipeToRefresh() != null) {
            mBinding.favPoRecyclerView.getSwipeToRefresh().setRefreshing(false);
        }
    }

    public void stopLoading() {
        // Acts only while the progress view is visible, replacing it with the empty view.
        if (mBinding.favPoRecyclerView.getProgressView().getVisibility() == View.VISIBLE) {
            mBinding.favPoRecyclerView.getEmptyView().setVisibility(View.VISIBLE);
            mBinding.favPoRecyclerView.hideProgress();
        }
    }

    @Override
    public void refreshIfNeeded() {
        // Goes through the isLoaded flag, so only the first call triggers a load.
        loadFragmentDataIfNeeded();
    }

    @Override
    public int getMenuRecourse() {
        return R.menu.balance;
    }

    @Override
    public DataManager getDataManager() {
        return presenter.getDataManager();
    }
}
