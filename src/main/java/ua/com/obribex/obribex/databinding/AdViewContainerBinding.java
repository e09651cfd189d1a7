/*
 * Wraps the ad_view_container layout, whose only view is its root LinearLayout. The layout has no
 * variables, no includes and no id'd views, so there is nothing to apply. The constructor maps the
 * one slot, stores it and calls invalidateAll; executeBindings then only clears the flags. Every
 * inflate and bind path ends in the constructor, and bind checks the root tag first.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

public class AdViewContainerBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because nothing is included and no view has an id, so mapBindings
        // finds only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout adCardView;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit. It keeps hasPendingBindings true until the next
                // executeBindings pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing the flags under the lock is this method's whole effect; it is what turns
            // hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public AdViewContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, the root at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.adCardView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then ties this binding to the
        // view.
        this.adCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public static AdViewContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdViewContainerBinding)android.databinding.DataBindingUtil.<AdViewContainerBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.ad_view_container, root, attachToRoot, bindingComponent);
    }
    public static AdViewContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdViewContainerBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so layout params from a parent are not applied; bind then
        // checks the tag.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.ad_view_container, null, false), bindingComponent);
    }
    public static AdViewContainerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static AdViewContainerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root from any other layout carries a different tag and triggers a RuntimeException
        // that names it.
        if (!"layout/ad_view_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdViewContainerBinding(bindingComponent, view);
    }
    public static AdViewContainerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
