/*
 * Callback that receives an item position together with its Article.
 */
package ua.com.obribex.obribex.ui.base.listeners;

import ua.com.obribex.obribex.data.model.Article;

public interface OnArticleClickListener {
    void onArticleClick(int position, Article article);
}
