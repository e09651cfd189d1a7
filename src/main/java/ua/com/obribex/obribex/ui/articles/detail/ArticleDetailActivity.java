/*
 * Screen that shows one article, loaded by the presenter from an int id in the launching intent,
 * and lets the user mark it as a favourite and share it. Dagger fills the presenter, adapter and
 * network helper in onCreate before the presenter is attached; the presenter then calls back into
 * the view methods here. The article's HTML description is split into its top-level body elements,
 * which go to the RecyclerView adapter. Sharing runs through three network ids: each share starts
 * a spinner on the sharing view, and the completion listener stops it and, when the article pays
 * for that network, asks the presenter for bonuses. The article's paid-network list is then
 * updated locally.
 */
package ua.com.obribex.obribex.ui.articles.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.databinding.ActivityArticleDetailBinding;
import ua.com.obribex.obribex.databinding.BindingAdapters;
import ua.com.obribex.obribex.ui.articles.OnLinkClickListener;
import ua.com.obribex.obribex.ui.base.CheckedLinearLayoutManager;
import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.base.listeners.SocialSharingListener;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;
import ua.com.obribex.obribex.utils.ShareUtil;

public class ArticleDetailActivity extends SocialNetworksActivity implements ArticleDetailMvpView, SocialSharingListener, OnLinkClickListener {

    private ActivityArticleDetailBinding mBinding;
    /**
     * Id read from the intent extras; it stays 0 when the intent has no extras.
     */
    private int articleID;
    /**
     * Set in showArticle; until then the favourite and share actions do nothing.
     */
    private Article mArticle;

    /**
     * Holds this activity so the share listener can re-attach it to the presenter.
     */
    private ArticleDetailMvpView view;

    @Inject
    ArticleDetailPresenter presenter;

    @Inject
    ArticleDetailAdapter adapter;

    @Inject
    NetworkUtil mNetworkUtil;

