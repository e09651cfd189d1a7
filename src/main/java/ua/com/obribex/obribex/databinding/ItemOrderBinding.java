/*
 * Fills one order row from an Order: shop name, logo and city name, the order date, the total
 * price as text and a rating bar. setOrder stores the order, sets a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the bits under the object's lock, walks order,
 * shop and city with null checks, and only then writes every view. The static inflate and bind
 * methods build the object from the item_order layout, and the constructor marks a full refresh so
 * the first pass fills all views.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Order;
import ua.com.obribex.obribex.data.model.OrderRate;

public class ItemOrderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Puts content_layout in slot 7 of the bindings array, so the view is reachable as a field
     * even though no expression writes to it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_layout, 7);
    }

    // views
    public final LinearLayoutCompat contentLayout;
    private final LinearLayoutCompat mboundView0;
    private final AppCompatRatingBar mboundView5;
    public final TextView orderDate;
    public final AppCompatTextView orderSum;
    public final TextView shopAddress;
    public final AppCompatImageView shopImage;
    public final TextView shopName;

    // variables
    private Order mOrder;

    // values
    private long mDirtyFlags = -1L;

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 to 6 hold the views that take bound values and 7 holds content_layout;
        // the casts below rely on this index layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayoutCompat) bindings[7];
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (AppCompatRatingBar) bindings[5];
        this.mboundView5.setTag(null);
        this.orderDate = (TextView) bindings[2];
        this.orderDate.setTag(null);
        this.orderSum = (AppCompatTextView) bindings[4];
        this.orderSum.setTag(null);
        this.shopAddress = (TextView) bindings[3];
        this.shopAddress.setTag(null);
        this.shopImage = (AppCompatImageView) bindings[6];
        this.shopImage.setTag(null);
        this.shopName = (TextView) bindings[1];
        this.shopName.setTag(null);
        setRootTag(root);
        // Schedules the first pass after every field is assigned, so executeBindings never meets a
        // view field that is still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags; any pending order bit is folded into the
                // full refresh, and either bit passes the 0x3 test in executeBindings.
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
            // 16 is the id this binding accepts for its order; any other id returns false so the
            // caller can tell the variable is not part of this layout.
            case 16 :
                setOrder((Order) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Set under the same lock executeBindings uses to copy and clear the flags, so a
            // change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside an Order after it is set appear only
        // after setOrder or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderCreatedAt = null;
        java.lang.String stringValueOfOrderTotalPrice = null;
        int orderTotalPrice = 0;
        int orderRateValue = 0;
        java.lang.String orderShopThumbLogo = null;
        java.lang.String orderShopName = null;
        Order order = mOrder;
        OrderRate.OrderShop orderShop = null;
        java.lang.String orderShopCityName = null;
        City orderShopCity = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null order leaves every string null and the numbers at 0, so the row shows
                // empty texts, a zero rating and a sum of "0".
                if (order != null) {
                    // read order.createdAt
                    orderCreatedAt = order.getCreatedAt();
                    // read order.totalPrice
                    orderTotalPrice = order.getTotalPrice();
                    // read order.rateValue
                    orderRateValue = order.getRateValue();
                    // read order.shop
                    orderShop = order.getShop();
                }
                // read String.valueOf(order.totalPrice)
                stringValueOfOrderTotalPrice = java.lang.String.valueOf(orderTotalPrice);


                if (orderShop != null) {
                    // read order.shop.thumbLogo
                    orderShopThumbLogo = orderShop.getThumbLogo();
                    // read order.shop.name
                    orderShopName = orderShop.getName();
                    // read order.shop.city
                    orderShopCity = orderShop.getCity();
                }


                // The city name is what shopAddress shows; a missing shop or city leaves it null
                // and the field empty.
                if (orderShopCity != null) {
                    // read order.shop.city.name
                    orderShopCityName = orderShopCity.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView5.setRating(orderRateValue);
            // The date and the logo go through BindingAdapters, so their formatting and image
            // loading are decided there.
            BindingAdapters.setDateWithTime(this.orderDate, orderCreatedAt);
            TextViewBindingAdapter.setText(this.orderSum, stringValueOfOrderTotalPrice);
            TextViewBindingAdapter.setText(this.shopAddress, orderShopCityName);
            BindingAdapters.loadImage(this.shopImage, orderShopThumbLogo);
            TextViewBindingAdapter.setText(this.shopName, orderShopName);
        }
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable
 DataBindingComponent bindingComponent) {
        // Inflating with no parent, then calling bind, runs the root tag check before the object
        // is built.
        return bind(inflater.inflate(ua.com.obribex.obribex.R.layout.item_order, null, false), bindingComponent);
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderBinding>inflate(inflater, ua.com.obribex.obribex.R.layout.item_order, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not the item_order root tag, including an untagged one, throws
        // before the constructor casts its children.
        if (!"layout/item_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderBinding(bindingComponent, view);
    }
}
