/*
 * Binds the item_policy_text layout, a single root TextView, with no variables. Each pass of
 * executeBindings only resets the dirty flag, so setVariable accepts nothing and no text is ever
 * written by this class. Inflation runs through the static methods, which check the root tag
 * before construction.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ItemPolicyTextBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView mboundView0;

    // values
    private long mDirtyFlags = -1L;

    public ItemPolicyTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The bindings array has one slot, index 0, holding the root TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only one bit exists, since no variable can change.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is refused because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass has no views to update; resetting the flags is what lets hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPolicyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPolicyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable
 DataBindingComponent bindingComponent) {
        // Without a parent the view goes through bind and its tag check.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.item_policy_text, null, false), bindingComponent);
    }
    public static ItemPolicyTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPolicyTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPolicyTextBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_policy_text, root, attachToRoot, bindingComponent);
    }
    public static ItemPolicyTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPolicyTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag, or no tag, throws here rather than being cast.
        if (!"layout/item_policy_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPolicyTextBinding(bindingComponent, view);
    }
}
