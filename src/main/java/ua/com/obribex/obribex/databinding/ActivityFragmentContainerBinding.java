/*
 * Holds typed references to a toolbar and to the frame layout that hosts a fragment, both under a
 * linear root. mapBindings fills a three-slot array using the static id table, and the constructor
 * copies slots 1 and 2 into the public fields. The inflate and bind overloads all reach the
 * constructor, either through DataBindingUtil or through the tag check in bind. The one piece of
 * mutable state, mDirtyFlags, is declared below the constructor, but its initializer still runs as
 * soon as super() returns, before the rest of the constructor body.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ua.com.obribex.obribex.R;

/**
 * Binding for activity_fragment_container: a toolbar over the frame a fragment is placed in.
 * No variables.
 */
public class ActivityFragmentContainerBinding extends ViewDataBinding  {

    /**
     * Stays null: this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes read in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }
    // views
    public final android.widget.FrameLayout fragmentContainer;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, meaning a full rebind.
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
            // This layout has no variables, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen together under the lock, so hasPendingBindings turns false as
            // soon as this pass takes the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public ActivityFragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root at 0, toolbar at 1, frame at 2; an id absent from the layout leaves
        // its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag means a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at all bits set; invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    public static ActivityFragmentContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFragmentContainerBinding)android.databinding.DataBindingUtil.<ActivityFragmentContainerBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.activity_fragment_container, root, attachToRoot, bindingComponent);
    }
    public static ActivityFragmentContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFragmentContainerBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then the tag check in bind decides whether the root is
        // accepted.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.activity_fragment_container, null, false), bindingComponent);
    }
    public static ActivityFragmentContainerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityFragmentContainerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted.
        if (!"layout/activity_fragment_container_0".equals(view.getTag())) {
            // Fires for a null tag too, since equals returns false for null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFragmentContainerBinding(bindingComponent, view);
    }
    public static ActivityFragmentContainerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
