/*
 * Wraps an inflated fragment_promo_objects tree and exposes messageBanner and poRecyclerView. The
 * static inflate and bind overloads all reach the constructor. It maps the banner to slot 1 and
 * the list to slot 2 with the root in slot 0, links the binding to the root and requests a first
 * pass. That pass binds nothing and only clears mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings touch under the instance lock.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import ua.com.obribex.obribex.R;

/**
 * A promo objects list under the unconfirmed-city banner (hidden at first, closed by its
 * right-hand drawable).
 */
public class FragmentPromoObjectsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the banner and slot 2 the list. The indices must match the bindings[1] and
        // bindings[2] casts in the constructor.
        sViewsWithIds.put(R.id.message_banner, 1);
        // The highest index, 2, means mapBindings needs an array of size 3.
        sViewsWithIds.put(R.id.po_recycler_view, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView messageBanner;
    public final SuperRecyclerView poRecyclerView;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentPromoObjectsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, banner 1, list 2. This must grow when sViewsWithIds does, or the
        // mapping runs past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // After the layout tag is cleared, calling bind on the same root throws instead of making
        // a second binding.
        this.mboundView0.setTag(null);
        this.messageBanner = (TextView) bindings[1];
        // The cast relies on the view with id po_recycler_view being a SuperRecyclerView. Any
        // other type throws ClassCastException here.
        this.poRecyclerView = (SuperRecyclerView) bindings[2];
        setRootTag(root);
        // Requests the first pass, which moves mDirtyFlags from -1 to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 here keeps hasPendingBindings true until the requested pass clears it.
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
        // Zero observed fields were registered in the super call. False therefore never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is reset under the lock that invalidateAll uses, so a later invalidation is
            // never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPromoObjectsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoObjectsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // The inflated tree is added to root only if attachToRoot is true.
        return DataBindingUtil.<FragmentPromoObjectsBinding>inflate(inflater, R.layout.fragment_promo_objects, root, attachToRoot, bindingComponent);
    }

    public static FragmentPromoObjectsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoObjectsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and false return the detached layout root, which bind then checks.
        return bind(inflater.inflate(R.layout.fragment_promo_objects, null, false), bindingComponent);
    }

    public static FragmentPromoObjectsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPromoObjectsBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, passing the messageBanner view fails here, because only the layout root
        // carries this tag.
        if (!"layout/fragment_promo_objects_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPromoObjectsBinding(bindingComponent, view);
    }
}