    /**
     * Registered in initSharing; each callback stops the spinner for the given network id. The
     * Google Plus id (101101) also deletes the cached file on success, error and cancel.
     */
    private ShareCompleteListener shareCompleteListener = new ShareCompleteListener() {
        @Override
        public void onSuccessShare(int socialNetWorkId) {

            // Stays null for an id outside the three cases below, and that null is what reaches
            // the bonus check.
            SocialNetwork.SocialNetworkCode socialNetworkCode = null;
            switch (socialNetWorkId) {
                case 10485101:
                    Toast.makeText(ArticleDetailActivity.this, getString(R.string.post_shared), Toast.LENGTH_SHORT).show();
                    socialNetworkCode = SocialNetwork.SocialNetworkCode.VK;
                    break;

                case 64206101:
                    Toast.makeText(ArticleDetailActivity.this, getString(R.string.post_shared), Toast.LENGTH_SHORT).show();
                    socialNetworkCode = SocialNetwork.SocialNetworkCode.FB;
                    break;

                case 101101:
                    socialNetworkCode = SocialNetwork.SocialNetworkCode.GP;
                    deleteCachedFile();
                    break;
            }

            mBinding.socialSharingView.stopSharing(socialNetWorkId);
            // Passes the article's own bonus flag together with the network code, so the result
            // depends on both.
            boolean givesBonuses = mArticle.isGivesBonusesForSharing(mArticle.isGivesBonusesForSharing(), socialNetworkCode);
            if (givesBonuses) {
                // Re-attaches this activity through the stored reference if the presenter
                // currently has no view, before asking for bonuses.
                if(!presenter.isViewAttached()){
                    presenter.attachView(view);
                }

                presenter.giveBonusesForSharing(mArticle.getId(), socialNetworkCode);

            }
        }

        @Override
        public void onErrorShare(int socialNetWorkId) {
            // Errors use a long toast for every network, whereas success shows a toast only for
            // the VK and FB ids.
            Toast.makeText(ArticleDetailActivity.this, getString(R.string.post_not_shared), Toast.LENGTH_LONG).show();
            mBinding.socialSharingView.stopSharing(socialNetWorkId);

            if (socialNetWorkId == 101101) {
                deleteCachedFile();
            }
        }

        @Override
        public void onCancelShare(int socialNetWorkId)
        {
            mBinding.socialSharingView.stopSharing(socialNetWorkId);

            if (socialNetWorkId == 101101) {
                deleteCachedFile();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before anything touches mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_article_detail);
        // Injection has to come before attachView, because presenter is null until this call fills
        // it.
        ObribexApplication.getAppComponent().inject(this);

        presenter.attachView(ArticleDetailActivity.this);

        view = this;

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mBinding.socialSharingView.setSocialSharingListener(this);

        mBinding.articleItemsRecyclerView.setAdapter(adapter);
        // Routes link taps from the article's HTML items to onLinkClick.
        adapter.setOnLinkClickListener(this);
        CheckedLinearLayoutManager layoutManager = new CheckedLinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mBinding.articleItemsRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list scrolls with the enclosing layout instead of
        // by itself.
        mBinding.articleItemsRecyclerView.setNestedScrollingEnabled(false);

        // Loading starts only after the binding and adapter are set up, because showArticle writes
        // to both.
        initData(getIntent());
        initSharing();
    }

    @Override
    protected void onDestroy() {
        // Detaches before the activity is torn down; a later share callback re-attaches through
        // the stored view reference.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        // The toolbar's Up arrow closes the screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    private void initData(Intent intent) {

        Bundle bundle = intent.getExtras();

        if (null != bundle) {
            // Bundle.getInt returns 0 when the "DATA" key is absent, so the article with id 0 is
            // requested in that case.
            articleID = bundle.getInt("DATA");
            presenter.loadArticle(articleID);
        }

    }

    private void initSharing() {
        setShareCompleteListener(shareCompleteListener);
    }

    /**
     * Each call replaces the click listener, so only the latest one is active.
     */
    private void initFavorite(final Article article) {

        if (null != article) {

            mBinding.imageFavorite.setSelected(article.isFavorite());

            mBinding.imageFavorite.setOnClickListener(event -> {

                if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
                    // Reads the current mArticle flag rather than the captured article, so
                    // repeated taps toggle based on the state last set by showFavoriteState.
                    if(mArticle.isFavorite()){
                        presenter.deleteFromFavorite(article.getId());
                    }

                    else{
                        presenter.addToFavorite(article.getId());
                    }
                }
            });
        }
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

    @Override
    public void showFavoriteState(boolean isFavourite) {
        // Ignored until an article has been shown.
        if(null != mArticle) {
            mArticle.setFavorite(isFavourite);
            initFavorite(mArticle);

        }
    }

    @Override
    public void authentication(String soc, String uid, String token) {

    }

    @Override
    public void registration(Map<String, Object> requestObject) {
    }

    @Override
    public void getProfileInformation(boolean afterRegistration) {
    }

    @Override
    public void onLinkClick(String url) {
        // Any app that handles ACTION_VIEW for the URL may open it.
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(url));
        try {
            startActivity(webIntent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open this link.
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10485 returning OK resumes sharing with the VK id; any other result only
        // stops that spinner.
        if (requestCode == 10485 && resultCode == Activity.RESULT_OK) {
            shareToSocialNetWork(10485101);
        }

        if (requestCode == 10485 && resultCode != Activity.RESULT_OK) {
            mBinding.socialSharingView.stopSharing(10485101);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request 2 granted resumes the Google Plus share; an empty result array is treated as
        // denied and stops the spinner.
        if (requestCode == 2
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            shareToSocialNetWork(101101);
        }

        if (requestCode == 2
                && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            mBinding.socialSharingView.stopSharing(101101);
        }

    }

    @Override
    public void shareToSocialNetWork(int socialNetWorkID) {

        // Nothing happens unless handleNextActionCozNoInet returns false and an article has been
        // loaded.
        if (!getNetworkUtil().handleNextActionCozNoInet(this)) {
            if (null != mArticle) {
                // At most one branch matches; an unknown id starts no spinner and shares nothing.
                if (64206101 == socialNetWorkID) {
                    mBinding.socialSharingView.startSharing(64206101);
                    ShareUtil.ARTICLE(this, mArticle).shareToFacebook();
                }

                if (10485101 == socialNetWorkID) {
                    mBinding.socialSharingView.startSharing(10485101);
                    // VK and Google Plus also receive the article image view, while Facebook gets
                    // only the article.
                    ShareUtil.ARTICLE(this, mArticle).shareToVK(mBinding.articleImage);
                }

                if (101101 == socialNetWorkID) {
                    mBinding.socialSharingView.startSharing(101101);
                    ShareUtil.ARTICLE(this, mArticle).shareToGooglePlus(mBinding.articleImage);
                }
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The presenter's callback with the loaded article; it stores the article first, because the
     * favourite and sharing handlers read mArticle.
     */
    @Override
    public void showArticle(Article article) {

        mArticle = article;
        initFavorite(article);
        initSocialSharingView(article);

        // set main info
        BindingAdapters.loadImage(mBinding.articleImage, article.getThumbImage());
        BindingAdapters.setDate(mBinding.articleDate, article.getPublicationStart());
        mBinding.articleName.setText(article.getName());

        // set html
        Document doc = Jsoup.parse(article.getDescription());
        Element body = doc.body();
        Elements nodes = body.children();

        adapter.addAll(nodes);

    }

    private void initSocialSharingView(Article article) {
        // Bonuses are offered only when both the article pays for sharing and the user is
        // eligible.
        boolean giveBonuses = true;

        if (!article.isGivesBonusesForSharing()) {
            giveBonuses = false;
        }

        if (!canUserGetBonuses()) {
            giveBonuses = false;
        }

        int amount = article.getForSharingAmount();
        List<SocialNetwork> available = article.getForSharingSocialNetworks();
        List<SocialNetwork> payed = article.getPayedForSharingSocialNetworks();

        mBinding.socialSharingView.setBonusesForSharing(amount, giveBonuses, available, payed);
    }

    @Override
    public void loadArticleFailed() {
        mBinding.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadArticleNetworkFailed() {

    }

    /**
     * Shows the credited total, then records the network as paid so the sharing view is rebuilt
     * without offering that bonus again.
     */
    @Override
    public void showBonusesForSharingResult(SocialNetwork.SocialNetworkCode code, Integer total) {
        String text = getString(R.string.you_got_bonuses, total);
        Toast.makeText(ArticleDetailActivity.this, text, Toast.LENGTH_SHORT).show();

        AppUtil.bonusesSignal(ArticleDetailActivity.this);

        // Creates the paid list when the article has none, so the add below has a list to work on.
        if (null == mArticle.getPayedForSharingSocialNetworks()) {
            mArticle.setPayedForSharingSocialNetworks(new ArrayList<>());
        }

        // Skips the add if the network is already listed, so repeated results never create
        // duplicates.
        if (!mArticle.socialNetworkContains(mArticle.getPayedForSharingSocialNetworks(), code)) {
            mArticle.getPayedForSharingSocialNetworks().add(new SocialNetwork(code));
        }

        initSocialSharingView(mArticle);
    }

    /**
     * Eligible only when no city change is in progress and a stored profile has a city; a missing
     * profile or city means no bonuses.
     */
    private boolean canUserGetBonuses() {
        boolean result = false;

        DataManager dataManager = getDataManager();

        if (!dataManager.getConsumerPrefs().isCityChanging()) {
            Profile profile = dataManager.getProfile();

            if (null != profile && null != profile.getCity()) {
                result = true;
            }
        }

        return result;
    }

}
