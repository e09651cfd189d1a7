package ua.com.obribex.obribex.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.RemoteConfig;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityMainContainerBinding;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.databinding.MainContainerHeaderBinding;
import ua.com.obribex.obribex.services.CheckRatingsService;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.forms.ClientFormActivity;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity;
import ua.com.obribex.obribex.ui.other.FaqActivity;
import ua.com.obribex.obribex.ui.other.MinAppVersionActivity;
import ua.com.obribex.obribex.ui.other.SettingsActivity;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.ui.po.feed.PoFeedFragment;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;

/**
 * Main screen: the five pages of MainContainerPagerAdapter under tabs, the profile in the drawer
 * and the personal QR code behind the button. A page loads its data when it is shown; results and
 * permission answers the pages and the profile asked for through this activity are handed on to
 * them.
 */
public class MainContainerActivity extends SocialNetworksActivity implements MainMvpView {

    private static final String TAG = MainContainerActivity.class.getSimpleName();
    public static final String KEY_PAGE_ID = "key_page_id";

    @Inject
    MainPresenter presenter;

    @Inject
    RemoteConfig mRemoteConfig;

    private ActivityMainContainerBinding mBinding;
    private MainContainerHeaderBinding mHeaderBinding;
    private MainContainerPagerAdapter mPagerAdapter;
    private ProfileFragment mProfileFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_container);
        // Injection must come before attachView, or presenter is still null.
        ObribexApplication.getAppComponent().inject(this);
        presenter.attachView(this);

        setSupportActionBar(mBinding.toolbar);
        initDrawer();
        initPages();
        mBinding.qrCodeFab.setOnClickListener(
                view -> startActivity(new Intent(this, QrCodeActivity.class)));

        checkMinAppVersion();
        // The check answers at once; the rating prompt comes only when it lets the app go on.
        if (!isFinishing()) {
            startService(new Intent(this, CheckRatingsService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the pager has laid out its pages, so the current one exists by then.
        mBinding.mainContainerViewPager.post(() -> {
            ViewPagerFragment page = getCurrentPage();
            if (isReady(page)) {
                page.loadFragmentDataIfNeeded();
                page.refreshIfNeeded();
            }
        });
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * The drawer holds the header and, inside it, the profile.
     */
    private void initDrawer() {
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mBinding.drawerLayout,
                mBinding.toolbar, R.string.drawer_open, R.string.drawer_close);
        mBinding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        mBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (isReady(mProfileFragment)) {
                    mProfileFragment.refreshIfNeeded();
                }
            }

            // A city changed in the profile reloads the page shown again.
            @Override
            public void onDrawerClosed(View drawerView) {
                ViewPagerFragment page = getCurrentPage();
                if (isReady(page)) {
                    page.refreshIfNeeded();
                }
            }
        });

        mHeaderBinding =
                MainContainerHeaderBinding.inflate(getLayoutInflater(), mBinding.navView, true);
        int containerId = mHeaderBinding.profileContainer.getId();
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        if (fragment instanceof ProfileFragment) {
            mProfileFragment = (ProfileFragment) fragment;
        } else {
            mProfileFragment = new ProfileFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, mProfileFragment)
                    .commit();
        }
        // The toolbar menu is the current page's; the profile adds none of its own.
        mProfileFragment.setMenuVisibility(false);
    }

    /**
     * Opens the page asked for by "key_page_id", the feed by default.
     */
    private void initPages() {
        mPagerAdapter = new MainContainerPagerAdapter(getSupportFragmentManager());
        mBinding.mainContainerViewPager.setAdapter(mPagerAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.mainContainerViewPager);
        mBinding.mainContainerViewPager.addOnPageChangeListener(
                new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ViewPagerFragment page = getPage(position);
                        if (isReady(page)) {
                            page.loadFragmentDataIfNeeded();
                        }
                        supportInvalidateOptionsMenu();
                    }
                });
        mBinding.mainContainerViewPager.setCurrentItem(
                getIntent().getIntExtra(KEY_PAGE_ID, MainContainerPagerAdapter.PAGE_PO_FEED), false);
    }

    private ViewPagerFragment getCurrentPage() {
        return getPage(mBinding.mainContainerViewPager.getCurrentItem());
    }

    /**
     * The fragment the pager shows for a position: after a recreate that is the restored one, not
     * the adapter's own, which is never added then.
     */
    private ViewPagerFragment getPage(int position) {
        Class<?> pageClass = mPagerAdapter.getItem(position).getClass();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == pageClass) {
                return (ViewPagerFragment) fragment;
            }
        }
        return null;
    }

    /**
     * A page or the profile can take calls only once its view exists.
     */
    private boolean isReady(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getView() != null;
    }

    /**
     * The profile gets what was asked for while the drawer is open, and the camera answer and the
     * scanned code of its invite-code dialog, which opens after registration with the drawer
     * closed, too; the current page gets the rest.
     */
    private Fragment getVisibleFragment(int requestCode) {
        if (mBinding.drawerLayout.isDrawerOpen(GravityCompat.START)
                || requestCode == ProfileFragment.PERM_CAMERA || requestCode == 40) {
            return mProfileFragment;
        }
        return getCurrentPage();
    }

    /**
     * The app goes on only when its version code is not below the remote minimum; otherwise the
     * blocking screen replaces this one.
     */
    private void checkMinAppVersion() {
        mRemoteConfig.getMinAppVersionCode()
                .subscribe(minVersionCode -> {
                    if (minVersionCode != null && minVersionCode > BuildConfig.VERSION_CODE) {
                        Intent intent = new Intent(this, MinAppVersionActivity.class);
                        intent.setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }, throwable -> getLogger().logThrowable(TAG, "checkMinAppVersion", throwable));
    }

    //==============================================================================================
    // Results
    //==============================================================================================
    /**
     * Results of screens the fragments started through this activity. Results of a fragment's own
     * requests were already delivered by super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        if (requestCode == 1000) {
            ViewPagerFragment page = getCurrentPage();
            if (page instanceof PoFeedFragment && isReady(page) && resultCode == RESULT_OK) {
                ((PoFeedFragment) page).performFavouriteChange(data);
            }
        } else {
            Fragment fragment = getVisibleFragment(requestCode);
            if (isReady(fragment)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        Fragment fragment = getVisibleFragment(requestCode);
        if (isReady(fragment)) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    //==============================================================================================
    // Called by the feed menu
    //==============================================================================================
    public void openSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void openFaq() {
        startActivity(new Intent(this, FaqActivity.class));
    }

    public void logout() {
        if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
            presenter.sendEmptyTokenOnServer();
        }
    }

    public void openClientForm() {
        startActivity(new Intent(this, ClientFormActivity.class));
    }

    public void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    //==============================================================================================
    // SocialNetworksActivity: linking an account from the profile
    //==============================================================================================
    @Override
    public void getProfileInformation(boolean otherCityRequest) {
    }

    /**
     * The signed-in account gets the social account with the same keys sign-in sends.
     */
    @Override
    public void authentication(String socialProvider, String userID, String token) {
        hideProfileProgress();
        Map<String, Object> requestObject = new HashMap<>();
        requestObject.put("provider", socialProvider);
        requestObject.put("social_uid", userID);
        requestObject.put("social_token", token);
        presenter.updateProfile(requestObject);
    }

    @Override
    public void registration(Map<String, Object> object) {
    }

    private void hideProfileProgress() {
        if (isReady(mProfileFragment)) {
            ((FragmentProfileBinding) mProfileFragment.getBinding()).layoutProgress
                    .setVisibility(View.GONE);
        }
    }

    //==============================================================================================
    // MainMvpView
    //==============================================================================================
    /**
     * Prefs, stored profiles and social sessions are cleared before sign-up opens in a new task.
     */
    @Override
    public void successfulLogout() {
        getDataManager().getConsumerPrefs().clearSettings();
        getDataManager().getRealm().clearAllProfilesFromRealm();
        logoutFromSocialNetworks();
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProfile(Profile profile) {
        if (isReady(mProfileFragment)) {
            mProfileFragment.showProfile(profile);
        }
    }

    @Override
    public void alreadyUsedEmail() {
        Toast.makeText(this, R.string.msg_email_is_already_used, Toast.LENGTH_LONG).show();
    }

    @Override
    public void updateBonuses() {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showSuccessInviteCode(String message) {
        if (isReady(mProfileFragment)) {
            mProfileFragment.showSuccessInviteCode(message);
        }
    }

    @Override
    public void showErrorInviteCode() {
        Toast.makeText(this, R.string.incorrect_code, Toast.LENGTH_LONG).show();
    }
}
