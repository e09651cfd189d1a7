/*
 * Shows one promo object loaded by id and lets the user collect bonuses for viewing it, following
 * its link, sharing it and answering its quiz. initData takes the id from the launching intent and
 * passes it to PoDetailPresenter, whose view callbacks (showPromoObject, refreshPromoObjectInfo
 * and the bonus, favourite and time results) store the object in the promoObject field and redraw
 * the layout from it. Clicks call back into PoDetailPresenter or StatsPresenter, and activity
 * results, permission results and share results feed back into the same redraw methods. Both
 * presenters are attached in onCreate before the first load and detached in onDestroy. Many click
 * handlers read promoObject without a null check, so they rely on a load having already succeeded.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.method.LinkMovementMethod;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import jp.wasabeef.blurry.Blurry;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.databinding.ActivityDetailBinding;
import ua.com.obribex.obribex.ui.base.dialog.ImageViewDialog;
import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.base.listeners.SocialSharingListener;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.forms.CallBackFormActivity;
import ua.com.obribex.obribex.ui.map.MapActivity;
import ua.com.obribex.obribex.ui.other.BrowserActivity;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.ui.other.StatsMvpView;
import ua.com.obribex.obribex.ui.other.StatsPresenter;
import ua.com.obribex.obribex.ui.po.AnswerChooseListener;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.DateUtil;
import ua.com.obribex.obribex.utils.MapsUtil;
import ua.com.obribex.obribex.utils.ShareUtil;
import ua.com.obribex.obribex.utils.ViewUtil;

/**
 * Acts as the view for both presenters and as the listener for the sharing view and the quiz
 * dialog; setShareCompleteListener and the empty authentication, registration and profile
 * overrides come through SocialNetworksActivity.
 */
