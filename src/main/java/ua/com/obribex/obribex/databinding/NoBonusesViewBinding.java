/*
 * Exposes the three buttons of no_bonuses_view as public fields and keeps the linear-layout root
 * private. The layout binds no values: no variable is accepted, no field is observed, and a pass
 * only clears the dirty flag. The static inflate overloads and bind create instances. bind throws
 * for any root without this layout's tag.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;

/**
 * The empty state of NoBonusesView: a message and buttons to the feed, the map and the
 * feedback form.
 */
public class NoBonusesViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; the ids open_feed, open_map and open_callback take slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.open_feed, 1);
        sViewsWithIds.put(R.id.open_map, 2);
        sViewsWithIds.put(R.id.open_callback, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final Button openCallback;
    public final Button openFeed;
    public final Button openMap;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public NoBonusesViewBinding(DataBindingComponent bindingComponent, View root) {
        // No observed-field slots.
        super(bindingComponent, root, 0);
        // Four slots: the root and the three buttons.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field order differs from slot order: openCallback is slot 3, openFeed slot 1 and openMap
        // slot 2, matching sViewsWithIds.
        this.openCallback = (Button) bindings[3];
        this.openFeed = (Button) bindings[1];
        this.openMap = (Button) bindings[2];
        setRootTag(root);
        // Schedules the first pass once all view fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag; assigning it marks a full rebind.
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
        // Nothing is observed, so this never asks for a rebind.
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
    public static NoBonusesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NoBonusesViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates under root, attaching only if attachToRoot is true, and returns the binding.
        return DataBindingUtil.<NoBonusesViewBinding>inflate(inflater, R.layout.no_bonuses_view, root, attachToRoot, bindingComponent);
    }

    public static NoBonusesViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NoBonusesViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent; bind then checks the new root's tag.
        return bind(inflater.inflate(R.layout.no_bonuses_view, null, false), bindingComponent);
    }

    public static NoBonusesViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoBonusesViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag throws here too.
        if (!"layout/no_bonuses_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoBonusesViewBinding(bindingComponent, view);
    }
}
