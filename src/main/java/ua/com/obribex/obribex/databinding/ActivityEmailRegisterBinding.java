/*
 * Gives typed access to the activity_email_register layout: three input layouts with their edit
 * texts, a background image, a register button, and a nested LogoLayoutBinding for the included
 * logo_layout. The constructor fills 11 slots through mapBindings. The include table makes the
 * nested binding in slot 2 inside the container in slot 1. invalidateAll, hasPendingBindings and
 * executeBindings all forward to logoLayout. A change reported by logoLayout sets bit 0x1 and
 * schedules a pass. No variables are declared, so setVariable rejects every id.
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
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ua.com.obribex.obribex.R;

public class ActivityEmailRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView background;
    public final TextInputLayout cityLayout;
    public final TextInputEditText cityText;
    public final TextInputLayout emailLayout;
    public final TextInputEditText emailText;
    /**
     * Nested binding owned by this one; its invalidation, pending state and binding passes are
     * driven from the methods below rather than on its own.
     */
    public final LogoLayoutBinding logoLayout;
    private final RelativeLayout mboundView0;
    private final RelativeLayout mboundView1;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText passwordText;
    public final AppCompatButton registerButton;
    /**
     * Bit 0x1 marks a change reported by logoLayout and bit 0x2 a full invalidation; -1 sets both,
     * so a new object counts as pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // In the container at slot 1, the included view tagged logo_layout is inflated from
        // R.layout.logo_layout and becomes a LogoLayoutBinding in slot 2, which the constructor
        // casts.
        sIncludes.setIncludes(1, new String[] {"logo_layout"}, new int[] {2}, new int[] {R.layout.logo_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 through 10 are found by id; with the root in 0, the container in 1 and the
        // include in 2, they fill all 11 slots.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.register_button, 4);
        sViewsWithIds.put(R.id.city_layout, 5);
        sViewsWithIds.put(R.id.city_text, 6);
        sViewsWithIds.put(R.id.password_layout, 7);
        sViewsWithIds.put(R.id.password_text, 8);
        sViewsWithIds.put(R.id.email_layout, 9);
        sViewsWithIds.put(R.id.email_text, 10);
    }

    public ActivityEmailRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves one observed local field, id 0, which onFieldChange routes to logoLayout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.background = (AppCompatImageView) bindings[3];
        this.cityLayout = (TextInputLayout) bindings[5];
        this.cityText = (TextInputEditText) bindings[6];
        this.emailLayout = (TextInputLayout) bindings[9];
        this.emailText = (TextInputEditText) bindings[10];
        this.logoLayout = (LogoLayoutBinding) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0 and 1 were found through their tags; clearing them frees the plain tags, and
        // because the root's marker is gone a repeat bind on it fails.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[7];
        this.passwordText = (TextInputEditText) bindings[8];
        this.registerButton = (AppCompatButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Leaves only the full-invalidation bit 0x2, dropping any pending 0x1. It then
                // invalidates logoLayout too, so a full refresh also reaches the included views
                // before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work inside the include counts as pending here, because executeBindings is what
        // runs it.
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
        // Only local field 0 is registered, per the constructor's count of 1; any other id returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoLayout((LogoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoLayout(LogoLayoutBinding LogoLayout, int fieldId) {
        // fieldId 0 ORs in 0x1 and returns true, which makes the base class schedule a rebind; any
        // other fieldId leaves the flags as they are.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings on every pass, after the flags are cleared, whatever
        // bits were set.
        executeBindingsOn(logoLayout);
    }

    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEmailRegisterBinding)DataBindingUtil.<ActivityEmailRegisterBinding>inflate(inflater, R.layout.activity_email_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(R.layout.activity_email_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityEmailRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEmailRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's plain tag equals the activity_email_register
        // marker; an already bound root fails because its tag was cleared.
        if (!"layout/activity_email_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmailRegisterBinding(bindingComponent, view);
    }
}
