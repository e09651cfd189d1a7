/*
 * Exposes the views of layout item_shop_inner as fields: a logo image, title, address and
 * offer-count texts, and a follow button, all under a linear-layout root. The layout binds no
 * values, so the flag methods only track whether a pass is pending, and a pass just clears the
 * flag. Instances come from the static inflate or bind methods. bind refuses any root whose tag is
 * not item_shop_inner's.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;

/**
 * A shop row inside a concern page. ShopInnerView fills every view itself.
 */
public class ItemShopInnerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_logo, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_address, 3);
        sViewsWithIds.put(R.id.text_offers_count, 4);
        sViewsWithIds.put(R.id.btn_follow, 5);
    }

    // views
    public final Button btnFollow;
    public final ImageView imageLogo;
    private final LinearLayout mboundView0;
    public final TextView textAddress;
    public final TextView textOffersCount;
    public final TextView textTitle;

    // values
    /**
     * Bit 0x1 is the only flag: a full rebind. -1 keeps hasPendingBindings true until the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ItemShopInnerBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed-field slots, since no variable is declared.
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnFollow = (Button) bindings[5];
        this.imageLogo = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other five views are reached through their ids.
        this.mboundView0.setTag(null);
        this.textAddress = (TextView) bindings[3];
        this.textOffersCount = (TextView) bindings[4];
        this.textTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag; invalidateAll then requests a pass whose only effect is to
            // clear it.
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
        // Nothing is registered for observation, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemShopInnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopInnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemShopInnerBinding>inflate(inflater, R.layout.item_shop_inner, root, attachToRoot, bindingComponent);
    }

    public static ItemShopInnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopInnerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then wrapped by bind after its tag check.
        return bind(inflater.inflate(R.layout.item_shop_inner, null, false), bindingComponent);
    }

    public static ItemShopInnerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemShopInnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a view with no tag throws this exception rather than a
        // NullPointerException.
        if (!"layout/item_shop_inner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopInnerBinding(bindingComponent, view);
    }
}
