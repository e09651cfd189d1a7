/*
 * Shows a paged, swipe-refreshable list of articles for the current city and opens a detail screen
 * on tap. onCreate injects presenter and adapter. onViewCreated attaches to the presenter, wires
 * refresh, load-more and the adapter, and reads the city ID. loadFragmentDataIfNeeded runs the
 * first refresh only once. refreshIfNeeded reloads from page 1 when the stored city changes. The
 * presenter calls back into showArticles, which appends items and stores the next page.
 */
package ua.com.obribex.obribex.ui.articles;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.OnMoreListener;

import java.util.List;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.databinding.FragmentArticlesBinding;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailActivity;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.base.listeners.OnArticleClickListener;

public class ArticlesFragment extends ViewPagerFragment implements ArticlesMvpView, OnMoreListener, SwipeRefreshLayout.OnRefreshListener, OnArticleClickListener {

    @SuppressWarnings("unused")
    private static final String TAG = ArticlesFragment.class.getSimpleName();

    @Inject
    ArticlesPresenter presenter;
    @Inject
    ArticlesAdapter adapter;

    /**
     * Page to request next. A null value makes onMoreAsked hide its spinner instead of loading.
     */
    private Integer pageNumber = 1;
    private Integer cityID;
    private FragmentArticlesBinding mBinding;
    /**
     * Guards loadFragmentDataIfNeeded so the initial refresh runs once per fragment instance.
     */
    private boolean isLoaded = false;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses presenter and adapter.
        ObribexApplication.getAppComponent().inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_articles, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        mBinding.articlesRecyclerView.setLayoutManager(new CheckedLinearLayoutManager(getContext()));
        mBinding.articlesRecyclerView.setRefreshingColorResources(R.color.holo_orange_light, R.color.holo_blue_light,
                R.color.holo_green_light, R.color.holo_red_light);
        mBinding.articlesRecyclerView.setupMoreListener(this, 1);
        mBinding.articlesRecyclerView.setRefreshListener(this);
        mBinding.articlesRecyclerView.setAdapter(adapter);
        adapter.setOnArticleClickListener(this);
        // Captured here so that refreshIfNeeded can detect a city change.
        cityID = presenter.getDataManager().getCityID();
        if (pageNumber == null)
            pageNumber = 1;
    }

    @Override
    public void loadFragmentDataIfNeeded() {
        if (!isLoaded) {
            onRefresh();
            isLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onArticleClick(int position, Article article) {
        // A true result from handleNextActionCozNoInet cancels the action, both here and in
        // onRefresh.
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            final Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            // Only the article ID is sent, under the DATA key. The activity starts the screen with
            // request code 1000, so the result goes to the activity.
            intent.putExtra("DATA", article.getId());
            getActivity().startActivityForResult(intent, 1000);
        }
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // A null page or a currentItemPos of -1 hides the load-more spinner without making a
        // request.
        if (pageNumber != null && currentItemPos != -1) {
            mBinding.articlesRecyclerView.showMoreProgress();
            presenter.loadArticles(cityID, pageNumber);
        } else {
            mBinding.articlesRecyclerView.hideMoreProgress();
        }
    }

    @Override
    public void onRefresh() {
        // adapter is null before injection. Resetting to page 1 and clearing makes the reload
        // replace the list rather than append to it.
        if (adapter != null) {
            pageNumber = 1;
            mBinding.articlesRecyclerView.getSwipeToRefresh().setRefreshing(true);
            adapter.clear();
            // Offline, no request is made, and stopLoading hides the recycler's progress view if
            // it is visible.
            if (mNetworkUtil.handleNextActionCozNoInet(getContext())) {
                stopLoading();
            } else
                presenter.loadArticles(cityID, pageNumber);
        }
    }

    @Override
    public void showProgress() {
        // mBinding stays null until onCreateView, so earlier presenter callbacks are ignored.
        if (mBinding != null) {
            mBinding.articlesRecyclerView.showMoreProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mBinding != null) {
            mBinding.articlesRecyclerView.hideMoreProgress();
        }
    }

    @Override
    public void showArticles(final List<Article> articles, final Integer nextPage) {
        // If the presenter passes 2, the next onMoreAsked requests page 2; passing null stops
        // paging.
        pageNumber = nextPage;
        adapter.addAll(articles);
    }

    public void stopLoading() {
        if (mBinding.articlesRecyclerView.getProgressView().getVisibility() == View.VISIBLE) {
            mBinding.articlesRecyclerView.hideProgress();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void refreshIfNeeded() {
        if (getDataManager() != null) {
            loadFragmentDataIfNeeded();
            final Integer currentCityID = getDataManager().getCityID();

            // For example, with a stored 3 and a current 5, the page resets to 1, cityID becomes
            // 5, the list is cleared and reloaded. A null on either side skips this.
            if (cityID != null && currentCityID != null && !cityID.equals(currentCityID)) {
                pageNumber = 1;
                cityID = currentCityID;
                adapter.clear();
                presenter.loadArticles(cityID, pageNumber);
            }
        }
    }

    @Override
    public int getMenuRecourse() {
        return R.menu.balance;
    }

    @Override
    public DataManager getDataManager() {
        return presenter != null ? presenter.getDataManager() : null;
    }

    @NonNull
    @Override
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
