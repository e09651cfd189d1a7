/*
 * Binds the item_policy_header layout, whose only view is a root TextView, and declares no
 * variables. Because there is nothing to bind, executeBindings only clears the flag set by the
 * constructor's invalidateAll, after which hasPendingBindings reports false. This class writes
 * nothing to the view. The inflate and bind methods check the root tag and build the object.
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

public class ItemPolicyHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView mboundView0;

    // values
    private long mDirtyFlags = -1L;

    public ItemPolicyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root TextView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With no variables there is only the full-refresh bit to set.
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
        // No variables exist, so every id returns false, including one meant for another layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; without it hasPendingBindings would keep
            // reporting pending work.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemPolicyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPolicyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable
 DataBindingComponent bindingComponent) {
        // Inflating with no parent passes through bind, which checks the root tag.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.item_policy_header, null, false), bindingComponent);
    }
    public static ItemPolicyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPolicyHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemPolicyHeaderBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_policy_header, root, attachToRoot, bindingComponent);
    }
    public static ItemPolicyHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPolicyHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the item_policy_header root throws instead of being cast to a
        // TextView.
        if (!"layout/item_policy_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPolicyHeaderBinding(bindingComponent, view);
    }
}
