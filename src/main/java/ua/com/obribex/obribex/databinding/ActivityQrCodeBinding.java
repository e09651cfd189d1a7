/*
 * Gives the QR code screen typed references to its toolbar, code image and refresh button. It
 * works from either a freshly inflated layout or an existing tagged root. The factory methods end
 * either in DataBindingUtil.inflate or in bind, which checks the root tag and then constructs the
 * binding. The constructor maps the root and three id-bearing views into a four-slot array. One
 * dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under the instance
 * lock; since nothing is bound, clearing it is all a rebind does.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;

/**
 * Binds R.layout.activity_qr_code: the user's QR code image and the button that renews it.
 */
public class ActivityQrCodeBinding extends ViewDataBinding {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map; each slot here must match the index cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    public final ImageView qrCodeImage;
    public final FloatingActionButton refreshFab;
    public final Toolbar toolbar;
    /**
     * Starts with all bits set, so the binding reports pending work before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view below is found by its id; only the root at slot 0 is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.qr_code_image, 2);
        sViewsWithIds.put(R.id.refresh_fab, 3);
    }

    public ActivityQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the layout binds no expressions.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then toolbar, image and fab at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Nulls the root's plain tag after mapping, so a later bind on this same view fails the
        // tag check.
        this.mboundView0.setTag(null);
        this.qrCodeImage = (ImageView) bindings[2];
        this.refreshFab = (FloatingActionButton) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the first full rebind as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag: a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind that consumes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero between an invalidateAll and the next executeBindings.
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
        // No observables are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the screen code sets every view itself.
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock, so a concurrent invalidateAll is
            // either consumed here or left set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params for the inflated view.
        return (ActivityQrCodeBinding)DataBindingUtil.<ActivityQrCodeBinding>inflate(inflater, R.layout.activity_qr_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_qr_code, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_qr_code carries this tag. Any other view throws.
        if (!"layout/activity_qr_code_0".equals(view.getTag())) {
            // This also throws for a root already bound once, because the constructor nulled its
            // tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrCodeBinding(bindingComponent, view);
    }
}
