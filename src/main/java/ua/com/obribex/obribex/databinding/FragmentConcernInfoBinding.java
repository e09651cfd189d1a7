/*
 * Gives typed access to the seven views of the fragment_concern_info layout and has no variables
 * or expressions to apply. The constructor maps the tree into seven slots, clears the root's tag
 * and runs invalidateAll, which only raises the dirty flag. executeBindings merely takes and
 * clears that flag, so hasPendingBindings turns false after one pass. Each inflate and bind
 * overload ends in the constructor, and bind rejects views whose tag is not this layout's.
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
import android.widget.ScrollView;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.concern.view.AddressAccordion;

public class FragmentConcernInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 6 are the six views with ids; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.photo_image, 1);
        sViewsWithIds.put(R.id.email_text, 2);
        sViewsWithIds.put(R.id.home_page_text, 3);
        sViewsWithIds.put(R.id.text_phone, 4);
        sViewsWithIds.put(R.id.address_accordion, 5);
        sViewsWithIds.put(R.id.text_description, 6);
    }

    /**
     * Only bit 0x1 is used, and only invalidateAll sets it.
     */
    private long mDirtyFlags = -1;

    public final AddressAccordion addressAccordion;

    public final TextView emailText;

    public final TextView homePageText;

    private final ScrollView mboundView0;

    public final ImageView photoImage;

    public final TextView textDescription;

    public final TextView textPhone;

    public FragmentConcernInfoBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Seven slots: the root plus the six id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.addressAccordion = (AddressAccordion) bindings[5];

        this.emailText = (TextView) bindings[2];

        this.homePageText = (TextView) bindings[3];

        this.mboundView0 = (ScrollView) bindings[0];

        // Only the root's tag is cleared here; the other views are found by id, not by tag.
        this.mboundView0.setTag(null);

        this.photoImage = (ImageView) bindings[1];

        this.textDescription = (TextView) bindings[6];

        this.textPhone = (TextView) bindings[4];

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x1;

        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // No variables exist in this layout, so every id is refused with false.
        boolean variableSet = false;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Nothing is bound, but the flags are still zeroed so the pending state ends after a
            // rebind.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }
    }

    public static FragmentConcernInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot,

                DataBindingUtil.getDefaultComponent());

    }

    public static FragmentConcernInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (FragmentConcernInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_concern_info, root, attachToRoot, bindingComponent);

    }

    public static FragmentConcernInfoBinding inflate(LayoutInflater inflater) {

        return inflate(inflater,

                DataBindingUtil.getDefaultComponent());

    }

    public static FragmentConcernInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflating without a parent and then calling bind runs the same tag check as any other
        // entry point.
        return bind(inflater.inflate(R.layout.fragment_concern_info, null, false), bindingComponent);

    }

    public static FragmentConcernInfoBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static FragmentConcernInfoBinding bind(View view, DataBindingComponent bindingComponent) {

        // A view whose tag does not name this layout throws RuntimeException rather than being
        // cast blindly.
        if (!"layout/fragment_concern_info_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentConcernInfoBinding(bindingComponent, view);

    }

}
