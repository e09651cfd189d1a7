/*
 * Turns Article items into data-bound item_article rows and passes taps to an optional listener.
 * onCreateViewHolder inflates a row and wraps its root in an ArticleViewHolder. onBindViewHolder
 * looks up the item by the holder's adapter position, sets it on the binding, and attaches one
 * click handler to both the row and its actionMore view. The listener is set after construction
 * and may stay null.
 */
package ua.com.obribex.obribex.ui.articles;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.databinding.ItemArticleBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.listeners.OnArticleClickListener;

public class ArticlesAdapter extends BaseAdapter<Article, ArticleViewHolder> {

    private OnArticleClickListener mListener;

    @Inject
    public ArticlesAdapter() {
    }

    public void setOnArticleClickListener(final OnArticleClickListener listener) {
        mListener = listener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ArticleViewHolder holder = createArticleViewHolder(inflater, parent);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ArticleViewHolder holder, int position) {
        // The position argument is not used; initArticleViewHolder reads
        // holder.getAdapterPosition() instead.
        initArticleViewHolder(holder);
    }

    private ArticleViewHolder createArticleViewHolder(final LayoutInflater inflater, final ViewGroup parent) {
        final ItemArticleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_article, parent, false);
        ArticleViewHolder holder = new ArticleViewHolder(binding.getRoot());
        return holder;
    }

    private void initArticleViewHolder(final ArticleViewHolder holder) {
        final Article article = getItem(holder.getAdapterPosition());
        final ItemArticleBinding binding = holder.getBinding();
        binding.setArticle(article);
        final View.OnClickListener listener = view -> performArticleClick(holder, article);
        binding.getRoot().setOnClickListener(listener);
        binding.actionMore.setOnClickListener(listener);
    }

    private void performArticleClick(final ArticleViewHolder holder, final Article article) {
        // With no listener set, taps do nothing. The position is read again at click time, so it
        // reflects any moves since the row was bound.
        if (mListener != null) {
            mListener.onArticleClick(holder.getAdapterPosition(), article);
        }
    }
}
