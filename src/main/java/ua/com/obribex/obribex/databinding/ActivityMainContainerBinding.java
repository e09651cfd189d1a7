/*
 * Wraps the activity_main_container layout. The constructor maps the inflated view tree into an
 * array by index, stores each typed view in a public final field, and then calls invalidateAll, so
 * the first executeBindings pass marks the QR-code button. The layout declares no variables, so
 * setVariable and onFieldChange report nothing handled, and the only dirty bit is the one
 * invalidateAll sets. Every static inflate and bind path ends in the constructor, and bind refuses
 * a root whose tag does not match this layout.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ua.com.obribex.obribex.R;

public class ActivityMainContainerBinding extends ViewDataBinding  {

    /**
     * There are no included layouts here, so mapBindings resolves views only through the id table
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the drawer root and the
        // QR-code button, are not in this table, so the ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.main_container_view_pager, 5);
        sViewsWithIds.put(R.id.nav_view, 6);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBar;
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v4.view.ViewPager mainContainerViewPager;
    public final android.support.design.widget.NavigationView navView;
    public final android.support.design.widget.FloatingActionButton qrCodeFab;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; setting it tells executeBindings to redo
                // its single binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to clear them, so
            // this check cannot see a half-finished rebind from another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change made while the
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Puts Boolean true in the button's tag whenever the full-refresh bit is set, which
            // after construction means the first pass.
            this.qrCodeFab.setTag(true);
        }
    }

    public ActivityMainContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the button at 1, and ids 2 to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag below then ties this binding
        // to the root view.
        this.drawerLayout.setTag(null);
        this.mainContainerViewPager = (android.support.v4.view.ViewPager) bindings[5];
        this.navView = (android.support.design.widget.NavigationView) bindings[6];
        this.qrCodeFab = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.qrCodeFab.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        setRootTag(root);
        // This must follow the field assignments, because the rebind it requests writes to
        // qrCodeFab.
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The parent and attachToRoot are passed to DataBindingUtil, which does both the inflation and
     * the binding, so layout params can come from the parent.
     */
    public static ActivityMainContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainContainerBinding)android.databinding.DataBindingUtil.<ActivityMainContainerBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.activity_main_container, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainContainerBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the root through bind so its tag is
        // checked.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.activity_main_container, null, false), bindingComponent);
    }
    public static ActivityMainContainerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }


    public static ActivityMainContainerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and gets a
        // RuntimeException that names that tag.
        if (!"layout/activity_main_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainContainerBinding(bindingComponent, view);
    }
    public static ActivityMainContainerBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
