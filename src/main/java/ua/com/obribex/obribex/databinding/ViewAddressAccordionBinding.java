/*
 * Binds the address accordion layout, exposing its title row, chevron and content column as public
 * fields while the root LinearLayout stays private. A binding comes from the static inflate or
 * bind calls, and bind builds one through the constructor only after checking the root's layout
 * tag. The constructor fills the fields from one mapBindings pass and queues a rebind, which only
 * resets the dirty flags because the layout binds no expressions.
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

import ua.com.obribex.obribex.R;

/**
 * The address accordion: a title row with a chevron, and a content column that starts
 * collapsed (GONE). AddressAccordion toggles it.
 */
public class ViewAddressAccordionBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the views found by id; 0 is left for the root, which mapBindings finds
        // by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addresses_title_layout, 1);
        sViewsWithIds.put(R.id.chevron_image, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
    }

    // views
    public final LinearLayout addressesTitleLayout;
    public final ImageView chevronImage;
    public final LinearLayout contentLayout;
    private final LinearLayout mboundView0;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ViewAddressAccordionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, the root plus three ids. Example: chevron_image is entry 2 above, so
        // bindings[2] becomes chevronImage. Each cast must match the widget class in the layout,
        // or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.addressesTitleLayout = (LinearLayout) bindings[1];
        this.chevronImage = (ImageView) bindings[2];
        this.contentLayout = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind looks for the tag removed here, so the same view cannot be bound a second time.
        this.mboundView0.setTag(null);
        // Records the binding on the root, where DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only flag there is.
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks for a pass on a later frame.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen together under the lock, so an invalidation arriving mid-pass
            // is not lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewAddressAccordionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAddressAccordionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class from the layout id and hands it back
        // typed as this class.
        return DataBindingUtil.<ViewAddressAccordionBinding>inflate(inflater, R.layout.view_address_accordion, root, attachToRoot, bindingComponent);
    }

    public static ViewAddressAccordionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAddressAccordionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams until it is attached
        // somewhere.
        return bind(inflater.inflate(R.layout.view_address_accordion, null, false), bindingComponent);
    }

    public static ViewAddressAccordionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewAddressAccordionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not carrying this layout's tag, including one already bound; for
        // example, a second bind(view) reports the tag as null.
        if (!"layout/view_address_accordion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAddressAccordionBinding(bindingComponent, view);
    }
}
