/*
 * Exposes profileContainer as a public FrameLayout field and keeps the linear-layout root private.
 * No values are bound: setVariable and onFieldChange return false, and a pass only clears the
 * dirty flag. Instances come from the static inflate overloads or from bind. bind refuses any root
 * that lacks this layout's tag.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ua.com.obribex.obribex.R;

/**
 * Binding for main_container_header, the drawer header with the frame the profile is placed in.
 * No variables.
 */
public class MainContainerHeaderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_container, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * After the constructor assigns it, the binding never touches this view again.
     */
    public final android.widget.FrameLayout profileContainer;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, as there is no other bit to keep.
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
            // No variables are declared, so every id is refused.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public MainContainerHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed-field slots; mapBindings then fills 2 view slots, the root and
        // profileContainer.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileContainer = (android.widget.FrameLayout) bindings[1];
        setRootTag(root);
        // Runs after the field initialiser declared below has set mDirtyFlags to -1, because Java
        // runs field initialisers before the constructor body wherever they are written.
        invalidateAll();
    }
    /**
     * Starts at -1, so hasPendingBindings is true before the first pass; 0x1 is the only flag
     * used.
     */
    private long mDirtyFlags = -1L;
    public static MainContainerHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns its binding.
        return (MainContainerHeaderBinding)android.databinding.DataBindingUtil.<MainContainerHeaderBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.main_container_header, root, attachToRoot, bindingComponent);
    }
    public static MainContainerHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainContainerHeaderBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the new root then goes through the tag check in bind.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.main_container_header, null, false), bindingComponent);
    }
    public static MainContainerHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static MainContainerHeaderBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted.
        if (!"layout/main_container_header_0".equals(view.getTag())) {
            // Also reached when the tag is null, since the literal is the receiver of equals.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainContainerHeaderBinding(bindingComponent, view);
    }
    public static MainContainerHeaderBinding bind(android.view.View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
