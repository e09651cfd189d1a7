/*
 * Binds the shop info layout: it holds the layout's views and pushes a DetailShop plus seven
 * Boolean and Drawable variables into them. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock and schedules a rebind. executeBindings then takes and
 * clears those bits, recomputes only the values whose inputs changed, and sets them on the views.
 * While it runs, extra bits record which side of each null or empty check was taken, so later
 * steps read only the shop fields that branch needs. Instances come from the static inflate and
 * bind methods, and the constructor schedules a full first bind.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.ui.base.view.NoScrollTextView;

public class FragmentShopInfoBinding extends ViewDataBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that have no binding expression;
     * mapBindings finds these by id, which fills slots 21 to 28 without any binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_phone, 21);
        sViewsWithIds.put(R.id.text_site, 22);
        sViewsWithIds.put(R.id.install_shortcut, 23);
        sViewsWithIds.put(R.id.open_direction, 24);
        sViewsWithIds.put(R.id.text_description, 25);
        sViewsWithIds.put(R.id.text_expander, 26);
        sViewsWithIds.put(R.id.text_permanent_offers, 27);
        sViewsWithIds.put(R.id.layout_permanent_offers, 28);
    }
    // views
    public final Button btnFollow;
    public final RelativeLayout fbLayout;
    public final ImageView fbLink;
    public final ImageView imageLogo;
    public final RelativeLayout instaLayout;
    public final ImageView instaLink;
    public final TextView installShortcut;
    public final LinearLayout installShortcutLayout;
    public final LinearLayout layoutPermanentOffers;
    /**
     * Row for the shop link: it is shown only for a non-null, non-empty link, and the link is also
     * passed to its click handler.
     */
    private final LinearLayout mboundView10;
    /**
     * Container whose visibility follows the description: VISIBLE only for a non-null shop with a
     * non-null, non-empty description.
     */
    private final LinearLayout mboundView13;
    /**
     * Shows coordinatesAvailable when haveCoordinates is non-null and true, otherwise
     * coordinatesHidden.
     */
    private final ImageView mboundView3;
    /**
     * Contact block, shown when the shop has a usable phone, a usable link or the permanent
     * package enabled.
     */
    private final LinearLayout mboundView8;
    public final TextView openDirection;
    public final LinearLayout openDirectionLayout;
    public final ScrollView showLayoutScrollView;
    public final LinearLayout socialNetworksLayout;
    public final TextView textAddress;
    public final LinearLayout textAddressLayout;
    /**
     * Found by id and never written to in this class; only the reference is exposed.
     */
    public final NoScrollTextView textDescription;
    public final ImageView textExpander;
    public final TextView textMapShops;
    public final TextView textPermanentOffers;
    public final TextView textPhone;
    public final LinearLayout textPhoneLayout;
    public final TextView textSchedule;
    public final TextView textSite;
    public final RelativeLayout vkLayout;
    public final ImageView vkLink;
    // variables
    private Boolean mAreSocialLinksVisible;
    /**
     * Image for mboundView3 when haveCoordinates is true.
     */
    private Drawable mCoordinatesAvailable;
    /**
     * Image for mboundView3 when haveCoordinates is null or false.
     */
    private Drawable mCoordinatesHidden;
    /**
     * Null acts as false in every expression that reads it: image choice, address background,
     * address text and layout, and textMapShops selectability.
     */
    private Boolean mHaveCoordinates;
    /**
     * Null or false both select the action_follow text for btnFollow.
     */
    private Boolean mIsFavourite;
    /**
     * May be null; then every shop-driven row is set to GONE and the text values become null or
     * the zero-count string.
     */
    private DetailShop mShop;
    /**
     * Background for textAddress when haveCoordinates is true; otherwise
     * textAddressWhiteBackground is used.
     */
    private Drawable mTextAddressClickableBackground;
    private Drawable mTextAddressWhiteBackground;
    // dirty bits are split over two longs
    private long mDirtyFlags = -1L;
    /**
     * No setter touches this word; it only carries branch bits during executeBindings, and
     * invalidateAll sets it to zero.
     */
    private long mDirtyFlags2 = -1L;

    public FragmentShopInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills 29 slots: views tagged in the layout land in the low slots, and the ids from
        // sViewsWithIds land in slots 21 to 28. The views keep the slot order the layout defines,
        // so a changed layout needs matching indices here.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnFollow = (Button) bindings[6];
        // Clearing the binding tag frees the view's tag for other use. Views found only by id,
        // such as installShortcut, carry no such tag, so nothing is cleared for them.
        this.btnFollow.setTag(null);
        this.fbLayout = (RelativeLayout) bindings[17];
        this.fbLayout.setTag(null);
        this.fbLink = (ImageView) bindings[18];
        this.fbLink.setTag(null);
        this.imageLogo = (ImageView) bindings[1];
        this.imageLogo.setTag(null);
        this.instaLayout = (RelativeLayout) bindings[15];
        this.instaLayout.setTag(null);
        this.instaLink = (ImageView) bindings[16];
        this.instaLink.setTag(null);
        this.installShortcut = (TextView) bindings[23];
        this.installShortcutLayout = (LinearLayout) bindings[11];
        this.installShortcutLayout.setTag(null);
        this.layoutPermanentOffers = (LinearLayout) bindings[28];
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.openDirection = (TextView) bindings[24];
        this.openDirectionLayout = (LinearLayout) bindings[12];
        this.openDirectionLayout.setTag(null);
        this.showLayoutScrollView = (ScrollView) bindings[0];
        this.showLayoutScrollView.setTag(null);
        this.socialNetworksLayout = (LinearLayout) bindings[14];
        this.socialNetworksLayout.setTag(null);
        this.textAddress = (TextView) bindings[4];
        this.textAddress.setTag(null);
        this.textAddressLayout = (LinearLayout) bindings[2];
        this.textAddressLayout.setTag(null);
        this.textDescription = (NoScrollTextView) bindings[25];
        this.textExpander = (ImageView) bindings[26];
        this.textMapShops = (TextView) bindings[5];
        this.textMapShops.setTag(null);
        this.textPermanentOffers = (TextView) bindings[27];
        this.textPhone = (TextView) bindings[21];
        this.textPhoneLayout = (LinearLayout) bindings[9];
        this.textPhoneLayout.setTag(null);
        this.textSchedule = (TextView) bindings[7];
        this.textSchedule.setTag(null);
        this.textSite = (TextView) bindings[22];
        this.vkLayout = (RelativeLayout) bindings[19];
        this.vkLayout.setTag(null);
        this.vkLink = (ImageView) bindings[20];
        this.vkLink.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules a full first bind, so every bound view is filled once even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags2 = 0x0L;
        }
        // Called after the lock is released; the scheduled pass takes the lock again when it reads
        // and clears the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setAreSocialLinksVisible((Boolean) variable);
                break;
            case 5:
                setCoordinatesAvailable((Drawable) variable);
                break;
            case 6:
                setCoordinatesHidden((Drawable) variable);
                break;
            case 7:
                setHaveCoordinates((Boolean) variable);
                break;
            case 11:
                setIsFavourite((Boolean) variable);
                break;
            case 23:
                setShop((DetailShop) variable);
                break;
            case 25:
                setTextAddressClickableBackground((Drawable) variable);
                break;
            case 26:
                setTextAddressWhiteBackground((Drawable) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the shop before setting bit 0x1 under the lock, and executeBindings reads mShop only
     * after taking that lock, so a pass that sees the bit also sees this shop. Bit 0x1 is in masks
     * 0x101 and 0x111, so every shop row, the social links, the logo and the address are
     * recomputed.
     */
    public void setShop(DetailShop Shop) {
        this.mShop = Shop;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Returns the last value set, which can be newer than what the views show until the pending
     * pass runs.
     */
    public DetailShop getShop() {
        return mShop;
    }
    /**
     * Bit 0x2 lies only in masks 0x17a and 0x132, so the only view this changes is the mboundView3
     * image.
     */
    public void setCoordinatesAvailable(Drawable CoordinatesAvailable) {
        this.mCoordinatesAvailable = CoordinatesAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Drawable getCoordinatesAvailable() {
        return mCoordinatesAvailable;
    }
    /**
     * Bit 0x4 lies only in mask 0x104, so the only view this changes is btnFollow's text.
     */
    public void setIsFavourite(Boolean IsFavourite) {
        this.mIsFavourite = IsFavourite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public Boolean getIsFavourite() {
        return mIsFavourite;
    }
    /**
     * Bit 0x8 reaches mask 0x158, so the only view this changes is textAddress's background.
     */
    public void setTextAddressClickableBackground(Drawable TextAddressClickableBackground) {
        this.mTextAddressClickableBackground = TextAddressClickableBackground;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public Drawable getTextAddressClickableBackground() {
        return mTextAddressClickableBackground;
    }
    /**
     * Bit 0x10 reaches masks 0x111, 0x132, 0x158 and 0x110: the address text and layout, the
     * mboundView3 image, the address background and textMapShops selectability are all recomputed.
     */
    public void setHaveCoordinates(Boolean HaveCoordinates) {
        this.mHaveCoordinates = HaveCoordinates;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public Boolean getHaveCoordinates() {
        return mHaveCoordinates;
    }
    /**
     * Bit 0x20 reaches mask 0x132, so the only view this changes is the mboundView3 image.
     */
    public void setCoordinatesHidden(Drawable CoordinatesHidden) {
        this.mCoordinatesHidden = CoordinatesHidden;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public Drawable getCoordinatesHidden() {
        return mCoordinatesHidden;
    }
    /**
     * Bit 0x40 reaches mask 0x158, so the only view this changes is textAddress's background.
     */
    public void setTextAddressWhiteBackground(Drawable TextAddressWhiteBackground) {
        this.mTextAddressWhiteBackground = TextAddressWhiteBackground;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public Drawable getTextAddressWhiteBackground() {
        return mTextAddressWhiteBackground;
    }
    /**
     * Bit 0x80 lies only in mask 0x180, so the only view this changes is socialNetworksLayout's
     * visibility.
     */
    public void setAreSocialLinksVisible(Boolean AreSocialLinksVisible) {
        this.mAreSocialLinksVisible = AreSocialLinksVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public Boolean getAreSocialLinksVisible() {
        return mAreSocialLinksVisible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags2 = 0;
        // Takes and clears both words in one locked step. A setter that runs during the rest of
        // this pass sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Every local starts as false, 0 or null. Note that 0 equals View.VISIBLE, so each
        // visibility local is assigned inside the same mask block that later applies it. The
        // variables are copied once below, so the pass works from one snapshot even if a setter
        // replaces them meanwhile.
        boolean shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalse = false;
        String shopPhoneNumber = null;
        DetailShop shop = mShop;
        boolean shopPhoneNumberJavaLangObjectNull = false;
        boolean shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse = false;
        boolean shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabled = false;
        boolean shopPhoneNumberEmpty = false;
        int shopCoordinatesJavaLangObjectNullViewVISIBLEViewGONE = 0;
        String shopSchedule = null;
        boolean shopLinkJavaLangObjectNull = false;
        boolean shopJavaLangObjectNull = false;
        int shopClientsPermPackageEnabledViewVISIBLEViewGONE = 0;
        boolean shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalse = false;
        boolean shopFbLinkJavaLangObjectNull = false;
        int areSocialLinksVisibleViewVISIBLEViewGONE = 0;
        String shopInstaLink = null;
        boolean shopFbLinkEmpty = false;
        String shopVkLink = null;
        String shopThumbLogo = null;
        String stringFormatTextMapShopsAndroidStringTShowConcernShopsShopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt0 = null;
        boolean androidDatabindingDynamicUtilSafeUnboxHaveCoordinatesJavaLangObjectNullHaveCoordinatesBooleanFalse = false;
        boolean shopScheduleEmpty = false;
        boolean shopAddressJavaLangObjectNullBooleanTrueShopAddressEmpty = false;
        String shopFbLink = null;
        Drawable coordinatesAvailable = mCoordinatesAvailable;
        Drawable haveCoordinatesJavaLangObjectNullHaveCoordinatesCoordinatesAvailableCoordinatesHidden = null;
        boolean shopClientsPermPackageEnabled = false;
        int shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        String isFavouriteJavaLangObjectNullIsFavouriteBtnFollowAndroidStringActionFollowingBtnFollowAndroidStringActionFollow = null;
        boolean shopDescriptionEmpty = false;
        boolean shopScheduleJavaLangObjectNull = false;
        Boolean isFavourite = mIsFavourite;
        boolean haveCoordinatesJavaLangObjectNullHaveCoordinates = false;
        boolean shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalse = false;
        int shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalseViewVISIBLEViewGONE = 0;
        String shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalseTextAddressAndroidStringTWatchOnMapShopAddress = null;
        Drawable textAddressClickableBackground = mTextAddressClickableBackground;
        int shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        boolean shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinates = false;
        String shopLink = null;
        boolean shopConcernShopsCountInt1 = false;
        boolean shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalse = false;
        boolean shopLinkEmpty = false;
        boolean ShopFbLinkEmpty1 = false;
        boolean androidDatabindingDynamicUtilSafeUnboxShopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalse = false;
        Concern shopConcern = null;
        boolean ShopLinkEmpty1 = false;
        int shopConcernShopsCount = 0;
        boolean shopInstaLinkEmpty = false;
        boolean ShopDescriptionEmpty1 = false;
        boolean shopVkLinkEmpty = false;
        Boolean haveCoordinates = mHaveCoordinates;
        boolean ShopPhoneNumberEmpty1 = false;
        boolean haveCoordinatesJavaLangObjectNull = false;
        boolean shopAddressJavaLangObjectNull = false;
        boolean androidDatabindingDynamicUtilSafeUnboxHaveCoordinates = false;
        boolean shopAddressEmpty = false;
        boolean shopVkLinkJavaLangObjectNull = false;
        boolean shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalse = false;
        boolean shopConcernJavaLangObjectNull = false;
        int shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        String shopDescription = null;
        int shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalseViewVISIBLEViewGONE = 0;
        Drawable coordinatesHidden = mCoordinatesHidden;
        Drawable textAddressWhiteBackground = mTextAddressWhiteBackground;
        boolean shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalse = false;
        boolean shopInstaLinkJavaLangObjectNull = false;
        int shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        int shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        String shopCoordinates = null;
        boolean ShopScheduleEmpty1 = false;
        boolean shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalse = false;
        boolean ShopAddressJavaLangObjectNull1 = false;
        int shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        boolean shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalse = false;
        String shopAddress = null;
        Boolean areSocialLinksVisible = mAreSocialLinksVisible;
        boolean ShopAddressEmpty1 = false;
        int shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalseViewVISIBLEViewGONE = 0;
        boolean shopDescriptionJavaLangObjectNull = false;
        boolean ShopInstaLinkEmpty1 = false;
        boolean ShopVkLinkEmpty1 = false;
        int shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalseViewVISIBLEViewGONE = 0;
        boolean shopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse = false;
        Drawable haveCoordinatesJavaLangObjectNullHaveCoordinatesTextAddressClickableBackgroundTextAddressWhiteBackground = null;

        // First batch: for dirty inputs, read the values and record as bits which side of each
        // null check was taken. Mask 0x111 covers shop, haveCoordinates and the full invalidate.
        if ((dirtyFlags & 0x111L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                // With a null shop, these fields stay null and clientsPermPackageEnabled stays
                // false, so the derived links and logo are null and the install row is GONE.
                if (shop != null) {
                    // read shop fields
                    shopSchedule = shop.getSchedule();
                    shopInstaLink = shop.getInstaLink();
                    shopVkLink = shop.getVkLink();
                    shopThumbLogo = shop.getThumbLogo();
                    shopFbLink = shop.getFbLink();
                    shopClientsPermPackageEnabled = shop.isClientsPermPackageEnabled();
                    shopLink = shop.getLink();
                    shopCoordinates = shop.getCoordinates();
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    // Bits 0x400000 and 0x200000 record the package flag; the same pair may be set
                    // again in the contact-block logic further down.
                    if (shopClientsPermPackageEnabled) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Only null-ness is tested here; emptiness is checked later, and only on the
                // branch where the value is non-null, so isEmpty is never called on null.
                shopInstaLinkJavaLangObjectNull = shopInstaLink != null;
                shopVkLinkJavaLangObjectNull = shopVkLink != null;
                shopFbLinkJavaLangObjectNull = shopFbLink != null;
                shopClientsPermPackageEnabledViewVISIBLEViewGONE = shopClientsPermPackageEnabled ? View.VISIBLE : View.GONE;
                boolean shopCoordinatesJavaLangObjectNull = shopCoordinates != null;
                if ((dirtyFlags & 0x101L) != 0) {
                    // Bit 0x1000 means a non-null Instagram link and is the only gate for its
                    // isEmpty check below.
                    if (shopInstaLinkJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    // Bit 0x10000000000 means a non-null VK link and gates its isEmpty check.
                    if (shopVkLinkJavaLangObjectNull) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    // For the Facebook link the gate bit lives in the second word, 0x4000, because
                    // the first word's bits are all in use.
                    if (shopFbLinkJavaLangObjectNull) {
                        dirtyFlags2 |= 0x4000L;
                    } else {
                        dirtyFlags2 |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (shopCoordinatesJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Only null is tested, so any non-null coordinates string, even a zero-length one,
                // makes openDirectionLayout VISIBLE.
                shopCoordinatesJavaLangObjectNullViewVISIBLEViewGONE = shopCoordinatesJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // Computed under the wider 0x111 mask because the address text and layout also need it
            // when only haveCoordinates changed.
            shopJavaLangObjectNull = shop != null;
            if ((dirtyFlags & 0x101L) != 0) {
                // A non-null shop opens the later reads of description (0x400), phone
                // (0x1000000000000000 and second-word 0x1000000), schedule (second-word 0x10),
                // concern (0x10000) and link (0x100000). A null shop takes the other bits, and
                // none of those field reads run.
                if (shopJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x1000000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x10L | 0x10000L | 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x800000000000000L;
                    dirtyFlags2 = dirtyFlags2 | 0x8L | 0x8000L | 0x80000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                // These two bits open the address reads in the next batch; they also depend on
                // haveCoordinates because the address text does.
                if (shopJavaLangObjectNull) {
                    dirtyFlags |= 0x40000000000000L;
                    dirtyFlags2 |= 0x40L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags2 |= 0x20L;
                }
            }
        }
        // Only a non-null true isFavourite selects action_following; null and false both select
        // action_follow. The strings come from btnFollow's own resources.
        if ((dirtyFlags & 0x104L) != 0) {
            // read safeUnbox(isFavourite)
            boolean androidDatabindingDynamicUtilSafeUnboxIsFavourite = DynamicUtil.safeUnbox(isFavourite);
            boolean isFavouriteJavaLangObjectNull = isFavourite != null;
            boolean isFavouriteJavaLangObjectNullIsFavourite = isFavouriteJavaLangObjectNull
                    & androidDatabindingDynamicUtilSafeUnboxIsFavourite;
            if ((dirtyFlags & 0x104L) != 0) {
                if (isFavouriteJavaLangObjectNullIsFavourite) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if (isFavouriteJavaLangObjectNullIsFavourite) {
                isFavouriteJavaLangObjectNullIsFavouriteBtnFollowAndroidStringActionFollowingBtnFollowAndroidStringActionFollow = btnFollow.getResources().getString(R.string.action_following);
            } else {
                isFavouriteJavaLangObjectNullIsFavouriteBtnFollowAndroidStringActionFollowingBtnFollowAndroidStringActionFollow = btnFollow.getResources().getString(R.string.action_follow);
            }
        }
        // Mask 0x17a covers haveCoordinates, both drawable pairs and the full invalidate. It
        // computes once whether haveCoordinates is non-null and true, for the image, the
        // background and the address steps. It does not include shop bit 0x1, which matters for
        // the address logic below.
        if ((dirtyFlags & 0x17aL) != 0) {
            haveCoordinatesJavaLangObjectNull = haveCoordinates != null;
            // read safeUnbox(haveCoordinates)
            androidDatabindingDynamicUtilSafeUnboxHaveCoordinates = DynamicUtil.safeUnbox(haveCoordinates);
            if ((dirtyFlags & 0x110L) != 0) {
                if (haveCoordinatesJavaLangObjectNull) {
                    dirtyFlags2 |= 0x400L;
                } else {
                    dirtyFlags2 |= 0x200L;
                }
            }
            haveCoordinatesJavaLangObjectNullHaveCoordinates = haveCoordinatesJavaLangObjectNull
                    & androidDatabindingDynamicUtilSafeUnboxHaveCoordinates;
            // Bits 0x40000000 and 0x20000000 record which of the two coordinate drawables the
            // image will take.
            if ((dirtyFlags & 0x132L) != 0) {
                if (haveCoordinatesJavaLangObjectNullHaveCoordinates) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            // Same choice recorded in the second word for the address background.
            if ((dirtyFlags & 0x158L) != 0) {
                if (haveCoordinatesJavaLangObjectNullHaveCoordinates) {
                    dirtyFlags2 |= 0x40000000L;
                } else {
                    dirtyFlags2 |= 0x20000000L;
                }
            }
        }
        // A null areSocialLinksVisible unboxes to false, so socialNetworksLayout stays GONE until
        // true is set.
        if ((dirtyFlags & 0x180L) != 0) {
            // read safeUnbox(areSocialLinksVisible)
            boolean androidDatabindingDynamicUtilSafeUnboxAreSocialLinksVisible = DynamicUtil.safeUnbox(areSocialLinksVisible);
            if ((dirtyFlags & 0x180L) != 0) {
                if (androidDatabindingDynamicUtilSafeUnboxAreSocialLinksVisible) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            areSocialLinksVisibleViewVISIBLEViewGONE = androidDatabindingDynamicUtilSafeUnboxAreSocialLinksVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x1040000000000400L) != 0 || (dirtyFlags2 & 0x1110040L) != 0) {
            if ((dirtyFlags & 0x1000000000000000L) != 0 || (dirtyFlags2 & 0x1000000L) != 0) {
                if (shop != null) {
                    shopPhoneNumber = shop.getPhoneNumber();
                }
                shopPhoneNumberJavaLangObjectNull = shopPhoneNumber != null;
                // In the contact-block path, a non-null phone sets 0x1000000 in the first word,
                // which lets the phone's isEmpty check run in the next batch.
                if ((dirtyFlags2 & 0x1000000L) != 0) {
                    if (shopPhoneNumberJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            if ((dirtyFlags2 & 0x100000L) != 0) {
                if (shop != null) {
                    shopLink = shop.getLink();
                }
                shopLinkJavaLangObjectNull = shopLink != null;
                if ((dirtyFlags & 0x2000L) != 0) {
                    if (shopLinkJavaLangObjectNull) {
                        dirtyFlags2 |= 0x10000000L;
                    } else {
                        dirtyFlags2 |= 0x8000000L;
                    }
                }
            }
            // Concern is read only for a non-null shop; its null check later decides whether the
            // shop count is read at all.
            if ((dirtyFlags2 & 0x10000L) != 0) {
                if (shop != null) {
                    shopConcern = shop.getConcern();
                }
                shopConcernJavaLangObjectNull = shopConcern != null;
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (shop != null) {
                    shopDescription = shop.getDescription();
                }
                shopDescriptionJavaLangObjectNull = shopDescription != null;
            }
            // The address is read for two expressions: "usable" (non-null and non-empty) under
            // second-word 0x40, and "null or empty" under 0x40000000000000.
            if ((dirtyFlags & 0x40000000000000L) != 0 || (dirtyFlags2 & 0x40L) != 0) {
                if (shop != null) {
                    shopAddress = shop.getAddress();
                }
                if ((dirtyFlags2 & 0x40L) != 0) {
                    // 0x40000000000 means a non-null address and opens its isEmpty check for the
                    // "usable" expression.
                    shopAddressJavaLangObjectNull = shopAddress != null;
                    if ((dirtyFlags2 & 0x40L) != 0) {
                        if (shopAddressJavaLangObjectNull) {
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x40000000000000L) != 0) {
                    // The inverted check feeds the "null or empty" test; 0x8000000 means the
                    // address is present, so isEmpty must still be asked, while 0x10000000 already
                    // decides true.
                    ShopAddressJavaLangObjectNull1 = shopAddress == null;
                    if ((dirtyFlags & 0x40000000000000L) != 0) {
                        if (ShopAddressJavaLangObjectNull1) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                }
            }
        }
        if ((dirtyFlags2 & 0x10L) != 0) {
            // Uses the schedule read in the first batch; only null-ness is known at this point.
            shopScheduleJavaLangObjectNull = shopSchedule != null;
        }
        if ((dirtyFlags2 & 0x4000L) != 0) {
            // ShopFbLinkEmpty1 holds isEmpty and shopFbLinkEmpty holds its negation, so
            // shopFbLinkEmpty is true for a non-empty link. A zero-length link gives false and
            // hides fbLayout.
            if (shopFbLink != null) {
                ShopFbLinkEmpty1 = shopFbLink.isEmpty();
            }
            shopFbLinkEmpty = !ShopFbLinkEmpty1;
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Here the names run the other way: shopInstaLinkEmpty holds isEmpty, and
            // ShopInstaLinkEmpty1 holds "non-empty".
            if (shopInstaLink != null) {
                shopInstaLinkEmpty = shopInstaLink.isEmpty();
            }
            ShopInstaLinkEmpty1 = !shopInstaLinkEmpty;
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            // Same pattern as the Facebook link: shopVkLinkEmpty ends up meaning "non-empty".
            if (shopVkLink != null) {
                ShopVkLinkEmpty1 = shopVkLink.isEmpty();
            }
            shopVkLinkEmpty = !ShopVkLinkEmpty1;
        }

        // Each ternary acts as a logical and with false as the fallback: the field counts only if
        // the shop and the field are non-null. A true result sets the gate bit for that field's
        // isEmpty check in the third batch.
        if ((dirtyFlags & 0x101L) != 0) {
            // True sets 0x100000, which lets the description's isEmpty check run.
            shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalse = shopJavaLangObjectNull ? shopDescriptionJavaLangObjectNull : false;
            boolean shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalse = shopInstaLinkJavaLangObjectNull ? ShopInstaLinkEmpty1 : false;
            boolean shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalse = shopVkLinkJavaLangObjectNull ? shopVkLinkEmpty : false;
            shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalse = shopJavaLangObjectNull ? shopPhoneNumberJavaLangObjectNull : false;
            shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalse = shopJavaLangObjectNull ? shopScheduleJavaLangObjectNull : false;
            boolean shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalse = shopFbLinkJavaLangObjectNull ? shopFbLinkEmpty : false;
            shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalse = shopJavaLangObjectNull ? shopConcernJavaLangObjectNull : false;
            // True sets 0x100000000000000, which lets the link's isEmpty check run for
            // mboundView10.
            shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalse = shopJavaLangObjectNull ? shopLinkJavaLangObjectNull : false;
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalse) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalse) {
                    dirtyFlags2 |= 0x1000L;
                } else {
                    dirtyFlags2 |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalse) {
                    dirtyFlags2 |= 0x40000L;
                } else {
                    dirtyFlags2 |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalse) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalse) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalse) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalse) {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x10000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalse) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            // A social row is VISIBLE only for a non-null, non-empty link. For example, a VK link
            // present but of zero length gives GONE for vkLayout.
            shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalseViewVISIBLEViewGONE = shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalse ? View.VISIBLE : View.GONE;
            shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalseViewVISIBLEViewGONE = shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalse ? View.VISIBLE : View.GONE;
            shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalseViewVISIBLEViewGONE = shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x132L) != 0) {
            // read haveCoordinates ? coordinatesAvailable : coordinatesHidden
            haveCoordinatesJavaLangObjectNullHaveCoordinatesCoordinatesAvailableCoordinatesHidden = haveCoordinatesJavaLangObjectNullHaveCoordinates ? coordinatesAvailable : coordinatesHidden;
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // Boxing and unboxing again still gives "non-null and true"; the result only drives
            // textMapShops.setTextIsSelectable.
            androidDatabindingDynamicUtilSafeUnboxHaveCoordinatesJavaLangObjectNullHaveCoordinatesBooleanFalse = DynamicUtil.safeUnbox(Boolean.valueOf(haveCoordinatesJavaLangObjectNull
                    ? haveCoordinates.booleanValue() : false));
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // read haveCoordinates ? textAddressClickableBackground : textAddressWhiteBackground
            haveCoordinatesJavaLangObjectNullHaveCoordinatesTextAddressClickableBackgroundTextAddressWhiteBackground = haveCoordinatesJavaLangObjectNullHaveCoordinates ? textAddressClickableBackground : textAddressWhiteBackground;
        }
        // batch finished

        if ((dirtyFlags & 0x110040509100000L) != 0) {
            // Mask 0x101000000 joins two gates: shop and phone non-null for the phone row
            // (0x100000000), and phone non-null for the contact block (0x1000000).
            // ShopPhoneNumberEmpty1 ends up meaning "non-empty".
            if ((dirtyFlags & 0x101000000L) != 0) {
                if (shop != null) {
                    shopPhoneNumber = shop.getPhoneNumber();
                }
                if (shopPhoneNumber != null) {
                    shopPhoneNumberEmpty = shopPhoneNumber.isEmpty();
                }
                ShopPhoneNumberEmpty1 = !shopPhoneNumberEmpty;
            }
            if ((dirtyFlags & 0x100000000000000L) != 0) {
                if (shop != null) {
                    shopLink = shop.getLink();
                }
                if (shopLink != null) {
                    shopLinkEmpty = shopLink.isEmpty();
                }
                ShopLinkEmpty1 = !shopLinkEmpty;
            }
            // The count is read for both the visibility test and the formatted text; it stays 0
            // when the concern is null.
            if ((dirtyFlags & 0x10000400000000L) != 0) {
                if (shop != null) {
                    shopConcern = shop.getConcern();
                }
                if (shopConcern != null) {
                    shopConcernShopsCount = shopConcern.getShopsCount();
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    // The row needs more than one shop: a count of 1 gives false, and 3 gives
                    // true.
                    shopConcernShopsCountInt1 = shopConcernShopsCount > 1;
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                if (shop != null) {
                    shopDescription = shop.getDescription();
                }
                if (shopDescription != null) {
                    shopDescriptionEmpty = shopDescription.isEmpty();
                }
                ShopDescriptionEmpty1 = !shopDescriptionEmpty;
            }
            // Both address gates meet here; isEmpty runs only for a non-null address.
            // ShopAddressEmpty1, meaning "non-empty", is set only on the non-null path.
            if ((dirtyFlags & 0x40008000000L) != 0) {
                if (shop != null) {
                    shopAddress = shop.getAddress();
                }
                if (shopAddress != null) {
                    shopAddressEmpty = shopAddress.isEmpty();
                }
                if ((dirtyFlags & 0x40000000000L) != 0) {
                    ShopAddressEmpty1 = !shopAddressEmpty;
                }
            }
        }
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            // ShopScheduleEmpty1 holds isEmpty and shopScheduleEmpty its negation, so a
            // zero-length schedule hides textSchedule even though its text is still set.
            if (shopSchedule != null) {
                ShopScheduleEmpty1 = shopSchedule.isEmpty();
            }
            shopScheduleEmpty = !ShopScheduleEmpty1;
        }

        // Final shop-row values: each row needs a non-null shop and a non-null, non-empty field.
        // For example, a shop whose phone is of zero length gets GONE for textPhoneLayout.
        if ((dirtyFlags & 0x101L) != 0) {
            boolean shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalse = shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalse ? ShopDescriptionEmpty1 : false;
            boolean shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalse = shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalse ? ShopPhoneNumberEmpty1 : false;
            boolean shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalse = shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalse ? shopConcernShopsCountInt1 : false;
            // Falls back to 0 when the shop or its concern is null, so the string below is still
            // formatted, with 0.
            int shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt0 = shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalse ? shopConcernShopsCount : 0;
            boolean shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalse = shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalse ? ShopLinkEmpty1 : false;
            boolean shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalse = shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalse ? shopScheduleEmpty : false;
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalse) {
                    dirtyFlags2 |= 0x100L;
                } else {
                    dirtyFlags2 |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalse) {
                    dirtyFlags2 |= 0x4000000L;
                } else {
                    dirtyFlags2 |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalse) {
                    dirtyFlags2 |= 0x400000L;
                } else {
                    dirtyFlags2 |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalse) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalse) {
                    dirtyFlags |= 0x4000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000000L;
                }
            }
            shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalse ? View.VISIBLE : View.GONE;
            shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalse ? View.VISIBLE : View.GONE;
            shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalse ? View.VISIBLE : View.GONE;
            // read String.format(@string/t_show_concern_shops, shop.concern.shopsCount)
            stringFormatTextMapShopsAndroidStringTShowConcernShopsShopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt0 = String.format(textMapShops.getResources().getString(R.string.t_show_concern_shops),
                    Integer.valueOf(shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt0));
            shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalse ? View.VISIBLE : View.GONE;
            shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // Phone usability for the contact block: non-null and non-empty. True sets 0x4000; false
        // sets 0x2000, which asks for the link check next.
        if ((dirtyFlags2 & 0x1000000L) != 0) {
            shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalse = shopPhoneNumberJavaLangObjectNull ? ShopPhoneNumberEmpty1 : false;
            if ((dirtyFlags2 & 0x1000000L) != 0) {
                if (shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalse) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            // True when the address is null; otherwise it is the isEmpty result, so both null and
            // zero-length count as "no address".
            shopAddressJavaLangObjectNullBooleanTrueShopAddressEmpty = ShopAddressJavaLangObjectNull1 ? true : shopAddressEmpty;
        }
        if ((dirtyFlags2 & 0x40L) != 0) {
            // The opposite test, "usable address". False sets 0x2000000000000, which makes
            // haveCoordinates decide the layout's visibility.
            shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalse = shopAddressJavaLangObjectNull ? ShopAddressEmpty1 : false;
            if ((dirtyFlags2 & 0x40L) != 0) {
                if (shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalse) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // With a null shop this is false, so the address text never falls back to
            // t_watch_on_map.
            shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalse = shopJavaLangObjectNull ? shopAddressJavaLangObjectNullBooleanTrueShopAddressEmpty : false;
            if ((dirtyFlags & 0x111L) != 0) {
                if (shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalse) {
                    dirtyFlags2 |= 0x1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        }
        // The link is read for the contact block only when the phone was missing or empty (bit
        // 0x2000), because a usable phone already decides the result.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (shop != null) {
                shopLink = shop.getLink();
            }
            shopLinkJavaLangObjectNull = shopLink != null;
            if ((dirtyFlags & 0x2000L) != 0) {
                if (shopLinkJavaLangObjectNull) {
                    dirtyFlags2 |= 0x10000000L;
                } else {
                    dirtyFlags2 |= 0x8000000L;
                }
            }
        }
        // When only the shop changed, the 0x17a block above did not run, so haveCoordinates is
        // unboxed here. That value is needed only when the address is not usable.
        if (((dirtyFlags & 0x2000000000000L) != 0 || (dirtyFlags2 & 0x1L) != 0)
                && (dirtyFlags & 0x2000000000000L) != 0) {
            androidDatabindingDynamicUtilSafeUnboxHaveCoordinates = DynamicUtil.safeUnbox(haveCoordinates);
        }
        if ((dirtyFlags2 & 0x40L) != 0) {
            // The address layout can be shown either by a usable address or by coordinates, even
            // when the address is empty.
            shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinates = shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalse ? true : androidDatabindingDynamicUtilSafeUnboxHaveCoordinates;
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // True only for a non-null shop with a null or empty address and a non-null true
            // haveCoordinates; it chooses t_watch_on_map as the address text.
            androidDatabindingDynamicUtilSafeUnboxShopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalse = DynamicUtil.safeUnbox(Boolean.valueOf(shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalse
                    ? DynamicUtil.safeUnbox(haveCoordinates) : false));
            if ((dirtyFlags & 0x111L) != 0) {
                if (androidDatabindingDynamicUtilSafeUnboxShopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalse) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Example: a zero-length address with haveCoordinates false gives GONE; the same
            // address with haveCoordinates true gives VISIBLE with the watch-on-map text.
            boolean shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalse = shopJavaLangObjectNull ? shopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinates : false;
            if ((dirtyFlags & 0x111L) != 0) {
                if (shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalse) {
                    dirtyFlags2 |= 0x4L;
                } else {
                    dirtyFlags2 |= 0x2L;
                }
            }
            shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalse ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags2 & 0x10000000L) != 0) {
            if (shopLink != null) {
                shopLinkEmpty = shopLink.isEmpty();
            }
            ShopLinkEmpty1 = !shopLinkEmpty;
        }
        // The shop's own address is needed only when the watch-on-map text was not chosen.
        if ((dirtyFlags & 0x200000000000L) != 0 && shop != null) {
            shopAddress = shop.getAddress();
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // read shop with empty address and coordinates ? @string/t_watch_on_map : shop.address
            if (androidDatabindingDynamicUtilSafeUnboxShopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalse) {
                shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalseTextAddressAndroidStringTWatchOnMapShopAddress = textAddress.getResources().getString(R.string.t_watch_on_map);
            } else {
                shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalseTextAddressAndroidStringTWatchOnMapShopAddress = shopAddress;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Link usability for the contact block: non-null and non-empty.
            shopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse = shopLinkJavaLangObjectNull ? ShopLinkEmpty1 : false;
        }
        if ((dirtyFlags2 & 0x1000000L) != 0) {
            // True sets 0x10000. False sets 0x8000, which asks for the package flag as the last
            // way to show the contact block.
            shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse = shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalse ? true : shopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse;
            if ((dirtyFlags2 & 0x1000000L) != 0) {
                if (shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // The package flag is read again here because this path can run when the first batch
            // did not read it.
            if (shop != null) {
                shopClientsPermPackageEnabled = shop.isClientsPermPackageEnabled();
            }
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopClientsPermPackageEnabled) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags2 & 0x1000000L) != 0) {
            shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabled = shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalse ? true : shopClientsPermPackageEnabled;
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // contacts are shown when there is a phone, a link or the permanent package
            boolean shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalse = shopJavaLangObjectNull ? shopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabled : false;
            if ((dirtyFlags & 0x101L) != 0) {
                if (shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalse) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // For example, a shop with a zero-length phone, no link and the package disabled gets
            // GONE for mboundView8.
            shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalseViewVISIBLEViewGONE = shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalse ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x104L) != 0) {
            // Apply step: each view property is set only when a bit covering its inputs is dirty,
            // so an isFavourite change touches only this button.
            this.btnFollow.setText(isFavouriteJavaLangObjectNullIsFavouriteBtnFollowAndroidStringActionFollowingBtnFollowAndroidStringActionFollow);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Shop-driven views are all set together under mask 0x101, using the values computed
            // above.
            this.fbLayout.setVisibility(shopFbLinkJavaLangObjectNullShopFbLinkEmptyBooleanFalseViewVISIBLEViewGONE);
            // The raw link is passed even when it is null or empty; the row around it is hidden in
            // that case.
            BindingAdapters.setOnGroupClickListener(this.fbLink, shopFbLink);
            BindingAdapters.loadShopLogoUrl(this.imageLogo, shopThumbLogo);
            this.instaLayout.setVisibility(shopInstaLinkJavaLangObjectNullShopInstaLinkEmptyBooleanFalseViewVISIBLEViewGONE);
            BindingAdapters.setOnGroupClickListener(this.instaLink, shopInstaLink);
            // Visibility follows only clientsPermPackageEnabled, so a null shop hides the install
            // row.
            this.installShortcutLayout.setVisibility(shopClientsPermPackageEnabledViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(shopJavaLangObjectNullShopLinkJavaLangObjectNullBooleanFalseShopLinkEmptyBooleanFalseViewVISIBLEViewGONE);
            // The link row gets the same link both for visibility and for its click handler.
            BindingAdapters.setOnGroupClickListener(this.mboundView10, shopLink);
            this.mboundView13.setVisibility(shopJavaLangObjectNullShopDescriptionJavaLangObjectNullBooleanFalseShopDescriptionEmptyBooleanFalseViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullShopPhoneNumberEmptyBooleanFalseBooleanTrueShopLinkJavaLangObjectNullShopLinkEmptyBooleanFalseBooleanTrueShopClientsPermPackageEnabledBooleanFalseViewVISIBLEViewGONE);
            this.openDirectionLayout.setVisibility(shopCoordinatesJavaLangObjectNullViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textMapShops, stringFormatTextMapShopsAndroidStringTShowConcernShopsShopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt0);
            this.textMapShops.setVisibility(shopJavaLangObjectNullShopConcernJavaLangObjectNullBooleanFalseShopConcernShopsCountInt1BooleanFalseViewVISIBLEViewGONE);
            this.textPhoneLayout.setVisibility(shopJavaLangObjectNullShopPhoneNumberJavaLangObjectNullBooleanFalseShopPhoneNumberEmptyBooleanFalseViewVISIBLEViewGONE);
            // The text is set even when the row is hidden, so a zero-length or null schedule
            // leaves an empty, GONE view.
            this.textSchedule.setText(shopSchedule);
            this.textSchedule.setVisibility(shopJavaLangObjectNullShopScheduleJavaLangObjectNullBooleanFalseShopScheduleEmptyBooleanFalseViewVISIBLEViewGONE);
            this.vkLayout.setVisibility(shopVkLinkJavaLangObjectNullShopVkLinkEmptyBooleanFalseViewVISIBLEViewGONE);
            BindingAdapters.setOnGroupClickListener(this.vkLink, shopVkLink);
        }
        if ((dirtyFlags & 0x132L) != 0) {
            // Redone whenever haveCoordinates or either drawable changes (mask 0x132).
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, haveCoordinatesJavaLangObjectNullHaveCoordinatesCoordinatesAvailableCoordinatesHidden);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.socialNetworksLayout.setVisibility(areSocialLinksVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x158L) != 0) {
            // Redone whenever haveCoordinates or either background changes (mask 0x158).
            ViewBindingAdapter.setBackground(this.textAddress, haveCoordinatesJavaLangObjectNullHaveCoordinatesTextAddressClickableBackgroundTextAddressWhiteBackground);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Text and layout visibility share mask 0x111, so a haveCoordinates change alone can
            // switch the text between the address and t_watch_on_map.
            TextViewBindingAdapter.setText(this.textAddress, shopJavaLangObjectNullShopAddressJavaLangObjectNullBooleanTrueShopAddressEmptyBooleanFalseHaveCoordinatesBooleanFalseTextAddressAndroidStringTWatchOnMapShopAddress);
            this.textAddressLayout.setVisibility(shopJavaLangObjectNullShopAddressJavaLangObjectNullShopAddressEmptyBooleanFalseBooleanTrueHaveCoordinatesBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 11
            if (getBuildSdkInt() >= 11) {
                // Selectability follows haveCoordinates being non-null and true, not any shop
                // field, and is redone only under mask 0x110.
                this.textMapShops.setTextIsSelectable(androidDatabindingDynamicUtilSafeUnboxHaveCoordinatesJavaLangObjectNullHaveCoordinatesBooleanFalse);
            }
        }
    }

    /**
     * Uses the default binding component and lets DataBindingUtil attach the view to root if
     * requested.
     */
    public static FragmentShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast relies on
        // fragment_shop_info mapping to this class.
        return (FragmentShopInfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shop_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentShopInfoBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component; the result has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied;
        // the root tag is then checked in bind.
        return bind(inflater.inflate(R.layout.fragment_shop_info, null, false), bindingComponent);
    }
    public static FragmentShopInfoBinding bind(View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's binding tag. Any other tag, including
        // null, throws a RuntimeException naming the tag found, before any view lookup.
        if (!"layout/fragment_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopInfoBinding(bindingComponent, view);
    }
}
