/*
 * Gives typed access to the map card layout: an image, a title, a shop name and an address, each a
 * public field, under a private LinearLayout root. Creation runs through the static inflate and
 * bind calls, and bind refuses any root without this layout's tag. The constructor maps all views
 * in one pass, puts the binding on the root and requests a rebind; the rebind writes nothing and
 * just resets the flags.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;

/**
 * The card of a promo object on the map. PoMapItemView fills every view itself.
 */
public class ViewPoMapBinding extends ViewDataBinding {

    /**
     * No <include> layouts, hence null.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // image_main through text_address become slots 1 to 4, with 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_main, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_shop_name, 3);
        sViewsWithIds.put(R.id.text_address, 4);
    }

    // views
    public final ImageView imageMain;
    private final LinearLayout mboundView0;
    public final TextView textAddress;
    public final TextView textShopName;
    public final TextView textTitle;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ViewPoMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots. Fields are filled in name order rather than slot order, which is harmless
        // because each reads its own index; for example, textAddress takes bindings[4], mapped
        // from text_address.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageMain = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root's tag is cleared, bind rejects this view, so one view yields at most one
        // binding through this class.
        this.mboundView0.setTag(null);
        this.textAddress = (TextView) bindings[4];
        this.textShopName = (TextView) bindings[3];
        this.textTitle = (TextView) bindings[2];
        // Puts this binding on the root, where DataBindingUtil.getBinding looks it up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; it is called after the synchronized block ends.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor's invalidateAll until a pass zeroes the flags.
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
            // The read and the reset share one lock with invalidateAll, so a flag set concurrently
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewPoMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the binding class from the layout id and returns it
        // typed as this class.
        return DataBindingUtil.<ViewPoMapBinding>inflate(inflater, R.layout.view_po_map, root, attachToRoot, bindingComponent);
    }

    public static ViewPoMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no LayoutParams until it is added to a parent.
        return bind(inflater.inflate(R.layout.view_po_map, null, false), bindingComponent);
    }

    public static ViewPoMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPoMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: a second bind on an already bound root sees a null tag and throws with "view
        // tag isn't correct on view:null".
        if (!"layout/view_po_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewPoMapBinding(bindingComponent, view);
    }
}
