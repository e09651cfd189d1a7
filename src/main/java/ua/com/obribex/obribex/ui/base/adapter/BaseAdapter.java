package ua.com.obribex.obribex.ui.base.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over its own list of items. Every change below notifies the adapter, so
 * callers need not notify after adding or clearing.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mItems = new ArrayList<>();

    public BaseAdapter() {
    }

    /**
     * Returns null for a position outside the list, such as RecyclerView.NO_POSITION.
     */
    public T getItem(int position) {
        if (position < 0 || position >= mItems.size()) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void add(T item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    /**
     * Inserts at position; the rows from position on move down by one.
     */
    public void add(T item, int position) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    public void addAll(List<? extends T> items) {
        int start = mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /**
     * Inserts the block at position; the rows from position on move down by items.size().
     */
    public void addAll(List<? extends T> items, int position) {
        mItems.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * Replaces all rows with a copy of items.
     */
    public void setItems(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void deleteItemAt(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
