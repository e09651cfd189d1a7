/*
 * Gives screen code typed access to the feedback layout's toolbar and its email, phone and message
 * text fields. A static id-to-slot table drives mapBindings, which fills a five-slot array from
 * the root. The constructor copies each slot into a final field, clears the root's layout tag and
 * attaches the binding. Every inflate and bind overload ends in the constructor, and the only
 * state is one dirty bit guarded by the object's lock.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;

/**
 * Binds R.layout.activity_feedback: the contact fields and the message; sending is a menu action.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included; mapBindings walks only this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final EditText emailEdit;
    private final LinearLayout mboundView0;
    public final EditText messageEdit;
    public final EditText phoneEdit;
    public final Toolbar toolbar;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view below is found by its id; only the root at slot 0 is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are read back by index in the constructor, so an entry here and its cast
        // there must change together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email_edit, 2);
        sViewsWithIds.put(R.id.phone_edit, 3);
        sViewsWithIds.put(R.id.message_edit, 4);
    }

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the layout binds no expressions.
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. The casts below throw ClassCastException if a layout
        // view changes type, and an id absent from the layout leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emailEdit = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag means a later bind on this same root no longer matches the layout tag
        // and throws.
        this.mboundView0.setTag(null);
        this.messageEdit = (EditText) bindings[4];
        this.phoneEdit = (EditText) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag: a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind after the lock is released; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings resets the bit.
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
        // Zero observed fields were registered in the constructor, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the screen code sets every view itself.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step makes hasPendingBindings return
            // false once this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate into the given parent and build the binding; the result is
        // cast to this type.
        return (ActivityFeedbackBinding)DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind checks the root's tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_feedback carries this tag. Any other view throws.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            // Thrown for any view whose tag differs, including a null tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
