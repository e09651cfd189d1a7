/*
 * Contract the articles presenter calls: inherited progress callbacks, plus showArticles, which
 * delivers one page with the next page number.
 */
package ua.com.obribex.obribex.ui.articles;

import java.util.List;

import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.ui.base.common.ProgressMvpView;

public interface ArticlesMvpView extends ProgressMvpView {

    void showArticles(List<Article> articles, Integer nextPage);
}
