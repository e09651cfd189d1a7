/*
 * Shows the fixed list of shop classes as a single-choice list: items are loaded from ShopClass
 * once at construction, the selected position is kept in mIDs, and a click on a row reports its
 * position to the listener, replaces the selection and rebinds every row so the old highlight
 * clears.
 */
package ua.com.obribex.obribex.ui.shop;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.other.ShopClass;
import ua.com.obribex.obribex.databinding.ItemShopClassBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.listeners.ItemClickListener;

public class ShopClassesAdapter extends BaseAdapter<ShopClass, ShopClassesAdapter.ShopClassHolder> {

    private ItemClickListener onItemClickListener;
    /**
     * Holds adapter positions, not ShopClass ids; it never has more than one entry, and starts
     * with 0 so the first item begins selected.
     */
    private HashSet<Integer> mIDs;

    public ShopClassesAdapter() {
        setItems(ShopClass.getShopClasses());
        mIDs = new HashSet<>();
        Integer itemFirst = 0;
        mIDs.add(itemFirst);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ShopClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopClassBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_shop_class, parent, false);

        return new ShopClassHolder(binding.getRoot());
    }

    private boolean isViewSelected(int position) {
        return mIDs.contains(position);
    }

    @Override
    public void onBindViewHolder(ShopClassHolder holder, int position) {
        ItemShopClassBinding mBinding = (ItemShopClassBinding) holder.getBinding();
        mBinding.setShopClass(getItem(holder.getAdapterPosition()));
        mBinding.setSelectedState(isViewSelected(holder.getAdapterPosition()));
        mBinding.executePendingBindings();
    }

    class ShopClassHolder extends BaseViewHolder {

        ShopClassHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(view -> changeSelectedItem());
        }

        private void changeSelectedItem() {
            // The listener is optional; when it is null the selection still changes.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(getAdapterPosition());

            mIDs.clear();
            mIDs.add(getAdapterPosition());

            // A full refresh is needed because both the newly selected row and the previously
            // selected row must rebind their selected state.
            notifyDataSetChanged();
        }
    }
}
