/*
 * Loads pages of articles for a city and pushes them to an attached ArticlesMvpView. loadArticles
 * chains off getRestService and runs the request on a new thread. Progress, results and errors are
 * delivered on the Android main thread. Each callback checks isViewAttached, so responses that
 * arrive after detachView are dropped. The latest subscription is kept so detachView can cancel
 * it.
 */
package ua.com.obribex.obribex.ui.articles;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.response.ArticlesResponse;
import ua.com.obribex.obribex.ui.base.BasePresenter;
import ua.com.obribex.obribex.ui.base.common.ProgressPresenter;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;

public class ArticlesPresenter extends BasePresenter<ArticlesMvpView> implements ProgressPresenter {

    public static final String TAG = ArticlesPresenter.class.getSimpleName();

    private final DataManager mDataManager;
    private final Logger mLogger;
    /**
     * Holds only the most recent request. A second loadArticles call overwrites it, so detachView
     * cancels only that one.
     */
    private Subscription mSubscription;

    @Inject
    public ArticlesPresenter(final DataManager dataManager, final Logger logger) {
        mDataManager = dataManager;
        mLogger = logger;
    }


    @Override
    public void attachView(final ArticlesMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    @Override
    public DataManager getDataManager() {
        return mDataManager;
    }

    @Nullable
    @Override
    public Logger getLogger() {
        return mLogger;
    }

    public void loadArticles(final int cityID, final int page) {
        checkViewAttached();
        mSubscription = getRestService()
                .flatMap(restService -> restService.getArticles(cityID, page))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::executeShowProgress)
                .doOnCompleted(this::executeHideProgress)
                .doOnError(error -> executeHideProgress())
                .subscribe(response -> executeShowArticles(response),
                        throwable -> executeLogError(TAG, "loadArticles", throwable));
    }

    final void executeShowArticles(final ArticlesResponse response) {
        final Integer nextPage = AppUtil.getNextPageNumber(response.getNext());
        final List<Article> articleList;
        // A null article list becomes an empty list, so the view still receives nextPage and can
        // stop paging.
        if (response.getArticlesList() != null)
            articleList = response.getArticlesList();
        else
            articleList = new ArrayList<>();
        if (isViewAttached()) {
            getMvpView().showArticles(articleList, nextPage);
        }
    }

    @Override
    public void executeHideProgress() {
        if (isViewAttached()) {
            getMvpView().hideProgress();
        }
    }

    @Override
    public void executeShowProgress() {
        if (isViewAttached()) {
            getMvpView().showProgress();
        }
    }

    @Override
    public void executeLogError(final String tag, final String funcName, final Throwable throwable) {
        // Passes this class's TAG in place of the tag argument.
        super.executeLogError(TAG, funcName, throwable);
    }
}
