/*
 * Wraps the activity_sign_up layout, which includes a logo layout and a no-connection layout, each
 * with its own child binding. The constructor maps the tree into thirteen slots, stores the plain
 * views and the two child bindings, and calls invalidateAll, which refreshes the children as well.
 * When a child reports a change, onFieldChange sets that child's bit in mDirtyFlags.
 * hasPendingBindings also checks each child's own pending work, and executeBindings clears the
 * flags and runs both children. Instances come from inflate or bind, and bind rejects any root
 * whose tag is not this layout's.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ua.com.obribex.obribex.R;

public class ActivitySignUpBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total. The two includes hang off the root (slot 0) at slots 1 and 2,
        // and their names and layout resources are listed in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"logo_layout", "no_connection_layout"},
            new int[] {1, 2},
            new int[] {ua.com.obribex.obribex.R.layout.logo_layout, ua.com.obribex.obribex.R.layout.no_connection_layout});
        sViewsWithIds = new SparseIntArray();
        // The view ids fill slots 3 to 12, after the root and the two includes.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.layout_progress, 4);
        sViewsWithIds.put(R.id.contact_layout, 5);
        sViewsWithIds.put(R.id.feedback_text, 6);
        sViewsWithIds.put(R.id.advertisers_text, 7);
        sViewsWithIds.put(R.id.email_register_text, 8);
        sViewsWithIds.put(R.id.social_login_layout, 9);
        sViewsWithIds.put(R.id.gp_image, 10);
        sViewsWithIds.put(R.id.fb_image, 11);
        sViewsWithIds.put(R.id.vk_image, 12);
    }
    // views
    public final android.widget.TextView advertisersText;
    public final android.support.v7.widget.AppCompatImageView background;
    public final android.support.v7.widget.LinearLayoutCompat contactLayout;
    public final android.widget.TextView emailRegisterText;
    public final android.widget.ImageView fbImage;
    public final android.widget.TextView feedbackText;
    public final android.widget.ImageView gpImage;
    public final android.widget.LinearLayout layoutProgress;
    public final LogoLayoutBinding logoLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final NoConnectionLayoutBinding noConnection;
    public final android.widget.LinearLayout socialLoginLayout;
    public final android.widget.ImageView vkImage;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It sits above the child bits 0x1 (logo) and 0x2 (no
                // connection).
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so the whole tree rebinds and not only this level.
        logoLayout.invalidateAll();
        noConnection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if this binding's own flags are set or either child has any; the own
        // flags are checked first, under the lock.
        if (logoLayout.hasPendingBindings()) {
            return true;
        }
        if (noConnection.hasPendingBindings()) {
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
        // Local field 0 is the logo child and 1 is the no-connection child. Any other id returns
        // false, so the change is not reported as handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLogoLayout((LogoLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNoConnection((NoConnectionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogoLayout(LogoLayoutBinding object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. It sets bit 0x1 and returns true to report the change as
            // handled.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeNoConnection(NoConnectionLayoutBinding object, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // Same as the logo case but with bit 0x2. For example, a logo change
                        // followed by this one leaves mDirtyFlags at 0x3.
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Both children are then run no
            // matter which bits were set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets each child apply its own pending changes within this same pass.
        executeBindingsOn(logoLayout);
        executeBindingsOn(noConnection);
    }

    public ActivitySignUpBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.advertisersText = (android.widget.TextView) bindings[7];
        this.background = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.contactLayout = (android.support.v7.widget.LinearLayoutCompat) bindings[5];
        this.emailRegisterText = (android.widget.TextView) bindings[8];
        this.fbImage = (android.widget.ImageView) bindings[11];
        this.feedbackText = (android.widget.TextView) bindings[6];
        this.gpImage = (android.widget.ImageView) bindings[10];
        this.layoutProgress = (android.widget.LinearLayout) bindings[4];
        // Included layouts come back already bound, so these two slots hold child binding objects
        // rather than views.
        this.logoLayout = (LogoLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag below ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.noConnection = (NoConnectionLayoutBinding) bindings[2];
        this.socialLoginLayout = (android.widget.LinearLayout) bindings[9];
        this.vkImage = (android.widget.ImageView) bindings[12];
        setRootTag(root);
        // This must come after both children are assigned, because invalidateAll calls into them.
        invalidateAll();
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySignUpBinding)android.databinding.DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before the constructor runs.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.activity_sign_up, null, false), bindingComponent);
    }
    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivitySignUpBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout has a different tag, and a RuntimeException names
        // that tag.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
    public static ActivitySignUpBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
