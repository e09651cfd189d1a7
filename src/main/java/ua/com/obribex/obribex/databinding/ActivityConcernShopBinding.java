/*
 * Exposes the concern shop screen's app bar, toolbar, tabs, pager and error view as final fields.
 * Construction fills six slots via mapBindings from the id table and casts each one. It then
 * clears the root's layout tag, stores the binding on the root and calls invalidateAll. Every
 * rebind only zeroes the dirty flag, because the layout holds no bound expressions. The inflate
 * overloads taking a parent and an attach flag go through DataBindingUtil.inflate; the others
 * inflate detached and pass through bind.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.base.view.NoBonusesView;

/**
 * Binds R.layout.activity_concern_shop: the app bar with toolbar and tabs over the page pager, and
 * the error view, hidden until loading fails.
 */
public class ActivityConcernShopBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by every instance and built once when the class loads.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appBarLayout;
    public final NoBonusesView errorLayout;
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /**
     * A value of -1 sets all bits, so the binding counts as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Every view below is found by its id; only the root at slot 0 is found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
    }

    public ActivityConcernShopBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields: the layout binds no expressions.
        super(bindingComponent, root, 0);
        // Six slots: the root and five ids, with error_layout highest at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // For example, R.id.app_bar_layout is slot 1, so bindings[1] becomes appBarLayout; toolbar
        // follows at 2 and tab_layout at 3.
        this.appBarLayout = (AppBarLayout) bindings[1];
        // The cast needs error_layout to be declared as a NoBonusesView in the layout.
        this.errorLayout = (NoBonusesView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag means bind(view) on this root throws if called again.
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.viewPager = (ViewPager) bindings[4];
        // Stores this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag: a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Queues a single executeBindings; further calls before it runs do not queue more.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock guards the 64-bit flag, which is not read atomically without it.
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
        // Always false: no fields are observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the screen code sets every view itself.
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing inside one lock keeps a concurrent invalidateAll from being
            // cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityConcernShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcernShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConcernShopBinding)DataBindingUtil.<ActivityConcernShopBinding>inflate(inflater, R.layout.activity_concern_shop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityConcernShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcernShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent and not attached; bind validates its tag.
        return bind(inflater.inflate(R.layout.activity_concern_shop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityConcernShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConcernShopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_concern_shop carries this tag. Any other view throws.
        if (!"layout/activity_concern_shop_0".equals(view.getTag())) {
            // Shows the tag actually found, which is null for an untagged view.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConcernShopBinding(bindingComponent, view);
    }
}
