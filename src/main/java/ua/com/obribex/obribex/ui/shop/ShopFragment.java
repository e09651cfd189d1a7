/*
 * Shows one shop's details and a growing list of its permanent offers, and acts as the view half
 * of ShopPresenter through the ShopMvpView callbacks. onViewCreated injects dependencies, attaches
 * the presenter, requests the shop and the first page of offers, and registers a scroll listener.
 * The presenter answers through showShop, showFavorite and showPermanentOffers. The shop saved by
 * showShop is then read by the click handlers, which open the dialer, the map screens, route
 * options, a home shortcut or a favourite toggle. Both map launches use request code 1000, so
 * analytics for this screen are sent again when the map returns.
 */
package ua.com.obribex.obribex.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.PermanentOffer;
import ua.com.obribex.obribex.databinding.FragmentShopInfoBinding;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.concern.view.PermanentOfferView;
import ua.com.obribex.obribex.ui.map.MapActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.MapsUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

public class ShopFragment extends Fragment implements ShopMvpView {
    private static final String KEY_IS_FROM_SHORTCUT = "isFromShortcut";
    /**
     * Maximum line count of the expanded description, used in expandDescription.
     */
    private static final int MAX_LINES_NUMBER = 100;
    /**
     * Expected page size of permanent offers; the next page number and the "more may exist" check
     * are both derived from it.
     */
    private static final int DOWNLOAD_LIMIT = 20;
    /**
     * How many offers before the end of the list the loading trigger sits.
     */
    private static final int ITEMS_FROM_END = 5;
    /**
     * Line count of the collapsed description; collapseOrExpandTextDescription also compares
     * against it to tell which state the text is in.
     */
    private static final int LINES_NUMBER = 2;

    @Inject ShopPresenter presenter;
    @Inject NetworkUtil mNetworkUtil;

    private FragmentShopInfoBinding mBinding;
    /**
     * Stays null until the presenter calls showShop; handlers that may run before that check for
     * null.
     */
    private DetailShop detailShop;
    /**
     * Page numbers start at 1; checkForMoreDownloads recomputes this from the number of offer
     * views.
     */
    private int page = 1;
    private int shopId = 0;
    /**
     * Set when a next page is requested and cleared in showPermanentOffers, so scrolling fires at
     * most one request at a time.
     */
    private boolean isRefreshing = false;
    private boolean isFromShortcut = false;
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance that was added.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = () -> checkForMoreDownloads();

    /**
     * The arguments are read in onViewCreated; without them nothing is loaded.
     */
    public static ShopFragment newInstance(int shopID, boolean isFromShortcut) {
        ShopFragment shopFragment = new ShopFragment();
        Bundle args = new Bundle();
        args.putInt("shop_id", shopID);
        args.putBoolean(KEY_IS_FROM_SHORTCUT, isFromShortcut);
        shopFragment.setArguments(args);
        return shopFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_info, container, false);

        // Defaults shown until showShop delivers the real shop.
        mBinding.setIsFavourite(false);
        mBinding.setHaveCoordinates(false);
        mBinding.setAreSocialLinksVisible(false);

