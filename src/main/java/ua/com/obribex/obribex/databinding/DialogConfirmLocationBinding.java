/*
 * Binds the views of the dialog_confirm_location layout and fills two text views from a City. The
 * constructor maps the view tree into an array of five slots, keeps the views it needs, then calls
 * invalidateAll so the first rebind runs. setCity, reached directly or via setVariable id 3,
 * stores the city, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then formats the title and hint strings with the city name. Every inflate
 * overload ends in bind or DataBindingUtil, and bind rejects views without this layout's tag.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.City;

public class DialogConfirmLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no binding expression; each value is that view's slot in the array
     * built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.confirm_location, 3);
        sViewsWithIds.put(R.id.discard_location, 4);
    }

    /**
     * Bit 0x1 means the city changed and 0x2 means everything is invalid; the initial -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public final TextView cityText;

    public final Button confirmLocation;

    public final Button discardLocation;

    private final LinearLayout mboundView0;

    private final TextView mboundView2;

    private City mCity;

    public DialogConfirmLocationBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Five slots: 0 to 2 hold the root and the two text views, and 3 and 4 hold the buttons
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.cityText = (TextView) bindings[1];

        this.cityText.setTag(null);

        this.confirmLocation = (Button) bindings[3];

        this.discardLocation = (Button) bindings[4];

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView2 = (TextView) bindings[2];

        this.mboundView2.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns 0x2 outright; that bit alone is enough because executeBindings tests the
            // mask 0x3, which covers both bits.
            mDirtyFlags = 0x2;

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

        boolean variableSet = true;

        // Only id 3 is accepted; any other id returns false so the caller knows this layout has no
        // such variable.
        switch (variableId) {

            case 3: {

                setCity((City) variable);

                variableSet = true;

                break;

            }
            default: {

                variableSet = false;

            }
        }
        return variableSet;
    }

    public void setCity(City city) {

        // The field is written before the flag is raised, so a rebind that sees bit 0x1 also reads
        // the new city.
        this.mCity = city;

        synchronized (this) {

            mDirtyFlags |= 0x1;

        }

        // Notifies listeners of property 3, the same id setVariable maps to the city.
        notifyPropertyChanged(3);

        super.requestRebind();

    }
    public City getCity() {

        return mCity;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Reading and zeroing the flags in one locked step means a setCity that arrives during
            // the run sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        final City city = mCity;

        String concatTitle = null;

        String concatHint = null;

        String cityName = null;



        // Either bit triggers the work; after setCity alone, flags are 0x1, and 0x1 & 0x3 is 1, so
        // the strings are rebuilt.
        if ((dirtyFlags & 0x3) != 0) {


            // With a null city, cityName stays null and null is what both format calls receive.
            if (city != null) {
                cityName = city.getName();
            }


            concatTitle = String.format(cityText.getResources().getString(R.string.msg_confirm_location_dialog_title), cityName);

            concatHint = String.format(mboundView2.getResources().getString(R.string.msg_confirm_location_dialog_hint), cityName);
        }

        // Same mask as the block above, so the views are only written when the strings were just
        // computed.
        if ((dirtyFlags & 0x3) != 0) {

            TextViewBindingAdapter.setText(this.cityText, concatTitle);

            TextViewBindingAdapter.setText(this.mboundView2, concatHint);

        }
    }

    public static DialogConfirmLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot,

                DataBindingUtil.getDefaultComponent());

    }

    public static DialogConfirmLocationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (DialogConfirmLocationBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_location, root, attachToRoot, bindingComponent);

    }

    public static DialogConfirmLocationBinding inflate(LayoutInflater inflater) {

        return inflate(inflater,

                DataBindingUtil.getDefaultComponent());

    }

    public static DialogConfirmLocationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates with no parent and then calls bind, so the root's tag is checked before the
        // binding is built.
        return bind(inflater.inflate(R.layout.dialog_confirm_location, null, false), bindingComponent);

    }

    public static DialogConfirmLocationBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static DialogConfirmLocationBinding bind(View view, DataBindingComponent bindingComponent) {

        // Comparing the tag guards against binding a view inflated from a different layout; a
        // mismatch throws RuntimeException.
        if (!"layout/dialog_confirm_location_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new DialogConfirmLocationBinding(bindingComponent, view);

    }

}
