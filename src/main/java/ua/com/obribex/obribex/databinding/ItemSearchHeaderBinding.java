/*
 * Connects the item_search_header layout to one string variable. The layout is a relative layout
 * holding a header-name text view and an "action more" text view. setHeaderName, called directly
 * or through setVariable with id 8, stores the string, sets dirty bit 0x1, notifies listeners and
 * requests a rebind. executeBindings later copies the string into the header text view. Bit 0x2 is
 * the full-refresh bit that invalidateAll sets from the constructor, and every dirty bit lives in
 * one long guarded by the binding's own monitor.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;

public class ItemSearchHeaderBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // action_more has an id but no expression, so it is found by id and placed in slot 2.
        // Slots 0 and 1 hold the root and the header text.
        sViewsWithIds.put(R.id.action_more, 2);
    }
    // views
    public final TextView actionMore;
    public final TextView headerName;
    private final RelativeLayout mboundView0;
    // variables
    private String mHeaderName;
    // true fields to notify has changed
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1;

    public ItemSearchHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root (0), headerName (1) and actionMore (2).
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionMore = (TextView) bindings[2];
        this.headerName = (TextView) bindings[1];
        // Only views that carry expressions have their tags cleared; actionMore, found by id,
        // keeps its tag.
        this.headerName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 selects the header-name variable. Any other id leaves the binding untouched and
            // returns false.
            case 8 :
                setHeaderName((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * null is accepted and stored, and the next pass then hands null to the text adapter.
     */
    public void setHeaderName(String HeaderName) {
        this.mHeaderName = HeaderName;
        synchronized (this) {
            // OR-ing keeps a pending full-refresh bit 0x2, so calling the setter before the first
            // pass does not narrow that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getHeaderName() {
        return mHeaderName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read outside the lock, so the pass uses whatever value was stored last.
        java.lang.String headerName = mHeaderName;
        // Mask 0x3 covers both the variable bit and the full-refresh bit. For example, flags 0x2
        // right after construction give 0x2 & 0x3 = 0x2, which is nonzero, so the text is written,
        // as null if no name has been set.
        if ((dirtyFlags & 0x3L) != 0) {
            // set the view value
            TextViewBindingAdapter.setText(this.headerName, headerName);
        }
    }

    public static ItemSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                  DataBindingComponent bindingComponent) {
        return (ItemSearchHeaderBinding) DataBindingUtil
                .<ItemSearchHeaderBinding>inflate(inflater, R.layout.item_search_header, root, attachToRoot,
                        bindingComponent);
    }

    public static ItemSearchHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_search_header, null, false), bindingComponent);
    }

    public static ItemSearchHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSearchHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is rejected with a RuntimeException.
        if (!"layout/item_search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): HeaderName
        flag 1 (0x2L): null
    flag mapping end*/
}