        // The layout's binding variables take these drawables so it can switch address background
        // and marker colour depending on the shop data.
        Drawable addressBackground = ContextCompat.getDrawable(getContext(), android.R.color.white);
        Drawable clickable = ContextCompat.getDrawable(getContext(), R.drawable.white_clickable_bg);
        Drawable available = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_marker_green_24dp);
        Drawable hidden = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_marker_gray_24dp);

        mBinding.setTextAddressWhiteBackground(addressBackground);
        mBinding.setTextAddressClickableBackground(clickable);
        mBinding.setCoordinatesAvailable(available);
        mBinding.setCoordinatesHidden(hidden);

        // Immediate binding
        // When a variable or observable changes, the binding will be scheduled to change before
        // the next frame. There are times, however, when binding must be executed immediately.
        // To force execution, use the executePendingBindings() method.
        mBinding.executePendingBindings();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection happens here, so presenter and mNetworkUtil are null before onViewCreated; the
        // view is attached before any load call so the presenter has a view to call back.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);

        if (getArguments() != null) {
            shopId = getArguments().getInt("shop_id");
            isFromShortcut = getArguments().getBoolean(KEY_IS_FROM_SHORTCUT, false);
            presenter.loadShop(shopId);
            presenter.loadPermanentOffers(shopId, page);
            // The scroll listener is registered only when there are arguments, that is, only when
            // offers are being loaded.
            mBinding.showLayoutScrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        }

        initOnClickListeners();
    }

    private void initOnClickListeners() {
        mBinding.installShortcutLayout.setOnClickListener(view -> installShortcut());
        mBinding.btnFollow.setOnClickListener(view -> changeFollowing());
        mBinding.textPhoneLayout.setOnClickListener(view -> performCall());
        mBinding.textAddress.setOnClickListener(view -> showShopOnMap());
        mBinding.textMapShops.setOnClickListener(view -> openAllShops());
        //open map route
        mBinding.openDirectionLayout.setOnClickListener(view -> openRoute());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 comes from both map launches; the analytics screen is re-sent whatever
        // resultCode is.
        if (requestCode == 1000) {
            openScreen("%s - про заклад “%s”");
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This method provides functionality to count on what page you
     * have to download new permanent offers
     */
    @Override
    public void checkForMoreDownloads() {
        // The child count equals the number of offers appended so far, because showPermanentOffers
        // only ever adds views.
        int offersCount = mBinding.layoutPermanentOffers.getChildCount();
        // get the visibility condition to download the next portion
        int refreshChildPosition = offersCount - ITEMS_FROM_END;
        // get the page number to download
        page = (offersCount / DOWNLOAD_LIMIT) + 1;
        // With fewer than ITEMS_FROM_END offers the position is negative, this returns null and no
        // request is made.
        View refreshView = mBinding.layoutPermanentOffers.getChildAt(refreshChildPosition);

        if (refreshView != null) {
            Rect scrollBounds = new Rect();
            mBinding.showLayoutScrollView.getDrawingRect(scrollBounds);

            // The bottom of the scroll view's drawing rect is compared with the top of the trigger
            // child; loading starts once that bound passes the child.
            boolean shouldRefresh = scrollBounds.bottom > refreshView.getTop();

            if (shouldRefresh && !isRefreshing && (offersCount % DOWNLOAD_LIMIT == 0)) {
                // to prevent multiple refresh while scrolling down
                isRefreshing = true;
                presenter.loadPermanentOffers(shopId, page);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location detection runs only while the fragment is resumed and is paired with the stop
        // in onPause.
        MapsUtil.startDetectLocation(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MapsUtil.stopDetectLocation();
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes away so the listener no longer touches the binding; the
        // presenter is detached afterwards.
        mBinding.showLayoutScrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
        presenter.detachView();
    }

    /**
     * Creates shortcut on home screen
     */
    private void installShortcut() {
        presenter.installShopShortcut(mBinding.imageLogo, detailShop);
    }

    private void changeFollowing() {
        // Goes ahead only when the network helper returns false, and toggles based on the
        // favourite flag currently stored on the shop.
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            if (detailShop.isFavorite()) {
                presenter.deleteFromFavorite(detailShop.getId());
            } else {
                presenter.addToFavorite(detailShop.getId());
            }
        }
    }

    private void performCall() {
        TelephonyManager telephonyManager = (TelephonyManager) getContext().
                getSystemService(Context.TELEPHONY_SERVICE);
        // Dials only on devices that have a phone radio; ACTION_DIAL fills in the number in the
        // dialer without placing the call.
        if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            Uri phoneURI = Uri.parse("tel:" + detailShop.getPhoneNumber());
            Intent intent = new Intent(Intent.ACTION_DIAL, phoneURI);
            startActivity(intent);
        }
    }

    private void showShopOnMap() {
        if (detailShop == null) {
            return;
        }
        boolean shopIsNotPinned = detailShop.getCoordinates() == null;
        // A concern with a single shop that has no coordinates has nothing to show on a map, so a
        // toast is shown instead; otherwise the map opens and receives the not-pinned flag.
        if (detailShop.getConcern().getShopsCount() == 1 && shopIsNotPinned) {
            Toast.makeText(getContext(), R.string.msg_shop_is_not_pinned, Toast.LENGTH_LONG).show();
        } else if (!mNetworkUtil.handleNextActionCozNoInet(getContext())) {
            String consumerCode = presenter.getDataManager().getConsumerPrefs().getConsumerCode();
            int cityID = presenter.getDataManager().getCityID(true);
            String appScreenName = String.format("Карта - заклад %s", detailShop.getName());
            AppUtil.openScreen(appScreenName, consumerCode, cityID);

            Intent intent = new Intent(getContext(), MapActivity.class);
            intent.putExtra("shopID", detailShop.getId());
            intent.putExtra("shopName", detailShop.getName());
            intent.putExtra("concernID", detailShop.getConcern().getId());
            intent.putExtra("shopIsNotPinned", shopIsNotPinned);
            // Result code 1000 leads back to onActivityResult, which re-sends the shop screen
            // analytics.
            startActivityForResult(intent, 1000);
        }
    }

    private void openAllShops() {
        // Emits the concern only when the shop and its concern are both non-null, so nothing
        // happens before the shop loads; the empty error handler discards any error raised in the
        // chain.
        Observable.just(detailShop)
                .filter(shop -> shop != null)
                .filter(shop -> shop.getConcern() != null)
                .flatMap(shop -> Observable.just(shop.getConcern()))
                .filter(concern -> concern != null)
                .subscribe(this::openMapActivity, throwable -> {});
    }

    /**
     * Opens the map for the whole concern; like showShopOnMap it records an analytics screen first
     * and uses request code 1000.
     */
    final void openMapActivity(Concern concern) {
        if (!mNetworkUtil.handleNextActionCozNoInet(getContext()) && concern != null) {
            String consumerCode = presenter.getDataManager().getConsumerPrefs().getConsumerCode();
            int cityID = presenter.getDataManager().getCityID(true);
            String appScreenName = String.format("Карта - мережа %s", concern.getName());
            AppUtil.openScreen(appScreenName, consumerCode, cityID);

            Intent intent = new Intent(getContext(), MapActivity.class);
            intent.putExtra("concernID", concern.getId());
            intent.putExtra("concernName", concern.getName());
            startActivityForResult(intent, 1000);
        }
    }

    /**
     * screenName must hold two %s placeholders, filled with city then shop name; e.g. "%s - про
     * заклад “%s”" becomes city, dash, phrase and quoted shop name. Missing values fall back to
     * "unknown", a null consumer code or city id -1.
     */
    public void openScreen(String screenName) {
        String shopCity = "unknown";
        String shopName = "unknown";
        if ((detailShop != null) && (detailShop.getName() != null)) {
            shopName = detailShop.getName();
        }
        if (detailShop != null && detailShop.getCity() != null && detailShop.getCity().getName() != null) {
            shopCity = detailShop.getCity().getName();
        }
        final String clientCode = (presenter != null && presenter.getDataManager() != null &&
                presenter.getDataManager().getConsumerPrefs() != null) ? presenter.
                getDataManager().getConsumerPrefs().getConsumerCode() : null;
        int cityID = (presenter != null && presenter.getDataManager() != null) ?
                presenter.getDataManager().getCityID(true) : -1;
        AppUtil.openScreen(String.format(screenName, shopCity, shopName), clientCode, cityID);

        // Shops opened from a home-screen shortcut send a second screen event marking shortcut
        // entry.
        if (isFromShortcut) {
            if (detailShop != null) {
                shopName = detailShop.getName();
            }
            String appScreenName = String.format("%s - заклад “%s” - вхід через ярлик", shopCity, shopName);
            AppUtil.openScreen(appScreenName, clientCode, cityID);
        }
    }

    @Override
    public void showShop(DetailShop shop) {
        // Stored first because openScreen, areSocialNetworksVisible and showFavorite all read
        // detailShop.
        detailShop = shop;
        openScreen("%s - про заклад “%s”");
        getActivity().setTitle(shop.getName());
        mBinding.setShop(shop);
        mBinding.setHaveCoordinates(shop.getCoordinates() != null);
        mBinding.setAreSocialLinksVisible(areSocialNetworksVisible());
        // Applies the binding before showFavorite sets the button state directly.
        mBinding.executePendingBindings();
        showFavorite(shop.isFavorite());

        String description = shop.getDescription();

        if (description != null && !description.isEmpty()) {
            mBinding.textDescription.setText(description);
            mBinding.textDescription.setVisibility(View.VISIBLE);

            // Posted so it runs after layout; getLineCount returns 0 until the text view has been
            // laid out.
            mBinding.textDescription.post(() -> {
                //show the expander icon code here .. it is after the textview is laid out.
                if (mBinding.textDescription.getLineCount() > LINES_NUMBER) {
                    mBinding.textExpander.setVisibility(View.VISIBLE);
                    mBinding.textExpander.setOnClickListener(view ->
                            collapseOrExpandTextDescription());

                    // Long descriptions start collapsed to LINES_NUMBER lines with an ellipsis.
                    collapseDescription();
                } else {
                    mBinding.textExpander.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void loadShopFailed() {
        ((ConcernShopActivity) getActivity()).showNoBonusesView();
    }

    @Override
    public void loadShopNetworkFailed() {}

    private void collapseOrExpandTextDescription() {
        // getMaxLines exists only from API 16; older versions instead compare the expander's
        // drawable with the chevron-up one, which expandDescription sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (mBinding.textDescription.getMaxLines() == LINES_NUMBER) {
                expandDescription();
            } else {
                collapseDescription();
            }
        } else {
            Drawable.ConstantState currentDrawableConstState =
                    mBinding.textExpander.getDrawable().getConstantState();
            Drawable chevronUpDrawable =
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_chevron_up_gray_24dp);

            if (currentDrawableConstState.equals(chevronUpDrawable.getConstantState())) {
                collapseDescription();
            } else {
                expandDescription();
            }
        }
    }

    @Override
    public void expandDescription() {
        // 100 lines acts as showing the full text, and removing ellipsize drops the trailing
        // ellipsis.
        mBinding.textDescription.setMaxLines(MAX_LINES_NUMBER);
        mBinding.textDescription.setEllipsize(null);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_chevron_up_gray_24dp);
        mBinding.textExpander.setImageDrawable(drawable);
    }

    @Override
    public void collapseDescription() {
        mBinding.textDescription.setMaxLines(LINES_NUMBER);
        mBinding.textDescription.setEllipsize(TextUtils.TruncateAt.END);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_chevron_down_gray_24dp);
        mBinding.textExpander.setImageDrawable(drawable);
    }

    @Override
    public void showFavorite(Boolean isFavorite) {
        // The flag is stored on the shop before the null check; a null flag leaves the button and
        // activity result unchanged.
        detailShop.setFavorite(isFavorite);

        if (isFavorite != null) {
            mBinding.setIsFavourite(isFavorite);
            mBinding.executePendingBindings();
            mBinding.btnFollow.setVisibility(View.VISIBLE);
            mBinding.btnFollow.setSelected(isFavorite);

            // Each change refreshes the activity result so the caller can update its list item.
            setResultForRefresh();
        }
    }

    private void setResultForRefresh() {
        Intent intent = new Intent();
        intent.putExtra("isInFavourite", detailShop.isFavorite());
        intent.putExtra("shop_id", detailShop.getId());
        // The caller's list position is echoed back, or -1 when the launching intent carried none.
        int position = getActivity().getIntent().getIntExtra("adapterPosition", -1);
        intent.putExtra("adapterPosition", position);
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void showPermanentOffers(List<PermanentOffer> result) {
        // Views are appended and never cleared, so pages accumulate and the child count keeps
        // driving paging.
        if (result != null && !result.isEmpty()) {
            mBinding.textPermanentOffers.setVisibility(View.VISIBLE);
            mBinding.layoutPermanentOffers.setVisibility(View.VISIBLE);

            for (PermanentOffer permanentOffer : result) {
                PermanentOfferView permanentOfferView = new PermanentOfferView(getActivity(), permanentOffer);
                mBinding.layoutPermanentOffers.addView(permanentOfferView);
            }
        }
        // Cleared even for an empty or null page so that a later scroll can try again.
        isRefreshing = false;
    }

    /**
     * True when at least one of the three social links is non-null and non-empty.
     */
    private boolean areSocialNetworksVisible() {
        String vkLink = detailShop.getVkLink();
        String fbLink = detailShop.getFbLink();
        String instaLink = detailShop.getInstaLink();

        boolean showSocialLinksLayout = false;

        if (vkLink != null && !vkLink.isEmpty()) {
            showSocialLinksLayout = true;
        }

        if (fbLink != null && !fbLink.isEmpty()) {
            showSocialLinksLayout = true;
        }

        if (instaLink != null && !instaLink.isEmpty()) {
            showSocialLinksLayout = true;
        }

        return showSocialLinksLayout;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 100: approval requires exactly two results, both granted, and an empty
        // grantResults counts as denied; MapsUtil.openYandex gets the shop coordinates and that
        // outcome.
        if (requestCode == 100) {
            if (detailShop != null) {
                boolean permissionApproved = grantResults.length == 2 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED;
                MapsUtil.openYandex(getContext(), permissionApproved,
                        detailShop.getCoordinates());
            }
        }
    }

    /**
     * Opens route options to the shop
     */
    private void openRoute() {
        // Ignored until the shop is loaded; the child fragment manager is passed on to
        // MapsUtil.openRoute.
        if (detailShop != null) {
            MapsUtil.openRoute(getContext(), detailShop.getCoordinates(), getChildFragmentManager());
        }
    }
}
