/*
 * Shows rubrics in a RecyclerView list where one position is marked selected, starting with
 * position 0. A tap on a row first reports that row's rubric to the optional click listener, then
 * moves the selection. Moving it redraws the old and new rows, and onBindViewHolder reads the
 * selection set to pass a selected flag into each row's data binding. Selection is kept by adapter
 * position, not by rubric, so it stays on the same position if the list contents change.
 */
package ua.com.obribex.obribex.ui.po.other;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

import javax.inject.Inject;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Rubric;
import ua.com.obribex.obribex.databinding.ItemPoRubricBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.po.RubricClickListener;

public class RubricsAdapter extends BaseAdapter<Rubric, RubricsAdapter.RubricHolder> {
    private RubricClickListener mRubricClickListener;
    /**
     * Selected adapter positions; performChange always leaves exactly one entry here.
     */
    private HashSet<Integer> mIDs = new HashSet<>();

    @Inject RubricsAdapter() {
        // The first rubric is selected by default
        Integer itemFirst = 0;
        mIDs.add(itemFirst);
    }

    public void setRubricClickListener(RubricClickListener rubricClickListener) {
        mRubricClickListener = rubricClickListener;
    }

    @Override public RubricHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_po_rubric, parent, false);
        return new RubricHolder(binding.getRoot());
    }

    @Override public void onBindViewHolder(RubricHolder holder, int position) {
        ItemPoRubricBinding mBinding = ((ItemPoRubricBinding)holder.getBinding());
        mBinding.setRubric(getItem(holder.getAdapterPosition()));
        // The selected state is worked out at bind time from mIDs, so a row only changes look when
        // it is rebound via notifyItemChanged.
        mBinding.setSelectedState(isViewSelected(holder.getAdapterPosition()));
        mBinding.executePendingBindings();
    }

    private boolean isViewSelected(int position) {
        return mIDs.contains(position);
    }

    /**
     * Old rows are notified before the set is cleared, and the new position is added before its
     * own notify. When they rebind, the old rows read as unselected and the new one as selected.
     * Example: with {0}, tapping row 3 notifies 0, the set becomes {3}, then 3 is notified.
     */
    private void performChange(int newPosition) {
        if (mIDs != null) {
            for (Integer mID : mIDs) {
                notifyItemChanged(mID);
            }
            mIDs.clear();
            mIDs.add(newPosition);
            notifyItemChanged(newPosition);
        }
    }

    class RubricHolder extends BaseViewHolder {
        RubricHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> changeSelectedItem());
        }

        private void changeSelectedItem() {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to an adapter item, for example just
            // after a removal, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener is optional and is told about the tap before the selection highlight
            // moves.
            if (mRubricClickListener != null) {
                mRubricClickListener.onRubricClick(getItem(position));
            }
            performChange(position);
        }
    }
}
