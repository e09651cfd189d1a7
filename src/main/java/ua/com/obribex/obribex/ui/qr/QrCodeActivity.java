/*
 * Shows a QR code image drawn from a string the presenter supplies, and lets the user ask the
 * presenter for a new one through a floating refresh button. onCreate injects dependencies,
 * attaches itself to the presenter, greys out the button when there is no network, then draws the
 * first code. After that the presenter drives the screen through showQrCode and the enable and
 * disable methods. The action bar shows the profile balance, and tapping it opens the balance
 * history screen.
 */
package ua.com.obribex.obribex.ui.qr;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;

import java.util.Locale;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.databinding.ActivityQrCodeBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;
import ua.com.obribex.obribex.utils.ViewUtil;

public class QrCodeActivity extends BaseActivity implements QrCodeMvpView {

  private static final String TAG = QrCodeActivity.class.getSimpleName();

  @Inject QrCodePresenter presenter;

  @Inject NetworkUtil mNetworkUtil;

  private ActivityQrCodeBinding mBinding;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_qr_code);

    // Injection must come before attachView on the next line, since presenter is null until this
    // call fills it.
    ObribexApplication.getAppComponent().inject(this);
    presenter.attachView(this);
    setSupportActionBar(mBinding.toolbar);
    //noinspection ConstantConditions
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // When offline the button is disabled and tinted light grey; in this class only
    // enableRefreshButton turns it back on.
    if (!mNetworkUtil.hasNetworkConnection(this)) {
      mBinding.refreshFab.setEnabled(false);
      int colorOfStateList = ContextCompat.getColor(this, R.color.light_grey);
      ColorStateList stateList = ColorStateList.valueOf(colorOfStateList);
      mBinding.refreshFab.setBackgroundTintList(stateList);
    }

    String qrCodeString = presenter.getQRCode(null);
    // A null bitmap leaves whatever image the layout already shows.
    Bitmap bitmap = recreateQrCode(qrCodeString);

    if (bitmap != null) {
      mBinding.qrCodeImage.setImageBitmap(bitmap);
    }

    initOnClickListeners();
  }

  private void initOnClickListeners() {
    // A click only asks the presenter for an update; the new code reaches the screen later through
    // showQrCode.
    mBinding.refreshFab.setOnClickListener(view -> presenter.updateQrCode());
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Detaching ends the presenter's link to this view once the activity is destroyed.
    presenter.detachView();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.balance, menu);

    MenuItem item;
    //check the profile on valid and if valid add to the balance string
    for (int i = 0; i < menu.size(); i++) {
      item = menu.getItem(i);
      // The balance item's action view is cast to TextView, so the menu layout must give it one.
      if (item != null && item.getItemId() == R.id.action_balance) {
        Profile profile = presenter.getDataManager().getProfile();
        TextView textBalance = (TextView) item.getActionView();
        textBalance.setOnClickListener(view -> AppUtil.startActivity(this, BalanceHistoryActivity.class));
        // The click listener is set even without a profile; the text then keeps its inflated
        // value.
        if (profile != null) {
          // Formats the balance as a plain integer in the default locale, for example 1500 becomes
          // "1500".
          String balance = String.format(Locale.getDefault(), "%d", profile.getBalance());
          textBalance.setText(balance);
        }
      }
    }
    return true;
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;

    switch (item.getItemId()) {
      // The up arrow closes this screen rather than starting a parent activity.
      case android.R.id.home:
        finish();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  @Override
  public void showQrCode(String qrCode) {
    Bitmap bitmap = recreateQrCode(qrCode);
    if (bitmap != null) {
      mBinding.qrCodeImage.setImageBitmap(bitmap);
    }
  }

  @Override
  public void enableRefreshButton() {
    mBinding.refreshFab.setEnabled(true);
    mBinding.refreshFab.setClickable(true);
  }

  @Override
  public void disableRefreshButton() {
    mBinding.refreshFab.setEnabled(false);
    mBinding.refreshFab.setClickable(false);
  }

  private Bitmap recreateQrCode(String qrCodeString) {
    // Encodes a 640 by 640 pixel QR bitmap; callers check for a null result.
    return ViewUtil.encodeAsBitmap(qrCodeString, BarcodeFormat.QR_CODE, 640, 640);
  }

}
