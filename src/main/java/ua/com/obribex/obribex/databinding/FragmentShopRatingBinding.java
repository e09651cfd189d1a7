/*
 * Holds the views of the order rating screen and copies three values from an OrderRate into its
 * header. setRate stores the rate and raises a dirty bit. Later the data binding runtime runs
 * executeBindings, which takes and clears the flags under the object's lock. It then walks
 * rate.order.shop and passes the date, logo URL and shop name to the header views. The other
 * public views are only located once in the constructor and are left for outside code to drive.
 * The static inflate and bind factories both end in the constructor.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.OrderRate;
import ua.com.obribex.obribex.ui.base.view.ShopRatingView;

/**
 * The rating sheet of an order. A rate fills the header (shop name, logo and order date); the
 * rating, the feedback and the order items are handled by RateFragment through the views found by
 * id.
 */
public class FragmentShopRatingBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that code reaches by field to its slot in the bindings array. Slots 4 to
     * 10 come from this table; slots 0 to 3 (root, shop name, order date, shop image) are the
     * bound views, found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rating_view, 4);
        sViewsWithIds.put(R.id.elements_list, 5);
        sViewsWithIds.put(R.id.rating_feedback, 6);
        sViewsWithIds.put(R.id.feedback_text, 7);
        sViewsWithIds.put(R.id.is_identified, 8);
        sViewsWithIds.put(R.id.send, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    // views
    public final RecyclerView elementsList;
    public final EditText feedbackText;
    public final CheckBox isIdentified;
    private final LinearLayout mboundView0;
    public final TextView orderDate;
    public final ContentLoadingProgressBar progress;
    public final CheckBox ratingFeedback;
    public final ShopRatingView ratingView;
    public final Button send;
    public final ImageView shopImage;
    public final TextView shopName;

    // variables
    private OrderRate mRate;

    // values
    /**
     * 0x1 rate, 0x2 full invalidation. Every bound view reads the rate, so both bits take the
     * same path.
     */
    private long mDirtyFlags = -1;

    public FragmentShopRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots, 0 to 10, match the highest index used here. Each cast below relies on the
        // layout placing the matching view type at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.elementsList = (RecyclerView) bindings[5];
        this.feedbackText = (EditText) bindings[7];
        this.isIdentified = (CheckBox) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the three header views were located by their tags, and each tag is cleared
        // once the view is stored.
        this.mboundView0.setTag(null);
        this.orderDate = (TextView) bindings[2];
        this.orderDate.setTag(null);
        this.progress = (ContentLoadingProgressBar) bindings[10];
        this.ratingFeedback = (CheckBox) bindings[6];
        this.ratingView = (ShopRatingView) bindings[4];
        this.send = (Button) bindings[9];
        this.shopImage = (ImageView) bindings[3];
        this.shopImage.setTag(null);
        this.shopName = (TextView) bindings[1];
        this.shopName.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first pass run even if setRate is never
        // called, in which case the header views get null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, so any pending rate bit is replaced. That
            // changes nothing, because 0x2 and 0x1 select the same branch in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after each
            // setRate or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 20 is the id this binding uses for the rate, the same one passed to
            // notifyPropertyChanged in setRate. Any other id returns false and leaves the binding
            // unchanged.
            case 20:
                setRate((OrderRate) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, so the views change on the next pass, not here. A null rate is
     * accepted and sends null values to the header on that pass.
     */
    public void setRate(OrderRate Rate) {
        this.mRate = Rate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public OrderRate getRate() {
        return mRate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields, so a change made inside an OrderRate after
        // setRate does not refresh the views; call setRate again with it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setRate that lands during this pass
        // therefore raises its bit again and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderRate.Order rateOrder = null;
        java.lang.String rateOrderCreatedAt = null;
        OrderRate.OrderShop rateOrderShop = null;
        java.lang.String rateOrderShopName = null;
        java.lang.String rateOrderShopThumbLogo = null;
        OrderRate rate = mRate;

        // 0x3 covers both bits: after setRate the flags are 0x1, after invalidateAll they are 0x2,
        // and either gives a non-zero result, so the reads below run for both.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each level of rate.order.shop is null-checked. A missing level leaves the texts
                // null and the logo at no_image.
                if (rate != null) {
                    // read rate.order
                    rateOrder = rate.getOrder();
                }


                if (rateOrder != null) {
                    // read rate.order.createdAt
                    rateOrderCreatedAt = rateOrder.getCreatedAt();
                    // read rate.order.shop
                    rateOrderShop = rateOrder.getShop();
                }


                if (rateOrderShop != null) {
                    // read rate.order.shop.name
                    rateOrderShopName = rateOrderShop.getName();
                    // read rate.order.shop.thumbLogo
                    rateOrderShopThumbLogo = rateOrderShop.getThumbLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three setters run together, with null wherever a level of the path was missing.
            // A rate without a shop therefore passes null for the name and logo instead of keeping
            // the values of an earlier rate.
            BindingAdapters.setDateWithTime(this.orderDate, rateOrderCreatedAt);
            BindingAdapters.loadImage(this.shopImage, rateOrderShopThumbLogo);
            TextViewBindingAdapter.setText(this.shopName, rateOrderShopName);
        }
    }

    /**
     * Overloads without a component pass the default one. The forms with root and attachToRoot
     * inflate through DataBindingUtil against a parent; the others inflate with no parent and go
     * through bind.
     */
    public static FragmentShopRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShopRatingBinding>inflate(inflater, R.layout.fragment_shop_rating, root, attachToRoot, bindingComponent);
    }

    public static FragmentShopRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopRatingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.fragment_shop_rating, null, false), bindingComponent);
    }

    public static FragmentShopRatingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. A view from any other layout, or with
        // no tag, fails here with RuntimeException before any cast.
        if (!"layout/fragment_shop_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopRatingBinding(bindingComponent, view);
    }
}
