/*
 * Exposes the appsLayout column of map_app_chooser_layout as a public field and keeps its
 * linear-layout root private. No variables are declared, so setVariable and onFieldChange refuse
 * everything, and a binding pass only resets the dirty flag. The static inflate overloads and bind
 * create instances. bind throws when the root's tag is not this layout's.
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

import ua.com.obribex.obribex.R;

/**
 * The map app chooser: a title over a column (appsLayout) that takes one
 * item_image_and_title row per app.
 */
public class MapAppChooserLayoutBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so apps_layout, the one view mapped by id, takes slot 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apps_layout, 1);
    }

    // views
    public final LinearLayout appsLayout;
    private final LinearLayout mboundView0;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public MapAppChooserLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-field slots.
        super(bindingComponent, root, 0);
        // Two slots: the root and appsLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.appsLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; appsLayout is reached by its id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit in use, so plain assignment is enough.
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
        // No observable is registered, so a change never needs a rebind.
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

    /**
     * Uses DataBindingUtil's default component.
     */
    public static MapAppChooserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MapAppChooserLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates under root, attached only when attachToRoot is true, and returns the binding
        // for the new views.
        return DataBindingUtil.<MapAppChooserLayoutBinding>inflate(inflater, R.layout.map_app_chooser_layout, root, attachToRoot, bindingComponent);
    }

    public static MapAppChooserLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MapAppChooserLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, so bind checks the tag of the new root.
        return bind(inflater.inflate(R.layout.map_app_chooser_layout, null, false), bindingComponent);
    }

    public static MapAppChooserLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MapAppChooserLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also lands here, since the literal is the receiver of equals.
        if (!"layout/map_app_chooser_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapAppChooserLayoutBinding(bindingComponent, view);
    }
}
