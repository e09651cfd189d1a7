/*
 * Binds the fragment_map layout and uses one Boolean variable to show or hide the rubrics list and
 * to choose the view pager's bottom margin. The constructor maps seven slots, clears the tags of
 * the root, list and pager, and then runs invalidateAll. setIsFragmentInViewPager, reached
 * directly or through setVariable id 12, stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, treats null as false, and then
 * applies the visibility and the margin. bind refuses views whose tag is not this layout's.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.MapView;

import ua.com.obribex.obribex.R;

public class FragmentMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 3 to 6 hold views with ids only; the rubrics list and pager sit in slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.my_location_enable_button_container, 4);
        sViewsWithIds.put(R.id.my_location_enable_button, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }

    /**
     * Bit 0x1 means the variable changed and 0x2 means a full invalidation; bits 0x4 to 0x20 are
     * only ever set in executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    public final MapView mapView;

    private final RelativeLayout mboundView0;

    public final Button myLocationEnableButton;

    public final CardView myLocationEnableButtonContainer;

    public final ContentLoadingProgressBar progress;

    public final RecyclerView rubricsRecyclerView;

    public final ViewPager viewPager;

    private Boolean mIsFragmentInViewPager;

    public FragmentMapBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Seven slots: root 0, list 1, pager 2, and the four id views 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mapView = (MapView) bindings[3];

        this.mboundView0 = (RelativeLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.myLocationEnableButton = (Button) bindings[5];

        this.myLocationEnableButtonContainer = (CardView) bindings[4];

        this.progress = (ContentLoadingProgressBar) bindings[6];

        this.rubricsRecyclerView = (RecyclerView) bindings[1];

        this.rubricsRecyclerView.setTag(null);

        this.viewPager = (ViewPager) bindings[2];

        this.viewPager.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // The 0x2 bit alone satisfies the 0x3 test in executeBindings.
            mDirtyFlags = 0x2;

        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return mDirtyFlags != 0;

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        switch (variableId) {

            // Only id 12 is accepted; any other id returns false.
            case 12: {

                setIsFragmentInViewPager((Boolean) variable);

                variableSet = true;

                break;

            }
            default: {

                variableSet = false;

            }
        }
        return variableSet;
    }

    public void setIsFragmentInViewPager(Boolean isFragmentInViewPager) {

        this.mIsFragmentInViewPager = isFragmentInViewPager;

        synchronized (this) {

            mDirtyFlags |= 0x1;

        }

        // Notifies listeners of property 12, the same id setVariable maps to this value.
        notifyPropertyChanged(12);

        super.requestRebind();

    }
    public Boolean getIsFragmentInViewPager() {

        return mIsFragmentInViewPager;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Reading and clearing in one locked step means a change that arrives during the run
            // raises a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        float viewPagerLayoutMarginBottom = 0f;

        final Boolean isFragmentInViewPager = mIsFragmentInViewPager;

        // This starting value is only kept if the block below is skipped, and then the view is not
        // touched.
        int rubricsRecyclerViewVISIBLEGONE = 0x0;

        if ((dirtyFlags & 0x3) != 0) {

            // null is treated as false
            boolean isFragmentInViewPagerUnboxed = DynamicUtil.safeUnbox(isFragmentInViewPager);

            // This repeats the outer test; the bits it adds record the branch taken in the local
            // dirtyFlags only, and mDirtyFlags is not changed.
            if ((dirtyFlags & 0x3) != 0) {

                if (isFragmentInViewPagerUnboxed) {

                    dirtyFlags |= 0x8 | 0x20;

                } else  {

                    dirtyFlags |= 0x4 | 0x10;

                }

            }

            // For example, true gives the marginBottomIfInViewPager dimension and VISIBLE, while
            // false or null gives marginBottomNotInViewPager and GONE.
            if (isFragmentInViewPagerUnboxed) {

                // getDimension returns the resource value as a float in pixels for the current
                // display.
                viewPagerLayoutMarginBottom = this.viewPager.getResources().getDimension(R.dimen.marginBottomIfInViewPager);

            } else  {

                viewPagerLayoutMarginBottom = this.viewPager.getResources().getDimension(R.dimen.marginBottomNotInViewPager);

            }

            rubricsRecyclerViewVISIBLEGONE = isFragmentInViewPagerUnboxed ? View.VISIBLE : View.GONE;

        }

        // Writes to the views only when the values were just computed above, which is whenever bit
        // 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3) != 0) {

            this.rubricsRecyclerView.setVisibility(rubricsRecyclerViewVISIBLEGONE);

            // The computed bottom margin is passed to BindingAdapters.setMargin for the pager.
            BindingAdapters.setMargin(this.viewPager, viewPagerLayoutMarginBottom);

        }
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot,

                DataBindingUtil.getDefaultComponent());

    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {

        return (FragmentMapBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_map, root, attachToRoot, bindingComponent);

    }

    public static FragmentMapBinding inflate(LayoutInflater inflater) {

        return inflate(inflater,

                DataBindingUtil.getDefaultComponent());

    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {

        // Inflates with no parent and then calls bind, so the tag check also applies on this path.
        return bind(inflater.inflate(R.layout.fragment_map, null, false), bindingComponent);

    }

    public static FragmentMapBinding bind(View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());

    }

    public static FragmentMapBinding bind(View view, DataBindingComponent bindingComponent) {

        // A view inflated from another layout fails this tag comparison and throws
        // RuntimeException.
        if (!"layout/fragment_map_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new FragmentMapBinding(bindingComponent, view);

    }

}
