/*
 * Wraps an inflated fragment_favorite_po tree and exposes its list view as favPoRecyclerView. The
 * inflate overloads either inflate through DataBindingUtil or inflate detached and pass the root
 * to bind. All of these paths reach the constructor, which maps the list into slot 1 and the root
 * into slot 0 and then schedules a first pass. That pass only clears mDirtyFlags, the one piece of
 * state, which all three flag methods guard with the instance lock.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import ua.com.obribex.obribex.R;

/**
 * Holds the favourite promo objects grid. Its list has an empty view, which the fragment
 * shows and hides.
 */
public class FragmentFavoritePoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the cast in the constructor. If the index and the bindings[1] read
        // drift apart, the cast fails or picks up the wrong view.
        sViewsWithIds.put(R.id.fav_po_recycler_view, 1);
    }

    // views
    public final SuperRecyclerView favPoRecyclerView;
    private final FrameLayout mboundView0;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentFavoritePoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots cover indices 0 and 1. The size must be one more than the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.favPoRecyclerView = (SuperRecyclerView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // After this, the root's tag is no longer the layout name, so bind refuses the same root a
        // second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 means hasPendingBindings returns true until the next pass
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The zero passed to super means no observed fields, so returning false leaves the flags
        // unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFavoritePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoritePoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Any DataBindingComponent passed here is handed on to the new binding.
        return DataBindingUtil.<FragmentFavoritePoBinding>inflate(inflater, R.layout.fragment_favorite_po, root, attachToRoot, bindingComponent);
    }

    public static FragmentFavoritePoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoritePoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent with false: the root comes back detached and goes straight to the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_favorite_po, null, false), bindingComponent);
    }

    public static FragmentFavoritePoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFavoritePoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout carries a different tag and throws. So does a root already
        // bound, because its tag was cleared.
        if (!"layout/fragment_favorite_po_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFavoritePoBinding(bindingComponent, view);
    }
}
