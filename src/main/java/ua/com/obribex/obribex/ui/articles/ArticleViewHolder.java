/*
 * Row holder for the article list. It narrows the base binding to ItemArticleBinding, and the cast
 * holds only for rows inflated from item_article.
 */
package ua.com.obribex.obribex.ui.articles;

import android.view.View;

import ua.com.obribex.obribex.databinding.ItemArticleBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;

public class ArticleViewHolder extends BaseViewHolder {

    public ArticleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public ItemArticleBinding getBinding() {
        return (ItemArticleBinding) super.getBinding();
    }
}
