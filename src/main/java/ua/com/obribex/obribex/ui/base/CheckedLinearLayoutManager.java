package ua.com.obribex.obribex.ui.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose layout pass survives RecyclerView's "Inconsistency detected"
 * IndexOutOfBoundsException, thrown when the adapter changed between notifying and laying out.
 */
public class CheckedLinearLayoutManager extends LinearLayoutManager {

    public CheckedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
