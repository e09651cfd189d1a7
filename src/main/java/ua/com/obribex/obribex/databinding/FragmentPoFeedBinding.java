/*
 * Wraps an inflated fragment_po_feed tree and exposes three views: messageBanner, a plain
 * RecyclerView for rubrics and a SuperRecyclerView for promo objects. Every static inflate or bind
 * path ends in the constructor, which maps these views into slots 1 to 3 with the root in slot 0,
 * ties the binding to the root and requests a first pass. No expressions are bound, so mDirtyFlags
 * is the only state, guarded by the instance lock in the flag methods.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import ua.com.obribex.obribex.R;

/**
 * The promo feed: an unconfirmed-city banner (hidden at first, closed by its right-hand
 * drawable), a horizontal rubrics strip and the promo objects list.
 */
public class FragmentPoFeedBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order given here, not field order. For example, rubrics_recycler_view
        // is slot 2 and promo_recycler_view slot 3, matching the casts below.
        sViewsWithIds.put(R.id.message_banner, 1);
        sViewsWithIds.put(R.id.rubrics_recycler_view, 2);
        // The highest index, 3, sets the array size of 4 in the constructor.
        sViewsWithIds.put(R.id.promo_recycler_view, 3);
    }

    // views
    private final LinearLayout mboundView0;
    public final TextView messageBanner;
    public final SuperRecyclerView promoRecyclerView;
    public final RecyclerView rubricsRecyclerView;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public FragmentPoFeedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root 0, banner 1, rubrics 2, promo 3. Adding a view means raising this
        // number.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag so a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);
        this.messageBanner = (TextView) bindings[1];
        this.promoRecyclerView = (SuperRecyclerView) bindings[3];
        // This cast and the SuperRecyclerView cast on bindings[3] depend on the slot numbers
        // above. Swapping the indices would make one of the casts throw.
        this.rubricsRecyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // The first pass this schedules moves mDirtyFlags from -1 to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the value 1 is used. Any nonzero flag makes hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // False leaves the flags alone. The super call registered zero observed fields, so nothing
        // is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock, so a flag set by a concurrent invalidateAll is
            // not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentPoFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPoFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root.
        return DataBindingUtil.<FragmentPoFeedBinding>inflate(inflater, R.layout.fragment_po_feed, root, attachToRoot, bindingComponent);
    }

    public static FragmentPoFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPoFeedBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attach, so the layout root itself reaches bind.
        return bind(inflater.inflate(R.layout.fragment_po_feed, null, false), bindingComponent);
    }

    public static FragmentPoFeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPoFeedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than the fragment_po_feed root's throws, and the message includes the tag.
        // A root whose tag an earlier binding cleared also throws.
        if (!"layout/fragment_po_feed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPoFeedBinding(bindingComponent, view);
    }
}
