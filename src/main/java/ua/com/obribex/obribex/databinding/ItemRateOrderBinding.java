/*
 * Fills a row of an order being rated from an OrderRate.TradeItem: the item's name in the title
 * and its price as text. setItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock, reads name and price with a null
 * check, and writes both views. The static inflate and bind methods build the object from
 * item_rate_order, and the constructor starts with a full refresh.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.data.model.OrderRate;

public class ItemRateOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final AppCompatTextView itemPrice;
    private final RelativeLayout mboundView0;
    public final TextView title;

    // variables
    private OrderRate.TradeItem mItem;

    // values
    private long mDirtyFlags = -1L;

    public ItemRateOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the price view and 2 the title; the casts rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemPrice = (AppCompatTextView) bindings[1];
        this.itemPrice.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replacing the flags with 0x2 folds in any pending item bit, since either one
                // triggers the same full pass.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 13 is the id accepted for the trade item; anything else returns false.
            case 13 :
                setItem((OrderRate.TradeItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(OrderRate.TradeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings holds while copying and clearing, so a
            // change during a pass survives to the next.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public OrderRate.TradeItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched; a change inside the item appears only after setItem or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfItemPrice = null;
        java.lang.String itemName = null;
        int itemPrice = 0;
        OrderRate.TradeItem item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and the price stays 0, so the row shows an
                // empty title and "0".
                if (item != null) {
                    // read item.price
                    itemPrice = item.getPrice();
                    // read item.name
                    itemName = item.getName();
                }
                // read String.valueOf(item.price)
                stringValueOfItemPrice = java.lang.String.valueOf(itemPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.itemPrice, stringValueOfItemPrice);
            TextViewBindingAdapter.setText(this.title, itemName);
        }
    }

    @NonNull
    public static ItemRateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable
 DataBindingComponent bindingComponent) {
        // Inflating with no parent passes through bind and its tag check.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.item_rate_order, null, false), bindingComponent);
    }
    public static ItemRateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRateOrderBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_rate_order, root, attachToRoot, bindingComponent);
    }
    public static ItemRateOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRateOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the item_rate_order root is accepted; any other throws before the
        // constructor casts its children.
        if (!"layout/item_rate_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRateOrderBinding(bindingComponent, view);
    }
}
