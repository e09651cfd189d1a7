/*
 * Wraps an inflated fragment_image_view tree and exposes its picture as photoView, an ImageView in
 * slot 1. Every static inflate or bind path ends in the constructor: it maps the root and that
 * view by id, ties the binding to the root and requests a first pass. That pass binds nothing and
 * only clears mDirtyFlags, which the flag methods read and write under the instance lock.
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
import android.widget.ImageView;

import ua.com.obribex.obribex.R;

/**
 * Full-screen image: the dialog loads the picture into photoView and makes it zoomable.
 */
public class FragmentImageViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 pairs with the bindings[1] cast below, and slot 0 is the root. A second id view
        // would take index 2.
        sViewsWithIds.put(R.id.photo_view, 1);
    }

    // views
    private final FrameLayout mboundView0;
    /**
     * Typed as a plain ImageView, so only ImageView methods are available without a cast.
     */
    public final ImageView photoView;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentImageViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: indices 0 and 1. The size must be one more than the highest index in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // With the layout tag cleared, bind on the same root throws instead of building a second
        // binding.
        this.mboundView0.setTag(null);
        this.photoView = (ImageView) bindings[1];
        setRootTag(root);
        // Schedules the first pass. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is nonzero, so hasPendingBindings turns true again until the pass it requests
            // has run.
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
        // With zero observed fields registered in the constructor, false is the only answer and no
        // flag is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that arrives after this still
        // leaves a set flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and, when attachToRoot is true, adds it to root.
        return DataBindingUtil.<FragmentImageViewBinding>inflate(inflater, R.layout.fragment_image_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentImageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with false returns the detached root, which bind then checks.
        return bind(inflater.inflate(R.layout.fragment_image_view, null, false), bindingComponent);
    }

    public static FragmentImageViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatch throws, with the tag in the message. A tag of null, for instance, gives "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_image_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImageViewBinding(bindingComponent, view);
    }
}
