/*
 * Gives typed access to every view of the activity_detail layout and ties them into the
 * data-binding runtime. The static id table assigns each view with an id to a slot. The
 * constructor has mapBindings walk the view tree into an array of 42 slots and casts each slot to
 * its field. Every inflate and bind path ends in the constructor, and a root view enters only if
 * its tag equals the activity_detail marker. The layout declares no variables and watches no
 * fields, so the dirty flags only ever carry one full-invalidation bit, and a binding pass just
 * clears it.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.base.view.NoBonusesView;
import ua.com.obribex.obribex.ui.concern.view.AddressAccordion;
import ua.com.obribex.obribex.ui.po.detail.LoadingImageView;
import ua.com.obribex.obribex.ui.po.detail.SocialSharingView;

public class ActivityDetailBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings creates no nested
     * bindings here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that mapBindings
     * finds by id rather than by a binding tag; slot 0 is absent because the root fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is final and set once in the constructor from its slot, for example
     * addressAccordion from slot 22; the cast there must match the view type in the layout.
     */
    public final AddressAccordion addressAccordion;
    public final Toolbar appDetailBar;
    public final ImageView backCallImage;
    public final Button buttonBuy;
    public final FrameLayout detailInfo;
    public final NoBonusesView errorLayout;
    public final LoadingImageView imageCircleLoading;
    public final ImageView imageConcernLogo;
    public final ImageView imageFavorite;
    public final ImageView imageLink;
    public final ImageView imageLinkBonuses;
    public final ImageView imagePo;
    public final ImageView imagePoType;
    public final FrameLayout layoutBonuses;
    public final LinearLayout layoutBuy;
    public final LinearLayout layoutConcern;
    public final FrameLayout layoutImage;
    public final LinearLayout layoutOptions;
    public final LinearLayout layoutPlace;
    public final LinearLayout layoutPrice;
    public final CircleProgressBar layoutProgress;
    public final LinearLayout loadingLayout;
    public final TextView messageBanner;
    public final ImageView phoneImage;
    public final TextView purchaseCount;
    public final Button retryButton;
    public final SocialSharingView socialSharingView;
    public final TextView textBonusAmount;
    public final TextView textCallback;
    public final TextView textConcernName;
    public final TextView textCondition;
    public final TextView textDescription;
    public final TextView textOldPrice;
    public final TextView textPhone;
    public final TextView textPlace;
    public final TextView textPoType;
    public final TextView textPrice;
    public final TextView textTime;
    public final TextView textTouch;
    public final TextView textWebPage;
    public final ImageView webImage;
    /**
     * Root of the layout, found in slot 0; kept private because callers reach the root through
     * getRoot() of the base class.
     */
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set so an object counts as pending from the moment it exists;
     * invalidateAll then narrows it to 0x1, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1 through 41 with no gaps; with the root in slot 0 that makes exactly the
        // 42 slots the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_bar, 1);
        sViewsWithIds.put(R.id.text_old_price, 2);
        sViewsWithIds.put(R.id.text_po_type, 3);
        sViewsWithIds.put(R.id.image_po_type, 4);
        sViewsWithIds.put(R.id.message_banner, 5);
        sViewsWithIds.put(R.id.detail_info, 6);
        sViewsWithIds.put(R.id.layout_image, 7);
        sViewsWithIds.put(R.id.image_po, 8);
        sViewsWithIds.put(R.id.layout_options, 9);
        sViewsWithIds.put(R.id.text_phone, 10);
        sViewsWithIds.put(R.id.text_callback, 11);
        sViewsWithIds.put(R.id.text_web_page, 12);
        sViewsWithIds.put(R.id.image_link_bonuses, 13);
        sViewsWithIds.put(R.id.web_image, 14);
        sViewsWithIds.put(R.id.phone_image, 15);
        sViewsWithIds.put(R.id.back_call_image, 16);
        sViewsWithIds.put(R.id.text_time, 17);
        sViewsWithIds.put(R.id.image_favorite, 18);
        sViewsWithIds.put(R.id.layout_concern, 19);
        sViewsWithIds.put(R.id.image_concern_logo, 20);
        sViewsWithIds.put(R.id.text_concern_name, 21);
        sViewsWithIds.put(R.id.address_accordion, 22);
        sViewsWithIds.put(R.id.layout_place, 23);
        sViewsWithIds.put(R.id.text_place, 24);
        sViewsWithIds.put(R.id.layout_price, 25);
        sViewsWithIds.put(R.id.text_price, 26);
        sViewsWithIds.put(R.id.text_description, 27);
        sViewsWithIds.put(R.id.layout_bonuses, 28);
        sViewsWithIds.put(R.id.image_circle_loading, 29);
        sViewsWithIds.put(R.id.text_bonus_amount, 30);
        sViewsWithIds.put(R.id.image_link, 31);
        sViewsWithIds.put(R.id.text_touch, 32);
        sViewsWithIds.put(R.id.text_condition, 33);
        sViewsWithIds.put(R.id.social_sharing_view, 34);
        sViewsWithIds.put(R.id.layout_buy, 35);
        sViewsWithIds.put(R.id.button_buy, 36);
        sViewsWithIds.put(R.id.purchase_count, 37);
        sViewsWithIds.put(R.id.loading_layout, 38);
        sViewsWithIds.put(R.id.layout_progress, 39);
        sViewsWithIds.put(R.id.retry_button, 40);
        sViewsWithIds.put(R.id.error_layout, 41);
    }

    /**
     * Passes 0 to the base class as the number of observed local fields, since nothing here is
     * watched. mapBindings returns an array of 42 entries indexed by the slots in the table; a
     * slot whose view has the wrong type makes its cast throw ClassCastException.
     */
    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.addressAccordion = (AddressAccordion) bindings[22];
        this.appDetailBar = (Toolbar) bindings[1];
        this.backCallImage = (ImageView) bindings[16];
        this.buttonBuy = (Button) bindings[36];
        this.detailInfo = (FrameLayout) bindings[6];
        this.errorLayout = (NoBonusesView) bindings[41];
        this.imageCircleLoading = (LoadingImageView) bindings[29];
        this.imageConcernLogo = (ImageView) bindings[20];
        this.imageFavorite = (ImageView) bindings[18];
        this.imageLink = (ImageView) bindings[31];
        this.imageLinkBonuses = (ImageView) bindings[13];
        this.imagePo = (ImageView) bindings[8];
        this.imagePoType = (ImageView) bindings[4];
        this.layoutBonuses = (FrameLayout) bindings[28];
        this.layoutBuy = (LinearLayout) bindings[35];
        this.layoutConcern = (LinearLayout) bindings[19];
        this.layoutImage = (FrameLayout) bindings[7];
        this.layoutOptions = (LinearLayout) bindings[9];
        this.layoutPlace = (LinearLayout) bindings[23];
        this.layoutPrice = (LinearLayout) bindings[25];
        this.layoutProgress = (CircleProgressBar) bindings[39];
        this.loadingLayout = (LinearLayout) bindings[38];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag held the layout marker that bind checks; clearing it means a second
        // bind on the same view fails that check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.messageBanner = (TextView) bindings[5];
        this.phoneImage = (ImageView) bindings[15];
        this.purchaseCount = (TextView) bindings[37];
        this.retryButton = (Button) bindings[40];
        this.socialSharingView = (SocialSharingView) bindings[34];
        this.textBonusAmount = (TextView) bindings[30];
        this.textCallback = (TextView) bindings[11];
        this.textConcernName = (TextView) bindings[21];
        this.textCondition = (TextView) bindings[33];
        this.textDescription = (TextView) bindings[27];
        this.textOldPrice = (TextView) bindings[2];
        this.textPhone = (TextView) bindings[10];
        this.textPlace = (TextView) bindings[24];
        this.textPoType = (TextView) bindings[3];
        this.textPrice = (TextView) bindings[26];
        this.textTime = (TextView) bindings[17];
        this.textTouch = (TextView) bindings[32];
        this.textWebPage = (TextView) bindings[12];
        this.webImage = (ImageView) bindings[14];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        // Runs last, after every field is set, so the first scheduled pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with the single 0x1 bit under the lock rather than OR-ing it in;
        // requestRebind then schedules executeBindings for later instead of running it now.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until the first executeBindings clears the flags; reading
        // inside the lock sees a concurrent invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected and false tells the
        // caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the constructor, no change notification can arrive
        // here, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidation that arrives during a
        // pass sets a fresh bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root so the inflated layout gets layout params from it; attachToRoot decides
        // whether the view is also added to root.
        return (ActivityDetailBinding)DataBindingUtil.<ActivityDetailBinding>inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the overload below but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so layout params from the root element
        // are not applied; the result still goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        // Uses the default component and the same tag check as the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose plain tag equals the activity_detail marker. A view from
        // another layout, or one already bound whose tag the constructor cleared, throws a
        // RuntimeException naming the tag, for example "view tag isn't correct on view:null".
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
    
}
