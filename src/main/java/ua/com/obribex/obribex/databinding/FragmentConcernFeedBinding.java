/*
 * Binds fragment_concern_feed, whose only mapped view is its FrameLayout root. Every static
 * inflate or bind path reaches the constructor, which maps that root into a one-slot array, links
 * the binding to it and requests a first pass. invalidateAll sets mDirtyFlags, executeBindings
 * clears it and hasPendingBindings reads it, all under the instance lock.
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

import ua.com.obribex.obribex.R;

/**
 * Root only: no code reads a view of this layout.
 */
public class FragmentConcernFeedBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view beyond the root is looked up by id. Adding one needs a table here and a
     * larger array size in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout mboundView0;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentConcernFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: index 0, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Once the layout tag is gone, bind on this root no longer passes its tag check, so a
        // second binding cannot be made over it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this call, no pass would be scheduled and hasPendingBindings would stay true
        // from the initial -1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass that runs executeBindings. The flag stays set until
        // then.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. An invalidateAll that comes after them
        // sets the flag again and schedules a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentConcernFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConcernFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot true, the tree is added to root; with false, root only supplies layout
        // parameters.
        return DataBindingUtil.<FragmentConcernFeedBinding>inflate(inflater, R.layout.fragment_concern_feed, root, attachToRoot, bindingComponent);
    }

    public static FragmentConcernFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConcernFeedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_concern_feed, null, false), bindingComponent);
    }

    public static FragmentConcernFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentConcernFeedBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check rejects any view but a fragment_concern_feed root that no binding has claimed
        // yet.
        if (!"layout/fragment_concern_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConcernFeedBinding(bindingComponent, view);
    }
}
