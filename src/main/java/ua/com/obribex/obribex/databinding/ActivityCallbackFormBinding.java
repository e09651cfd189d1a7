/*
 * Turns the callback form layout into typed fields: a toolbar, name and phone inputs with their
 * TextInputLayouts, and a send button. The static table gives each id a slot. The constructor
 * fills seven slots through mapBindings and casts them, then attaches itself to the root and marks
 * a full rebind. That rebind writes nothing to the views, so they are driven from outside through
 * the public fields. Inflation either goes through DataBindingUtil.inflate or inflates detached
 * and passes through bind's tag check.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;

/**
 * Binds R.layout.activity_callback_form. The two inputs keep the ids input_name and input_phone,
 * on which the form's text watcher switches.
 */
public class ActivityCallbackFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 6; the root, at slot 0, has no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextInputLayout inputLayoutName;
    public final TextInputLayout inputLayoutPhone;
    public final TextInputEditText inputName;
    public final TextInputEditText inputPhone;
    private final LinearLayout mboundView0;
    public final Button sendButton;
    public final Toolbar toolbar;
    /**
     * All bits are set, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view below is found by its id; only the root at slot 0 is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.input_layout_name, 2);
        sViewsWithIds.put(R.id.input_name, 3);
        sViewsWithIds.put(R.id.input_layout_phone, 4);
        sViewsWithIds.put(R.id.input_phone, 5);
        sViewsWithIds.put(R.id.send_button, 6);
    }

    public ActivityCallbackFormBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the layout binds no expressions.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids in the table, with the send button highest at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The TextInputLayouts and the TextInputEditTexts are separate views in separate slots:
        // name layout 2, name text 3, phone layout 4, phone text 5.
        this.inputLayoutName = (TextInputLayout) bindings[2];
        this.inputLayoutPhone = (TextInputLayout) bindings[4];
        this.inputName = (TextInputEditText) bindings[3];
        this.inputPhone = (TextInputEditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is removed here, so a later bind on the same view throws.
        this.mboundView0.setTag(null);
        this.sendButton = (Button) bindings[6];
        this.toolbar = (Toolbar) bindings[1];
        // Stores the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag: a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Posts one pending executeBindings; repeated calls before it runs do not add more.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that writes the flag, since a long is not read atomically
            // otherwise.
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
        // The constructor registered zero observed fields, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the screen code sets every view itself.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flag together means a concurrent invalidateAll either lands
            // before and is consumed, or lands after and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCallbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCallbackFormBinding)DataBindingUtil.<ActivityCallbackFormBinding>inflate(inflater, R.layout.activity_callback_form, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCallbackFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallbackFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached; the caller must add getRoot() to a
        // container.
        return bind(inflater.inflate(R.layout.activity_callback_form, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCallbackFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallbackFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_callback_form carries this tag. Any other view throws.
        if (!"layout/activity_callback_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallbackFormBinding(bindingComponent, view);
    }
}
