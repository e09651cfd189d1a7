/*
 * Exposes the five rating faces of the shop rating layout as public AppCompatImageView fields,
 * with a private LinearLayout root. The static inflate and bind calls create the binding, and bind
 * first checks that the root carries this layout's tag. The constructor maps the faces in one
 * pass, registers on the root and requests a rebind; that rebind sets nothing and only resets the
 * dirty flags.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;

/**
 * Five rating faces, from very dissatisfied to very satisfied. ShopRatingView tints and
 * handles them.
 */
public class ViewShopRatingBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 5, very_dissatisfied to very_satisfied, so each face's slot is its
        // position on that scale; neutral is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.very_dissatisfied, 1);
        sViewsWithIds.put(R.id.dissatisfied, 2);
        sViewsWithIds.put(R.id.neutral, 3);
        sViewsWithIds.put(R.id.satisfied, 4);
        sViewsWithIds.put(R.id.very_satisfied, 5);
    }

    // views
    public final AppCompatImageView dissatisfied;
    private final LinearLayout mboundView0;
    public final AppCompatImageView neutral;
    public final AppCompatImageView satisfied;
    public final AppCompatImageView veryDissatisfied;
    public final AppCompatImageView verySatisfied;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ViewShopRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five faces. All five are cast to AppCompatImageView, so each
        // face in the layout must be that class or a subclass, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dissatisfied = (AppCompatImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this, bind no longer accepts the view, so one root gets at most one binding
        // through bind.
        this.mboundView0.setTag(null);
        this.neutral = (AppCompatImageView) bindings[3];
        this.satisfied = (AppCompatImageView) bindings[4];
        this.veryDissatisfied = (AppCompatImageView) bindings[1];
        this.verySatisfied = (AppCompatImageView) bindings[5];
        // Stores the binding on the root so DataBindingUtil.getBinding returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag, so assignment stands in for OR-ing bits together.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, and asks for a pass on a later frame instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until a pass, and again after every invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent invalidateAll from slipping in
            // between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ViewShopRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShopRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate finds the binding class from the layout id and returns it typed
        // as this class.
        return DataBindingUtil.<ViewShopRatingBinding>inflate(inflater, R.layout.view_shop_rating, root, attachToRoot, bindingComponent);
    }

    public static ViewShopRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShopRatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row of faces has no LayoutParams until it is added to
        // one.
        return bind(inflater.inflate(R.layout.view_shop_rating, null, false), bindingComponent);
    }

    public static ViewShopRatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewShopRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Example: binding the same root twice fails here the second time, because the constructor
        // set its tag to null.
        if (!"layout/view_shop_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShopRatingBinding(bindingComponent, view);
    }
}
