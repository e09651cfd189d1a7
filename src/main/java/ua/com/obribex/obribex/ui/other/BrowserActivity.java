package ua.com.obribex.obribex.ui.other;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityBrowserBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;

/**
 * Shows the "link" extra in a WebView. When the link gives bonuses, the follow is reported and
 * the result is RESULT_OK once the bonus request is done, so the caller marks the bonus paid.
 */
public class BrowserActivity extends BaseActivity implements StatsMvpView {

    @Inject
    StatsPresenter statsPresenter;

    private ActivityBrowserBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_browser);
        // Injection must come before attachView, or statsPresenter is still null.
        ObribexApplication.getAppComponent().inject(this);
        statsPresenter.attachView(this);
        setSupportActionBar(mBinding.toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String link = getIntent().getStringExtra("link");
        // Pages open inside this view instead of handing the link to another app.
        mBinding.webView.setWebViewClient(new WebViewClient());
        if (link != null) {
            setTitle(link);
            mBinding.webView.loadUrl(link);
        }

        // Reported once, not again when the screen is recreated.
        boolean givesBonuses = getIntent().getBooleanExtra("gives_bonuses_for_link_follow", false);
        if (givesBonuses && savedInstanceState == null) {
            int promoObjectId = getIntent().getIntExtra("id", -1);
            statsPresenter.linkFollowingStat(this, promoObjectId, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        statsPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finishStatsOperations() {
        setResult(RESULT_OK);
    }

    @Override
    public void enableLinkFollowLayout() {
    }

    @Override
    public void disableLinkFollowLayout() {
    }

    @Override
    public void showGotBonusesMessage(int amount) {
        AppUtil.showGotBonusesMessage(this, amount);
    }
}
