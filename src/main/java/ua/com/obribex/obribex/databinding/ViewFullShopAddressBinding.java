/*
 * Holds the views of the address-and-schedule layout: its two TextViews are public fields and the
 * root LinearLayout is private. Each binding comes from a static inflate or bind, and bind
 * verifies the root's layout tag before calling the constructor. The constructor collects the
 * views with one mapBindings call, records itself on the root and queues a single rebind, and that
 * rebind only zeroes the dirty flags.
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

import ua.com.obribex.obribex.R;

/**
 * An address with its schedule. FullShopAddressView sets both texts.
 */
public class ViewFullShopAddressBinding extends ViewDataBinding {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // text_address and text_schedule take slots 1 and 2; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_address, 1);
        sViewsWithIds.put(R.id.text_schedule, 2);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView textAddress;
    public final TextView textSchedule;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ViewFullShopAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, address and schedule. The root is cast to LinearLayout, so the
        // layout's top element must be one, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag so that bind, given this view again, throws instead of building a
        // second binding.
        this.mboundView0.setTag(null);
        this.textAddress = (TextView) bindings[1];
        this.textSchedule = (TextView) bindings[2];
        // Stores the binding on the root so DataBindingUtil.getBinding returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it, and only after the lock is let go.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        synchronized (this) {
            // The flags are swapped to 0 under the same lock that invalidateAll uses, so the two
            // never interleave.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewFullShopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFullShopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root still supplies the LayoutParams; with null,
        // none are made.
        return DataBindingUtil.<ViewFullShopAddressBinding>inflate(inflater, R.layout.view_full_shop_address, root, attachToRoot, bindingComponent);
    }

    public static ViewFullShopAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFullShopAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and with attachToRoot false, then lets bind validate the tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.view_full_shop_address, null, false), bindingComponent);
    }

    public static ViewFullShopAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewFullShopAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: passing a view inflated from another layout, or one this class already bound,
        // ends here with a RuntimeException naming the tag it found.
        if (!"layout/view_full_shop_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewFullShopAddressBinding(bindingComponent, view);
    }
}
