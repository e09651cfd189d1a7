/*
 * Wraps an inflated shops layout and keeps its two lists as public fields for outside code to
 * fill. The binding writes no value, so its dirty flag only reports whether a pass is pending. The
 * static inflate and bind factories each end in the constructor.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import ua.com.obribex.obribex.R;

/**
 * Shops screen: a horizontal strip of shop classes above the shops list, whose empty view
 * the fragment shows and hides.
 */
public class FragmentShopsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 come from these ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shops_categories_recycler_view, 1);
        sViewsWithIds.put(R.id.shops_recycler_view, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final RecyclerView shopsCategoriesRecyclerView;
    public final SuperRecyclerView shopsRecyclerView;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentShopsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the class strip at 1 and the shops list at 2. The casts
        // below fail with ClassCastException if the layout puts other view types there.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was located by its tag, which is cleared once the view is stored.
        this.mboundView0.setTag(null);
        this.shopsCategoriesRecyclerView = (RecyclerView) bindings[1];
        this.shopsRecyclerView = (SuperRecyclerView) bindings[2];
        setRootTag(root);
        // A full invalidation at construction keeps the binding marked as pending until the
        // runtime's first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, so hasPendingBindings returns true until the next pass clears
            // it.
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
        // No observed fields are registered (the constructor passes 0), so no field change ever
        // reaches this method to be handled.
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

    public static FragmentShopsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the layout to root when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentShopsBinding>inflate(inflater, R.layout.fragment_shops, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the layout root gets no layout params from one; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.fragment_shops, null, false), bindingComponent);
    }

    public static FragmentShopsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout is accepted. Any other tag, including none, throws
        // RuntimeException.
        if (!"layout/fragment_shops_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopsBinding(bindingComponent, view);
    }
}
