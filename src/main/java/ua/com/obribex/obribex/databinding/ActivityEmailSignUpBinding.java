/*
 * Gives typed access to the activity_email_sign_up layout: email and password inputs, a background
 * image, a sign-up button, two text views, and two nested bindings, noConnection for
 * no_connection_layout and logoLayout for logo_layout. The constructor fills 13 slots through
 * mapBindings, and each include sits in its own container, slot 1 for no_connection_layout and
 * slot 2 for logo_layout. Each nested binding is an observed local field, id 0 for logoLayout and
 * id 1 for noConnection, and a change from either sets its own dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings each handle noConnection before logoLayout.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;

public class ActivityEmailSignUpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView background;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailText;
    public final TextView forgetPasswordText;
    public final LogoLayoutBinding logoLayout;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView2;
    /**
     * Nested binding for the included no_connection_layout, created by mapBindings in slot 3 and
     * driven from this binding's methods.
     */
    public final NoConnectionLayoutBinding noConnection;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText passwordText;
    public final TextView registerButton;
    public final AppCompatButton signUpButton;
    /**
     * Bit 0x1 marks a logoLayout change, 0x2 a noConnection change and 0x4 a full invalidation; -1
     * sets all three, so a new object counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The container in slot 2 gets logo_layout as slot 4, and the container in slot 1 gets
        // no_connection_layout as slot 3; these numbers must match the casts in the constructor.
        sIncludes.setIncludes(2, new String[] {"logo_layout"}, new int[] {4}, new int[] {R.layout.logo_layout});
        sIncludes.setIncludes(1, new String[] {"no_connection_layout"}, new int[] {3}, new int[] {R.layout.no_connection_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 through 12 are found by id; with the root in 0, the containers in 1 and 2 and
        // the includes in 3 and 4, they fill all 13 slots.
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.register_button, 6);
        sViewsWithIds.put(R.id.forget_password_text, 7);
        sViewsWithIds.put(R.id.sign_up_button, 8);
        sViewsWithIds.put(R.id.password_layout, 9);
        sViewsWithIds.put(R.id.password_text, 10);
        sViewsWithIds.put(R.id.email_layout, 11);
        sViewsWithIds.put(R.id.email_text, 12);
    }

    public ActivityEmailSignUpBinding(DataBindingComponent bindingComponent, View root) {
        // 2 reserves observed local fields 0 and 1, which onFieldChange routes to logoLayout and
        // noConnection.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.background = (AppCompatImageView) bindings[5];
        this.emailLayout = (TextInputLayout) bindings[11];
        this.emailText = (TextInputEditText) bindings[12];
        this.forgetPasswordText = (TextView) bindings[7];
        this.logoLayout = (LogoLayoutBinding) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 to 2 were found through their tags and are cleared here; with the root's marker
        // gone, a repeat bind on it fails its tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.noConnection = (NoConnectionLayoutBinding) bindings[3];
        this.passwordLayout = (TextInputLayout) bindings[9];
        this.passwordText = (AppCompatEditText) bindings[10];
        this.registerButton = (TextView) bindings[6];
        this.signUpButton = (AppCompatButton) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Leaves only 0x4, so earlier per-include bits are dropped. Both includes are then
                // invalidated so the full refresh reaches their views too.
                mDirtyFlags = 0x4L;
        }
        noConnection.invalidateAll();
        logoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either include with work pending makes this binding pending, even when its own flags are
        // zero.
        if (noConnection.hasPendingBindings()) {
            return true;
        }
        if (logoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor's count of 2; any other id returns false and no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoLayout((LogoLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNoConnection((NoConnectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoLayout(LogoLayoutBinding LogoLayout, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true so the base class schedules a rebind; other
        // fieldIds leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNoConnection(NoConnectionLayoutBinding NoConnection, int fieldId) {
        // Mirrors onChangeLogoLayout with bit 0x2, keeping the two includes apart: after
        // invalidateAll and one pass the flags are 0, and a later noConnection change alone leaves
        // them at 0x2.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both includes run on every pass in this order, whatever bits were set.
        executeBindingsOn(noConnection);
        executeBindingsOn(logoLayout);
    }

    @NonNull
    public static ActivityEmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEmailSignUpBinding)DataBindingUtil.<ActivityEmailSignUpBinding>inflate(inflater, R.layout.activity_email_sign_up, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmailSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailSignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(R.layout.activity_email_sign_up, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmailSignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailSignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose plain tag is not the activity_email_sign_up marker, including a root
        // already bound and cleared, makes this throw a RuntimeException naming the tag it had.
        if (!"layout/activity_email_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmailSignUpBinding(bindingComponent, view);
    }
}
