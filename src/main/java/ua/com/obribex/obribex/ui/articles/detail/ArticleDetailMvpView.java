/*
 * Callbacks for the article detail screen: showing an article, its favourite state, load failures
 * and sharing bonuses. Progress and favourite-change callbacks come from the two parent
 * interfaces.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.ui.base.common.MutableFavouriteMvpView;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface ArticleDetailMvpView extends ProgressMvpView, MutableFavouriteMvpView {

    void showArticle(Article article);

    void showFavoriteState(boolean isInFavourites);

    void loadArticleFailed();

    void loadArticleNetworkFailed();

    /**
     * bonusesCount is boxed, so a null count can be passed.
     */
    void showBonusesForSharingResult(SocialNetwork.SocialNetworkCode networkCode, Integer bonusesCount);
}
