/*
 * Connects the item_recycler_view_text layout to a binding object that exposes its single text
 * view and has no variables. A static inflate or bind entry point checks the root view's layout
 * tag. The constructor then maps that one view into the public text field and schedules a first
 * rebind. The dirty-flag long is the only mutable state: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it under the same lock without writing anything to the
 * view.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ua.com.obribex.obribex.R;

public class ItemRecyclerViewTextBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final AppCompatTextView text;
    // true fields to notify has changed
    @SuppressWarnings("unused")
    private long mDirtyFlags = -1;

    public ItemRecyclerViewTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects one tagged view, and slot 0 is the root, which here is the text
        // view itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (AppCompatTextView) bindings[0];
        // Clears the layout marker tag once the view has been captured into the field.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses and it stands for a full refresh. Assigning it
            // instead of OR-ing it replaces whatever bits were pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and the caller gets false.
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
        // Reading and zeroing the flags in one synchronized block means a bit set by another
        // thread afterwards starts a fresh pass instead of being wiped here.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemRecyclerViewTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecyclerViewTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      DataBindingComponent bindingComponent) {
        return (ItemRecyclerViewTextBinding) DataBindingUtil
                .<ItemRecyclerViewTextBinding>inflate(inflater, R.layout.item_recycler_view_text, root, attachToRoot,
                        bindingComponent);
    }

    public static ItemRecyclerViewTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecyclerViewTextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and is not attached, and bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.item_recycler_view_text, null, false), bindingComponent);
    }

    public static ItemRecyclerViewTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecyclerViewTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view inflated from any other layout
        // fails with a RuntimeException that shows the tag it found.
        if (!"layout/item_recycler_view_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecyclerViewTextBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