public class PoDetailActivity extends SocialNetworksActivity implements
        SocialSharingListener,
        PoDetailMvpView,
        AnswerChooseListener,
        StatsMvpView {

    private static final String TAG = PoDetailActivity.class.getSimpleName();
    /**
     * Request codes for startActivityForResult: onActivityResult reloads the object after the
     * shop, concern and link screens, and treats the link and VK link codes as a possible
     * link-follow bonus.
     */
    private static final int SHOP_FOLLOW_REQUEST_CODE = 2;
    private static final int LINK_FOLLOW_REQUEST_CODE = 1;
    private static final int VK_LINK_FOLLOW_REQUEST_CODE = 4;
    private static final int CONCERN_FOLLOW_REQUEST_CODE = 3;
    /**
     * EXTRA_IMAGE is both the intent key for the image URL and the shared-element transition name
     * that navigate and initActivityTransitions must agree on.
     */
    private static final String EXTRA_IMAGE = "ua.com.obribex.obribex.ui.po.detail.extraImage";
    private static final String EXTRA_TITLE = "ua.com.obribex.obribex.ui.po.detail.extraTitle";
    private static final String EXTRA_HEIGHT = "ua.com.obribex.obribex.ui.po.detail.extraHeight";
    /**
     * Holds this activity as a PoDetailMvpView so the anonymous share listener can reattach the
     * presenter without a qualified reference.
     */
    private PoDetailMvpView view;
    private ActivityDetailBinding mBinding;

    @Inject
    PoDetailPresenter presenter;
    @Inject
    StatsPresenter statsPresenter;

    private PromoObject promoObject;
    /**
     * Kept apart from promoObject so the retry button can reload even when no object has loaded
     * yet; set to -1 when a deep link has no poId.
     */
    private int promoID;

    /**
     * Becomes true only when the loading-circle animation in initBonusesLayout ends, and goes back
     * to false once the view bonus is paid, so bonusesLayoutClick ignores taps before the
     * animation finishes.
     */
    private boolean canGetBonusesPerView = false;
    /**
     * Toggled by showBlurImage; initWebBonusesView reads it so the web icon is not shown again
     * while the options overlay is open.
     */
    private boolean blurred = false;
    /**
     * Set by the transition image target; when true, showPromoObject skips loading the thumbnail
     * over the image that is already shown.
     */
    private boolean wasImageLoaded = false;
    /**
     * Only the most recently created timer is kept here, and onPause cancels that one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created by showQuizDialog; showAnswerResult uses it to show the correct answer, so an answer
     * result must come after a dialog was shown.
     */
    private QuizDialog quizDialog;
    /**
     * Receives the outcome of a share for a numeric network code, ends the sharing state in the
     * view and, when a bonus is due, asks the presenter to pay it.
     */
    private ShareCompleteListener shareCompleteListener = new ShareCompleteListener() {


        @Override
        public void onSuccessShare(int snCode) {
            // bonuses for sharing

            SocialNetwork.SocialNetworkCode socialNetworkCode = null;
            // Maps the share code to a SocialNetworkCode; any code not listed leaves it null, and
            // that null is still passed to the bonus check below. The 101101 branch shows no toast
            // and removes the cached file that the share used.
            switch (snCode) {
                case 64206101:
                    Toast.makeText(PoDetailActivity.this, getString(R.string.post_shared), Toast.LENGTH_SHORT).show();

                    socialNetworkCode = SocialNetwork.SocialNetworkCode.FB;
                    break;
                case 10485101:
                    Toast.makeText(PoDetailActivity.this, getString(R.string.post_shared), Toast.LENGTH_SHORT).show();

                    socialNetworkCode = SocialNetwork.SocialNetworkCode.VK;
                    break;
                case 101101:
                    socialNetworkCode = SocialNetwork.SocialNetworkCode.GP;
                    deleteCachedFile();
                    break;
            }
            // The sharing spinner is stopped before the bonus check, so the view leaves its
            // sharing state even when no bonus is due.
            mBinding.socialSharingView.stopSharing(snCode);
            // PromoObject decides whether a bonus is due from its own sharing flag together with
            // the network code.
            boolean canShareBonus = promoObject.isGivesBonusesForSharing(promoObject.isGivesBonusesForSharing(), socialNetworkCode);
            if (canShareBonus) {
                // After onDestroy the presenter has no view, so it is attached again through the
                // saved reference before the request, giving the bonus result a view to report to.
                if (!presenter.isViewAttached()) {
                    presenter.attachView(view);

                }
                presenter.giveBonusesForSharing(promoObject.getId(), socialNetworkCode);

            }


        }

        @Override
        public void onErrorShare(int snCode) {

            Toast.makeText(PoDetailActivity.this, getString(R.string.post_not_shared), Toast.LENGTH_LONG).show();
            mBinding.socialSharingView.stopSharing(snCode);
            // Only the 101101 share leaves a cached file behind, so only that code deletes it on
            // error, as in the success branch.
            if (snCode == 101101) deleteCachedFile();

        }

        @Override
        public void onCancelShare(int snCode) {

            mBinding.socialSharingView.stopSharing(snCode);

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the presenters are attached, because initData below starts
        // a load whose callbacks write straight into mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);
        statsPresenter.attachView(this);
        view = this;

        setSupportActionBar(mBinding.appDetailBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.socialSharingView.setSocialSharingListener(this);
        // Starts the first load; the presenters must already be attached here or the result would
        // have no view to go to.
        initData(getIntent());
        initActivityTransitions();
        initOnClickListeners();
        initUnconfirmedCityAlertIfNeeded();
        // The share listener is registered last, after the sharing view has its listener.
        setShareCompleteListener(shareCompleteListener);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads for the new intent without calling setIntent, so getIntent() still returns the
        // first intent in initActivityTransitions and setResultForRefresh.
        initData(intent);
    }

    /**
     * Picks the id in this order: the "po_id" extra parsed from a String, then the int "DATA"
     * extra, then the poId query parameter of the data URI (for example poId=42 gives 42, and no
     * poId gives -1). A bundle with neither key and no URI keeps the previous promoID and still
     * loads it. A non-numeric value makes Integer.valueOf throw NumberFormatException.
     */
    private void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        String url = intent.getDataString();
        if (bundle != null || url != null) {
            if (bundle != null && bundle.containsKey("po_id")) {
                promoID = Integer.valueOf(bundle.getString("po_id"));
            } else if (bundle != null && bundle.containsKey("DATA")) {
                promoID = bundle.getInt("DATA");
            } else if (url != null) {
                String id = AppUtil.getQueryParameter(url, "poId");
                promoID = id != null ? Integer.valueOf(id) : -1;
            }
            presenter.loadPromoObject(promoID);
        }
    }

    /**
     * On Lollipop and later a fade is used for entering and returning, excluding the status bar
     * background; on all versions the image and toolbar get the transition names that navigate
     * uses.
     */
    private void initActivityTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade transition = new Fade();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            getWindow().setEnterTransition(transition);
            getWindow().setReturnTransition(transition);
        }
        ViewCompat.setTransitionName(mBinding.imagePo, EXTRA_IMAGE);
        ViewCompat.setTransitionName(mBinding.appDetailBar, EXTRA_TITLE);

        // The caller passes the height of its own image so this one keeps the same size during the
        // shared transition; 0 means the extra was not sent and the layout height is kept.
        int currentImageHeight = getIntent().getIntExtra(EXTRA_HEIGHT, 0);
        if (currentImageHeight != 0) {
            mBinding.imagePo.getLayoutParams().height = currentImageHeight;
        }

        // Loads the caller's image URL at immediate priority into a custom target so the code can
        // tell whether that load succeeded.
        Glide.with(this)
                .load(getIntent().getStringExtra(EXTRA_IMAGE))
                .priority(Priority.IMMEDIATE)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(new ImageViewTarget<GlideDrawable>(mBinding.imagePo) {
                    // Glide calls setResource only with a loaded resource, so wasImageLoaded stays
                    // false when the load fails and showPromoObject then loads the object's own
                    // thumbnail.
                    @Override
                    protected void setResource(GlideDrawable res) {
                        mBinding.imagePo.setImageDrawable(res);
                        wasImageLoaded = true;
                        supportStartPostponedEnterTransition();
                    }
                });
    }

    /**
     * Entry point for callers: puts the image URL, title and current image height into the intent
     * and starts this screen for a result with a shared-element animation of transitionImage, so
     * the caller later receives what setResultForRefresh sets.
     */
    public static void navigate(AppCompatActivity activity, int requestCode,
                                Intent intent, ImageView transitionImage,
                                String imageURL, String textTitle) {
        intent.putExtra(EXTRA_IMAGE, imageURL);
        intent.putExtra(EXTRA_TITLE, textTitle);
        intent.putExtra(EXTRA_HEIGHT, transitionImage.getHeight());
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionImage, EXTRA_IMAGE);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options.toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location detection runs only while the screen is in the foreground; onPause stops it.
        MapsUtil.startDetectLocation(this);
    }


    /**
     * The timer is not restarted on resume, only by showTime. This stops the location detection
     * started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null)
            countDownTimer.cancel();
        MapsUtil.stopDetectLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both presenters are detached so no callback reaches this activity after it is destroyed.
        presenter.detachView();
        statsPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar's up arrow simply finishes this screen and returns to the caller.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean isVK = VK_LINK_FOLLOW_REQUEST_CODE == requestCode;
        boolean isFollowLink = LINK_FOLLOW_REQUEST_CODE == requestCode && RESULT_OK == resultCode;
        boolean isPO = promoObject != null;
        // A VK return counts whatever the result code is, but a plain link return counts only on
        // RESULT_OK. The bonus is marked paid locally and the bonus views switch to the paid state
        // without waiting for the reload below. The amount is the per-view one when the object
        // gives per-view bonuses, else the link one, and falls back to 5 when null.
        if ((isVK || isFollowLink) && isPO && promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow()) {

            promoObject.setPayedPerLinkFollow(true);
            mBinding.webImage.setImageResource(R.drawable.ic_circle_web_24dp);
            mBinding.imageLinkBonuses.setVisibility(View.GONE);

            // Example: an object that also gives per-view bonuses shows getPerViewAmount here even
            // though the link bonus was the one earned.
            Integer amount = promoObject.isGivesBonusesPerView() ? promoObject.getPerViewAmount() : promoObject.getPerLinkFollowAmount();
            if (amount == null) amount = 5;
            mBinding.textBonusAmount.setText(String.format(Locale.getDefault(), "%d", amount));
            mBinding.textBonusAmount.setVisibility(View.VISIBLE);


            mBinding.textTouch.setVisibility(View.GONE);
            mBinding.imageCircleLoading.setVisibility(View.GONE);
            mBinding.imageLink.setVisibility(View.GONE);

            // The layout stays on the active background only while a per-view bonus is still
            // unpaid; otherwise it turns gray.
            boolean areBonusesPerViewAvailable = promoObject.isGivesBonusesPerView() && !promoObject.isPayedPerView();
            mBinding.layoutBonuses.setBackgroundResource(
                    areBonusesPerViewAvailable ? R.drawable.bonuses_bg : R.drawable.gray_circle_bg
            );

        }
        // After returning from a shop, concern or link screen the object is reloaded whatever the
        // result code was, so its paid and favourite flags come from the server; an object with id
        // 0 is not reloaded.
        if ((SHOP_FOLLOW_REQUEST_CODE == requestCode
                || CONCERN_FOLLOW_REQUEST_CODE == requestCode
                || LINK_FOLLOW_REQUEST_CODE == requestCode)
                && promoObject != null && promoObject.getId() != 0) {
            presenter.loadPromoObject(promoObject.getId(), true);
        }
        // A return for request code 10485 restarts the share for code 10485101 on RESULT_OK and
        // otherwise ends that share's spinner.
        if (requestCode == 10485 && resultCode == RESULT_OK) {
            shareToSocialNetWork(10485101);
        }
        if (requestCode == 10485 && resultCode != RESULT_OK) {
            mBinding.socialSharingView.stopSharing(10485101);
        }

    }

    /**
     * Empty on purpose: this screen does no login or registration, it only satisfies the inherited
     * contract.
     */
    @Override
    public void authentication(String socialNetworkCode, String uid, String socialToken) {

    }

    @Override
    public void registration(Map<String, Object> requestObject) {

    }

    @Override
    public void getProfileInformation(boolean afterRegistration) {

    }

    /**
     * Logs an action whose name is a fixed format plus the object name, with "unknown" when there
     * is none, then opens the QR code screen with no extras.
     */
    private void buyPromoObject() {
        String eventName = String.format("Купити Пропозицію “%s”", promoObject != null && promoObject.getName() != null ? promoObject.getName() : "unknown");
        AppUtil.logAction(eventName);
        startActivity(new Intent(this, QrCodeActivity.class));

    }

    /**
     * The lambdas read the promoObject field when clicked, not when registered, so they act on the
     * latest loaded object; retry reloads by promoID because the object may never have loaded.
     */
    private void initOnClickListeners() {
        mBinding.textWebPage.setOnClickListener(v -> followLink(promoObject));
        mBinding.textCallback.setOnClickListener(v -> openCallbackForm());
        mBinding.textPhone.setOnClickListener(v -> doCall());
        mBinding.imagePo.setOnClickListener(v -> blurOrViewPOImage());
        mBinding.layoutBonuses.setOnClickListener(v -> bonusesLayoutClick());
        mBinding.buttonBuy.setOnClickListener(v -> buyPromoObject());

        mBinding.retryButton.setOnClickListener(v ->
                presenter.loadPromoObject(promoID));
    }

    /**
     * Nothing happens when the network helper handles a missing connection. Otherwise an unpaid
     * view bonus comes first and needs canGetBonusesPerView; the layout is disabled before the
     * request so a second tap cannot send it again. An unpaid link bonus starts the link flow
     * instead, and when nothing is left to earn a hint toast is shown.
     */
    private void bonusesLayoutClick() {
        if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
            if (promoObject.isGivesBonusesPerView() && !promoObject.isPayedPerView()) {
                if (canGetBonusesPerView) {
                    disableBonusesLayout();
                    presenter.giveBonusesForView(promoObject.getId());
                }
            } else if (promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow()) {
                followLink(promoObject);
            } else {
                Toast.makeText(PoDetailActivity.this, R.string.try_collect_bonuses, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When the object has any link, phone or email, tapping the image toggles the contact overlay;
     * without any of them it opens the full image in a dialog, but only if there is a thumbnail
     * URL.
     */
    private void blurOrViewPOImage() {
        boolean hideButton = (promoObject.getLink() != null && !promoObject.getLink().isEmpty())
                || (promoObject.getPhone() != null && !promoObject.getPhone().isEmpty())
                || (promoObject.getEmail() != null && !promoObject.getEmail().isEmpty());
        if (hideButton) {
            showBlurImage(promoObject);
        } else if (promoObject.getThumbImage() != null) {
            ImageViewDialog dialog = ImageViewDialog.newInstance(promoObject.getId(), promoObject.getThumbImage());
            dialog.show(getSupportFragmentManager(), "VIEW_IMAGE");
        }
    }

    /**
     * Does nothing on devices without telephony. Offline it dials directly without recording
     * stats; online it leaves the call to the presenter, which can call performCall afterwards.
     */
    private void doCall() {
        TelephonyManager manager = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) {
            //check online
            if (!getNetworkUtil().hasNetworkConnection(this)) {
                performCall();
                return;
            }
            presenter.phoneCallingStats(this, promoObject.getId());
        }
    }

    private void openCallbackForm() {
        Intent getBackCallIntent = new Intent(this, CallBackFormActivity.class);
        getBackCallIntent.putExtra("id", promoObject.getId());
        startActivity(getBackCallIntent);
    }

    @Override
    public void performCall() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + promoObject.getPhone()));
        startActivity(intent);
    }

    /**
     * The link row and link icon are made unclickable and clickable again through these two
     * methods, which the presenters can use around a link request.
     */
    @Override
    public void enableLinkFollowLayout() {
        mBinding.textWebPage.setClickable(true);
        mBinding.imageLink.setClickable(true);
    }

    @Override
    public void disableLinkFollowLayout() {
        mBinding.textWebPage.setClickable(false);
        mBinding.imageLink.setClickable(false);
    }

    /**
     * VK links first go through StatsPresenter.linkFollowingStat; other links skip the stats call
     * and open at once through finishStatsOperations.
     */
    private void followLink(PromoObject promoObject) {
        if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
            boolean isVKResource = AppUtil.isVKLink(promoObject.getLink());
            boolean showBonusMsg = canUserGetBonuses() && promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow();
          if (isVKResource) {
                statsPresenter.linkFollowingStat(this, promoObject.getId(), showBonusMsg);
          } else {
                finishStatsOperations();
            }
        }
    }

    @Override
    public void finishStatsOperations() {
        // Recomputes both flags from the field. A non-VK link with an unpaid link bonus the user
        // can earn opens the in-app BrowserActivity with bonus extras; every other case, VK links
        // included, opens the link with ACTION_VIEW. Both use LINK_FOLLOW_REQUEST_CODE so
        // onActivityResult can pay the bonus and reload.
        boolean isVKResource = AppUtil.isVKLink(promoObject.getLink());
        boolean showBonusMsg = canUserGetBonuses() && promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow();
        if (!isVKResource && showBonusMsg) {
            Intent browserIntent = new Intent(this, BrowserActivity.class);
            browserIntent.putExtra("gives_bonuses_for_link_follow", true);
            browserIntent.putExtra("link", promoObject.getLink());
            browserIntent.putExtra("id", promoObject.getId());
            browserIntent.putExtra("follow_link", true);
            startActivityForResult(browserIntent, PoDetailActivity.LINK_FOLLOW_REQUEST_CODE);
        } else {
            Intent webpage = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(promoObject.getLink()));
            startActivityForResult(webpage, PoDetailActivity.LINK_FOLLOW_REQUEST_CODE);
        }
    }

    @Override
    public void showGotBonusesMessage(int amount) {
        AppUtil.showGotBonusesMessage(this, amount);
    }

    /**
     * Hides the three contact icons in both directions; closing removes the blur and hides the
     * option rows, opening blurs the image and refreshes the rows. The icons stay hidden after the
     * overlay closes until showPromoObject or initWebBonusesView runs again.
     */
    private void showBlurImage(PromoObject promoObject) {
        mBinding.webImage.setVisibility(View.GONE);
        mBinding.phoneImage.setVisibility(View.GONE);
        mBinding.backCallImage.setVisibility(View.GONE);
        if (blurred) {
            Blurry.delete(mBinding.layoutImage);
            mBinding.layoutOptions.setVisibility(View.GONE);
            mBinding.textWebPage.setVisibility(View.GONE);
            mBinding.textPhone.setVisibility(View.GONE);
            mBinding.textCallback.setVisibility(View.GONE);
        } else {
            ViewUtil.blurView(this, mBinding.layoutImage);
            initBlurredLayout(promoObject);
            mBinding.layoutOptions.setVisibility(View.VISIBLE);

        }
        blurred = !blurred;
    }

    /**
     * Lighter than showPromoObject: leaves the title, type, image, description, concern and timer
     * alone, and redraws only the favourite, sharing, bonus, overlay, web icon and purchase count
     * parts before updating the result intent.
     */
    @Override
    public void refreshPromoObjectInfo(PromoObject promoObject) {
        this.promoObject = promoObject;
        openScreen();
        initFavorite(promoObject);
        initSocialSharingView(promoObject);
        initBonusesLayout(promoObject);
        initBlurredLayout(promoObject);
        initWebBonusesView(promoObject);
        initPurchaseCount(promoObject);
        hideAllBonusesViewIfNeeded();
        hideLoadingLayout();
        this.setResultForRefresh();
    }

    /**
     * Builds a screen name of the form "city - name - (client)", where each part defaults to
     * "unknown", the city is the object's first city, and the client is the first shop or, when
     * there are no shops, the first concern, each with its own fixed prefix.
     */
    private void openScreen() {
        String cityStr = "unknown";
        String poName = "unknown";
        String clientStr = "unknown";
        if (promoObject != null&& promoObject.getName() != null) {
            poName = promoObject.getName();
        }
        if (promoObject != null && promoObject.getCities() != null && promoObject.getCities().size()>0) {
             cityStr = promoObject.getCities().get(0).getName();
        }
        if (promoObject != null && promoObject.getShops() != null && promoObject.getShops().size()>0){
            clientStr = String.format("Заклад %s", promoObject.getShops().get(0).getName());
        }else
        if (promoObject != null && promoObject.getConcerns() != null && promoObject.getConcerns().size()>0){
            clientStr = String.format("Мережа %s", promoObject.getConcerns().get(0).getName());
        }
        // The consumer code and current city id are sent together with the screen name.
        String userUid = getDataManager().getConsumerPrefs().getConsumerCode();
        int cityID = getDataManager().getCityID(true);
        AppUtil.openScreen(String.format("%s - %s - (%s)", cityStr, poName, clientStr), userUid, cityID);
    }

    /**
     * A failed load replaces the toolbar, banner and details with the error layout.
     */
    @Override
    public void loadPromoObjectFailed() {
        mBinding.appDetailBar.setVisibility(View.GONE);
        mBinding.messageBanner.setVisibility(View.GONE);
        mBinding.detailInfo.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only the progress layer is hidden here; the loading layer stays under the retry button,
     * whose click reloads promoID.
     */
    @Override
    public void loadPromoObjectNetworkFailed() {
        hideProgress();
        mBinding.retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Full render of a freshly loaded object. The thumbnail is loaded only when the transition
     * image failed, and an email shows the callback icon in preference to the phone icon. The
     * bonus views are hidden last for users who cannot earn bonuses, after initBonusesLayout has
     * run.
     */
    @Override
    public void showPromoObject(PromoObject promoObject) {
        this.promoObject = promoObject;

        openScreen();
        setTitle(promoObject.getName());
        initPoType(promoObject);
        if (!wasImageLoaded) {
            String imageUrl = promoObject.getThumbImage();

            Glide.with(this)
                    .load(imageUrl)
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.no_image)
                    .crossFade()
                    .dontAnimate()
                    .into(mBinding.imagePo);
        }

        if (promoObject.getEmail() != null && !promoObject.getEmail().isEmpty()) {
            mBinding.backCallImage.setVisibility(View.VISIBLE);
        } else if (promoObject.getPhone() != null && !promoObject.getPhone().isEmpty()) {
            mBinding.phoneImage.setVisibility(View.VISIBLE);
        }
        if (promoObject.getDescription() != null && !promoObject.getDescription().isEmpty()) {
            mBinding.textDescription.setText(promoObject.getDescription());
        }
        if (promoObject.getConditions() != null && !promoObject.getConditions().isEmpty()) {
            mBinding.textCondition.setVisibility(View.VISIBLE);
            mBinding.textCondition.setText(promoObject.getConditions());
        }
        // Makes links inside the description text clickable.
        mBinding.textDescription.setMovementMethod(LinkMovementMethod.getInstance());

        initSocialSharingView(promoObject);
        initConcern(promoObject);
        initFavorite(promoObject);
        initBonusesLayout(promoObject);
        initBlurredLayout(promoObject);
        initWebBonusesView(promoObject);
        initPurchaseCount(promoObject);
        // The countdown in showTime is based on the time value passed to it, not on the device
        // clock.
        presenter.loadServerTime();
        hideLoadingLayout();
        hideAllBonusesViewIfNeeded();
    }


    @Override
    public void showProgress() {
        showProgressLayout();
    }

    @Override
    public void hideProgress() {
        hideProgressLayout();
    }

    private void hideLoadingLayout() {
        mBinding.loadingLayout.setVisibility(View.GONE);
    }

    private void hideProgressLayout() {
        mBinding.layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Shows both layers, while hideProgressLayout removes only the progress layer; the loading
     * layer goes only when hideLoadingLayout runs after data arrives.
     */
    private void showProgressLayout() {
        mBinding.loadingLayout.setVisibility(View.VISIBLE);
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the exact count into a rounded label: 0 to 5 uses the "up to 5" string, 6 to 20 "near
     * 20", up to 50, 100, 250 and 500 likewise, and above 500 the "above 500" string. Example: 37
     * gives "near 50". A negative count matches no branch and leaves the old text.
     */
    private void initPurchaseCount(PromoObject promoObject) {
        int pCount = promoObject.getPurchaseCount();
        String text = null;
        if (pCount >= 0 && pCount <= 5) {
            text = AppUtil.getString(R.string.t_were_purchased_up_to, 5);
        }
        if (pCount > 5 && pCount <= 20) {
            text = AppUtil.getString(R.string.t_were_purchased_near, 20);
        }
        if (pCount > 20 && pCount <= 50) {
            text = AppUtil.getString(R.string.t_were_purchased_near, 50);
        }
        if (pCount > 50 && pCount <= 100) {
            text = AppUtil.getString(R.string.t_were_purchased_near, 100);
        }
        if (pCount > 100 && pCount <= 250) {
            text = AppUtil.getString(R.string.t_were_purchased_near, 250);
        }
        if (pCount > 250 && pCount <= 500) {
            text = AppUtil.getString(R.string.t_were_purchased_near, 500);
        }
        if (pCount > 500) {
            text = AppUtil.getString(R.string.t_were_purchased_above, 500);
        }
        if (text != null) {
            mBinding.purchaseCount.setText(text);
        }


    }


    /**
     * Updates the icon and the stored object together, then refreshes the result so the caller can
     * update its list row.
     */
    @Override
    public void showFavoriteState(boolean favorite) {
        mBinding.imageFavorite.setSelected(favorite);
        promoObject.setFavorite(favorite);
        this.setResultForRefresh();
    }

    @Override
    public void enableFavoriteLayout() {
        mBinding.imageFavorite.setEnabled(true);
        mBinding.imageFavorite.setClickable(true);
    }

    @Override
    public void disableFavoriteLayout() {
        mBinding.imageFavorite.setEnabled(false);
        mBinding.imageFavorite.setClickable(false);
    }

    /**
     * The result always carries RESULT_OK with the current favourite flag and the caller's
     * adapterPosition, or -1 when the caller sent none; each call replaces the previous result, so
     * the last one wins.
     */
    private void setResultForRefresh() {
        Intent intent = new Intent();
        intent.putExtra("isInFavourite", promoObject.isFavorite());
        intent.putExtra("adapterPosition",
                getIntent().getIntExtra("adapterPosition", -1));
        setResult(RESULT_OK, intent);
    }

    /**
     * Marking the view bonus paid and running initBonusesLayout again moves the layout into its
     * gray paid state. The quiz is offered afterwards unless the "pref_quiz" preference is off,
     * and it is on by default.
     */
    @Override
    public void showBonusesForViewResult(int amount) {
        canGetBonusesPerView = false;
        promoObject.setPayedPerView(true);
        initBonusesLayout(promoObject);

        String gotBonuses = getString(R.string.you_got_bonuses, amount);
        Toast.makeText(this, gotBonuses, Toast.LENGTH_SHORT).show();
        AppUtil.bonusesSignal(this);
        boolean showQuiz = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_quiz", true);
        if (showQuiz) {
            showQuizDialog(promoObject);
        }


    }

    /**
     * Updates the local copy without a reload: the remaining share count drops by one, for example
     * from 1 to 0, which makes initSocialSharingView turn off sharing bonuses; the network is
     * added to the paid list only once, and the list is created if it was null.
     */
    @Override
    public void showBonusesForSharingResult(SocialNetwork.SocialNetworkCode socialNetworkCode, int amount) {
        String msg = getString(R.string.you_got_bonuses, amount);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        AppUtil.bonusesSignal(this);
        this.promoObject.setRemainSharingCount(this.promoObject.getRemainSharingCount() - 1);
        if (this.promoObject.getPayedForSharingSocialNetworks() == null) {
            this.promoObject.setPayedForSharingSocialNetworks(new ArrayList<SocialNetwork>());
        }
        if (!promoObject.socialNetworkContains(promoObject.getPayedForSharingSocialNetworks(), socialNetworkCode)) {
            this.promoObject.getPayedForSharingSocialNetworks().add(new SocialNetwork(socialNetworkCode));
        }
        initSocialSharingView(this.promoObject);

    }

    /**
     * Before the start date the flag icon counts down to the start; otherwise, while before the
     * end date moved by DateUtil.plusOneDay, the alarm icon counts down to that moment; after
     * both, the text says the action has ended. A null date skips its branch.
     */
    @Override
    public void showTime(long currentTime) {
        Date currentDate = new Date(currentTime);
        Date dateStartPeriod = promoObject.getPeriodStartDate();
        Date dateEndPeriod = DateUtil.plusOneDay(promoObject.getPeriodEndDate());

        if (dateStartPeriod != null && dateStartPeriod.after(currentDate)) {
            mBinding.textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flag_red_24dp, 0, 0, 0);
            initTimer(dateStartPeriod, currentDate);
        } else if (dateEndPeriod != null && dateEndPeriod.after(currentDate)) {
            mBinding.textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
            initTimer(dateEndPeriod, currentDate);
        } else {
            mBinding.textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
            mBinding.textTime.setText(R.string.action_ended);
        }

    }

    /**
     * The quiz is cleared before anything else so onAnswerChoose cannot send a second answer; a
     * bonus toast appears only for a correct answer, but the correct answer is always shown in
     * quizDialog.
     */
    @Override
    public void showAnswerResult(boolean correct, int correctAnswer, int amount) {
        promoObject.setQuiz(null);
        if (correct) {
            String gotBonuses = getString(R.string.you_got_bonuses, amount);
            Toast.makeText(this, gotBonuses, Toast.LENGTH_SHORT).show();
            AppUtil.bonusesSignal(this);
        }
        quizDialog.showCorrectAnswer(correctAnswer);

    }

    /**
     * Used for both the start and the end date despite the parameter name. The timer runs for the
     * difference between the two dates and ticks every 1000 ms. Example: 90 minutes left gives
     * 5,400,000 ms, and each tick formats the remaining milliseconds; on finish only the icon
     * changes, so the last tick's text remains.
     */
    private void initTimer(Date dateStartPeriod, Date currentDate) {
        if (dateStartPeriod.after(currentDate)) {
            Date diffDate = DateUtil.diffDates(dateStartPeriod, currentDate);
            countDownTimer = new CountDownTimer(diffDate.getTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mBinding.textTime != null) {
                        String time = DateUtil.getTimeString(millisUntilFinished, PoDetailActivity.this);
                        mBinding.textTime.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (mBinding.textTime != null) {
                        mBinding.textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Shows the web icon only when the overlay is closed and a link exists, with the dotted icon
     * while a link bonus is unpaid. It does not check canUserGetBonuses;
     * hideAllBonusesViewIfNeeded resets the icon for users who cannot earn bonuses.
     */
    private void initWebBonusesView(PromoObject promoObject) {
        if (!blurred && promoObject.getLink() != null && !promoObject.getLink().isEmpty()) {
            mBinding.webImage.setVisibility(View.VISIBLE);

            if (promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow()) {
                mBinding.webImage.setImageResource(R.drawable.ic_circle_web_point_24dp);
            } else {
                mBinding.webImage.setImageResource(R.drawable.ic_circle_web_24dp);
            }
        }
    }

    /**
     * Makes the overlay rows for the link, email and phone visible when each exists, and never
     * hides a row whose contact is missing. The link bonus badge appears only when the user can
     * earn bonuses and the link bonus is unpaid.
     */
    private void initBlurredLayout(PromoObject promoObject) {
        if (promoObject.getLink() != null && !promoObject.getLink().isEmpty()) {
            mBinding.textWebPage.setVisibility(View.VISIBLE);

            if (canUserGetBonuses() && promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow()) {
                mBinding.imageLinkBonuses.setVisibility(View.VISIBLE);
            } else {
                mBinding.imageLinkBonuses.setVisibility(View.GONE);
            }
        }
        if (promoObject.getEmail() != null && !promoObject.getEmail().isEmpty()) {
            mBinding.textCallback.setVisibility(View.VISIBLE);
        }
        if (promoObject.getPhone() != null && !promoObject.getPhone().isEmpty()) {
            mBinding.textPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sharing bonuses are offered only when the flag is non-null and true, the user can earn
     * bonuses, and at least one paid share remains; the sharing view gets the amount together with
     * the lists of offered and already paid networks.
     */
    private void initSocialSharingView(PromoObject promoObject) {

        boolean giveBonusesForSharing = promoObject.isGivesBonusesForSharing() != null && promoObject.isGivesBonusesForSharing();
        if (!canUserGetBonuses()) giveBonusesForSharing = false;

        if (promoObject.getRemainSharingCount() < 1) {
            giveBonusesForSharing = false;
        }
        int bonuses = promoObject.getForSharingAmount();
        List<SocialNetwork> forSharingSNS = promoObject.getForSharingSocialNetworks();
        List<SocialNetwork> payedForSharingSNS = promoObject.getPayedForSharingSocialNetworks();
        mBinding.socialSharingView.setBonusesForSharing(bonuses, giveBonusesForSharing, forSharingSNS, payedForSharingSNS);
    }

    /**
     * After the toolbar part, an EVENT shows its place when set and its price with two decimals
     * and a fixed currency symbol (150.5 becomes "150.50" in the default locale); FOR_BONUSES
     * shows the buy layout; other types change nothing more here.
     */
    private void initPoType(PromoObject promoObject) {
        initPoTypeInToolbar(promoObject);
        switch (promoObject.getType()) {
            case EVENT:
                String eventPlace = promoObject.getEventPlace();
                if (eventPlace != null && !eventPlace.isEmpty()) {
                    mBinding.layoutPlace.setVisibility(View.VISIBLE);
                    mBinding.textPlace.setText(eventPlace);
                }
                Float eventPrice = promoObject.getEventPrice();
                if (eventPrice != null) {
                    mBinding.layoutPrice.setVisibility(View.VISIBLE);
                    mBinding.textPrice.setText(String.format(Locale.getDefault(), "%.2f %s", eventPrice, "\u20b4"));
                }
                break;
            case FOR_BONUSES:
                mBinding.layoutBuy.setVisibility(View.VISIBLE);


                break;
        }
    }

    /**
     * Chooses the address list from the first concern's shops, or else from the object's own
     * shops, with the concern taken from the first shop. The accordion is cleared before rows are
     * added, so repeated loads do not duplicate them. Each row's route button records its shop as
     * the accordion's selection, which onRequestPermissionsResult reads for request code 100, and
     * a tap on the row opens ConcernShopActivity with type 1 for a result.
     */
    private void initConcern(final PromoObject promoObject) {
        Concern concern = null;
        Integer concernID;

        List<Shop> shopsToMark = null;
        concernID = -1;
        if (promoObject.getConcerns() != null && !promoObject.getConcerns().isEmpty()) {
            concern = promoObject.getConcerns().get(0);
            concern.getId();
            shopsToMark = concern.getShopList();
        } else if (promoObject.getShops() != null && !promoObject.getShops().isEmpty()) {
            shopsToMark = promoObject.getShops();
            concern = promoObject.getShops().get(0).getConcern();
            concernID = concern != null ? concern.getId() : -1;
        }
        if (shopsToMark != null) {

            mBinding.addressAccordion.removeViewFromContent();

            for (Shop shop : shopsToMark) {
                SmallShopAddressView smallShopAddressView = new SmallShopAddressView(this, shop);
                smallShopAddressView.setRouteListener(shop1 -> mBinding.addressAccordion.setSelectedShop(shop1));
                smallShopAddressView.setOnClickListener(view -> {
                    if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
                        Intent intent = new Intent(this, ConcernShopActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", shop.getId());
                        startActivityForResult(intent, SHOP_FOLLOW_REQUEST_CODE);
                    }
                });
                mBinding.addressAccordion.addViewToContent(smallShopAddressView);
            }

            // Expanding the address list logs a view of this object's addresses.
            mBinding.addressAccordion.setOnExpandListener(() -> logViewShopAddresses());
        }


        String concernName = getConcernName(promoObject);
        mBinding.textConcernName.setText(concernName);
        // getConcernThumb returns null instead of an empty URL, so Glide receives either a real
        // URL or null.
        String imageUrl = getConcernThumb(promoObject);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(android.R.color.transparent)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(mBinding.imageConcernLogo);


        // The lambda needs an effectively final copy; with no concern found, tapping the concern
        // card does nothing because onOpenMap checks for null.
        Concern finalConcern = concern;
        mBinding.layoutConcern.setOnClickListener(v -> {
            onOpenMap(finalConcern);
        });
    }

    /**
     * Opens the map for one concern for a result, so returning from it reloads the object in
     * onActivityResult.
     */
    public void onOpenMap(final Concern concern) {
        if (concern != null) {
            Intent intent = new Intent(this, MapActivity.class);
            intent.putExtra("concernID", concern.getId());
            intent.putExtra("concernName", concern.getName());
            startActivityForResult(intent, CONCERN_FOLLOW_REQUEST_CODE);
        }
    }

     /**
      * Logs an action named from a fixed format plus the object name, with "unknown" when the name
      * is null.
      */
     final void logViewShopAddresses() {
        String eventName = String.format("Перегляд адрес пропозиції “%s”", promoObject.getName() != null ? promoObject.getName() : "unknown");
        AppUtil.logAction(eventName);
    }

    /**
     * Uses the same first-concern, then first-shop order as initConcern, and returns an empty
     * string when neither gives a concern.
     */
    private String getConcernName(PromoObject promoObject) {
        String concernName = "";

        if (promoObject.getConcerns() != null && !promoObject.getConcerns().isEmpty()) {
            concernName = promoObject.getConcerns().get(0).getName();
        } else if (promoObject.getShops() != null && !promoObject.getShops().isEmpty()) {
            Concern concern = promoObject.getShops().get(0).getConcern();
            if (concern != null) {
                concernName = concern.getName();
            }
        }
        return concernName;
    }

    private String getConcernThumb(PromoObject promoObject) {
        String concernThumbUrl = null;
        if (promoObject.getConcerns() != null && !promoObject.getConcerns().isEmpty()) {
            concernThumbUrl = promoObject.getConcerns().get(0).getThumbLogoUrl();
        } else if (promoObject.getShops() != null && !promoObject.getShops().isEmpty()) {
            Concern concern = promoObject.getShops().get(0).getConcern();
            if (concern != null) {
                concernThumbUrl = concern.getThumbLogoUrl();
            }
        }
        if (concernThumbUrl == null || concernThumbUrl.isEmpty()) {
            concernThumbUrl = null;
        }
        return concernThumbUrl;
    }

    /**
     * Each call replaces the click listener with one bound to the object passed in; the click adds
     * or removes the object depending on its flag at click time, and showFavoriteState later
     * updates the flag.
     */
    private void initFavorite(PromoObject promoObject) {
        mBinding.imageFavorite.setSelected(promoObject.isFavorite());
        mBinding.imageFavorite.setVisibility(View.VISIBLE);
        mBinding.imageFavorite.setOnClickListener(v -> {
            if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
                if (promoObject.isFavorite()) {
                    presenter.deleteFromFavorite(promoObject.getId());
                } else {
                    presenter.addToFavorite(promoObject.getId());
                }
            }
        });
    }

    /**
     * Nothing is drawn for users who cannot earn bonuses. A per-view gender set on the object
     * blocks the view bonus only when the profile has a different gender; a missing profile or
     * gender does not block it. The view bonus shows the loading circle and becomes tappable when
     * the animation ends; an unpaid link bonus shows the link icon instead of an amount; when both
     * are paid the layout turns gray.
     */
    private void initBonusesLayout(PromoObject promoObject) {
        mBinding.textTouch.setVisibility(View.GONE);
        if (canUserGetBonuses()) {
            boolean canViewPO = true;
            if (promoObject.getPerViewGender() != null && !promoObject.getPerViewGender().isEmpty()) {
                Profile profile = getDataManager().getProfile();
                if (profile != null && profile.getGender() != null && !promoObject.getPerViewGender().equals(profile.getGender())) {
                    canViewPO = false;
                }
            }
            if (promoObject.isGivesBonusesPerView() && !promoObject.isPayedPerView() && canViewPO) {
                mBinding.imageCircleLoading.setVisibility(View.VISIBLE);
                mBinding.textBonusAmount.setText(String.format(Locale.getDefault(), "%d", promoObject.getPerViewAmount()));
                // The null check on layoutBonuses guards the callback, which can run after the
                // view state has changed.
                mBinding.imageCircleLoading.setAnimationEndListener(() -> {
                    if (mBinding.layoutBonuses != null) {
                        mBinding.imageCircleLoading.setVisibility(View.GONE);
                        mBinding.layoutBonuses.setBackgroundResource(R.drawable.bonuses_bg);
                        mBinding.textTouch.setVisibility(View.VISIBLE);
                        canGetBonusesPerView = true;
                    }
                });

            } else if (promoObject.isGivesBonusesPerLinkFollow() && !promoObject.isPayedPerLinkFollow()) {
                mBinding.layoutBonuses.setBackgroundResource(R.drawable.bonuses_bg);
                mBinding.imageLink.setVisibility(View.VISIBLE);
                mBinding.textBonusAmount.setVisibility(View.GONE);

            } else if (promoObject.isGivesBonusesPerView() || promoObject.isGivesBonusesPerLinkFollow()) {

                // The same amount as onActivityResult shows, falling back to 5 when none is set.
                Integer amount = promoObject.isGivesBonusesPerView() ? promoObject.getPerViewAmount() : promoObject.getPerLinkFollowAmount();
                if (amount == null) amount = 5;
                mBinding.textBonusAmount.setVisibility(View.VISIBLE);
                mBinding.textBonusAmount.setText(String.format(Locale.getDefault(), "%d", amount));
                mBinding.layoutBonuses.setBackgroundResource(R.drawable.gray_circle_bg);
                mBinding.textTouch.setVisibility(View.GONE);
                mBinding.imageCircleLoading.setVisibility(View.GONE);
                mBinding.imageLink.setVisibility(View.GONE);

            }
        }
    }

    /**
     * AppUtil supplies a map; "icon_resource" is cast to Integer and unboxed, so it must be
     * present, while "primary_text" and "secondary_text" are optional and the secondary one is
     * shown struck through as the old price.
     */
    private void initPoTypeInToolbar(PromoObject promoObject) {
        mBinding.textOldPrice.setVisibility(View.GONE);
        Map<String, Object> resourcesMap = AppUtil.getPoTypeResources(promoObject);
        mBinding.imagePoType.setImageResource((Integer) resourcesMap.get("icon_resource"));
        String priText = (String) resourcesMap.get("primary_text");
        if (priText != null) {
            mBinding.textPoType.setText(priText);
        }
        String secText = (String) resourcesMap.get("secondary_text");
        if (secText != null) {
            mBinding.textOldPrice.setText(secText);
            mBinding.textOldPrice.setPaintFlags(mBinding.textOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.textOldPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Disabling both enabled and clickable stops repeat taps while a bonus request is running;
     * enableBonusesLayout undoes it.
     */
    @Override
    public void disableBonusesLayout() {
        mBinding.layoutBonuses.setEnabled(false);
        mBinding.layoutBonuses.setClickable(false);
    }

    @Override
    public void enableBonusesLayout() {
        mBinding.layoutBonuses.setEnabled(true);
        mBinding.layoutBonuses.setClickable(true);
    }

    /**
     * A dialog is shown only when the object has a quiz, and this activity receives the chosen
     * answer.
     */
    private void showQuizDialog(PromoObject promoObject) {
        if (promoObject.getQuiz() != null) {
            quizDialog = QuizDialog.newInstance(promoObject.getQuiz());

            quizDialog.setAnswerChooseListener(this);
            quizDialog.show(getSupportFragmentManager(), "showQuiz");
        }
    }

    @Override
    public void onAnswerChoose(int answerIndex) {
        // The null check matters because showAnswerResult clears the quiz once an answer has been
        // judged.
        if (promoObject.getQuiz() != null)
            presenter.sendAnswer(promoObject.getQuiz().getId(), answerIndex);
    }

    /**
     * Each code starts its own spinner and shares through ShareUtil for the matching network, and
     * the two image-based shares read the current image view. Unknown codes do nothing, and
     * offline the network helper handles the tap instead.
     */
    @Override
    public void shareToSocialNetWork(int snCode) {
        if (!getNetworkUtil().handleNextActionCozNoInet(this)) {

            if (64206101 == snCode) {
                mBinding.socialSharingView.startSharing(64206101);
                ShareUtil.PROMO(this, promoObject).shareToFacebook();
            }
            if (10485101 == snCode) {
                mBinding.socialSharingView.startSharing(10485101);
                ShareUtil.PROMO(this, promoObject).shareToVK(mBinding.imagePo);

            }

            if (101101 == snCode) {
                mBinding.socialSharingView.startSharing(101101);
                ShareUtil.PROMO(this, promoObject).shareToGooglePlus(mBinding.imagePo);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request code 2 a grant retries the 101101 share, while a denial or an empty result,
        // as after a cancelled dialog, stops its spinner.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareToSocialNetWork(101101);
        }
        if (requestCode == 2 && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            mBinding.socialSharingView.stopSharing(101101);
        }
        // For request code 100 the shop chosen through a route button is opened on the map, with a
        // flag that is true only when exactly two permissions were both granted.
        if (requestCode == 100
                && mBinding.addressAccordion.getSelectedShop() != null) {
            MapsUtil.openYandex(this,
                    grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED,
                    mBinding.addressAccordion.getSelectedShop().getCoordinates());
        }
    }

    /**
     * The banner appears only while the unconfirmed view flag is set and a local city exists.
     */
    private void initUnconfirmedCityAlertIfNeeded() {
        if (getDataManager().getConsumerPrefs().isUnconfirmedViewVisible()) {
            City cityLocal = getDataManager().getConsumerPrefs().getCityLocal();
            if (cityLocal != null) {
                mBinding.messageBanner.setVisibility(View.VISIBLE);
                mBinding.messageBanner.setMovementMethod(LinkMovementMethod.getInstance());
                mBinding.messageBanner.setText(AppUtil.getUnconfirmedCityAlertTextBuilder(cityLocal, null));
                // Returning false for every other touch lets the banner handle it normally, so
                // links in the text still work.
                mBinding.messageBanner.setOnTouchListener((v, event) -> {
                    final int DRAWABLE_RIGHT = 2;
                    boolean selectionMade = false;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Index 2 of getCompoundDrawables is the right drawable. A release counts
                        // as a dismiss when its raw X lies within that drawable's width of the
                        // banner's right edge, for example rawX of at least 1008 when the right
                        // edge is 1080 and the icon is 72 wide; the dismissal is also saved in the
                        // preferences.
                        if (event.getRawX() >= (mBinding.messageBanner.getRight() - mBinding.messageBanner.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            v.setVisibility(View.GONE);
                            getDataManager().getConsumerPrefs().hideUnconfirmedView();
                            selectionMade = true;
                        }
                    }
                    return selectionMade;
                });
            }

        }
    }

    /**
     * Shows the changed-city banner when the profile has a city and the preference says the view
     * is visible; getProfile() is used without a null check.
     */
    private void showChangedCityIfNeeded() {
        City localCity = getDataManager().getProfile().getCity();

        if (localCity != null && getDataManager().getConsumerPrefs().isCityChangedViewVisible()) {
            mBinding.messageBanner.setVisibility(View.VISIBLE);
            mBinding.messageBanner.setText(AppUtil.getCityChangedTextBuilder(localCity));
        }
    }

    /**
     * For users who cannot earn bonuses the bonus layout, touch hint and link badge are hidden and
     * the web icon loses its bonus dot.
     */
    private void hideAllBonusesViewIfNeeded() {
        boolean userRegistered = canUserGetBonuses();
        if (!userRegistered) {
            mBinding.webImage.setImageResource(R.drawable.ic_circle_web_24dp);
            mBinding.imageLinkBonuses.setVisibility(View.GONE);
            mBinding.layoutBonuses.setVisibility(View.GONE);
            mBinding.textTouch.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false while a city change is in progress. Otherwise it is true only when the
     * profile's city id equals the id of one of the object's cities; for example, object cities 3
     * and 7 with profile city 7 give true, and a missing profile or profile city gives false.
     */
    private boolean canUserGetBonuses() {
        boolean userRegistered = false;
        if (getDataManager().getConsumerPrefs().isCityChanging()) return userRegistered;
        Profile userProfile = getDataManager().getProfile();
        if (userProfile != null && userProfile.getCity() != null) {
            City activeCity = userProfile.getCity();

            for (City sourceCity : this.promoObject.getCities()) {
                if (sourceCity.getId().equals(activeCity.getId())){
                    userRegistered = true;
                    break;
                }
            }
        }
        return userRegistered;
    }
}
