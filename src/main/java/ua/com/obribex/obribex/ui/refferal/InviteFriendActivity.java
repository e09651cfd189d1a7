/*
 * Shows the referral code from the launching intent and offers two ways to pass it on. One is a
 * system share chooser with a formatted text message. The other is a dialog that shows the code as
 * a QR image. The code is read once in onCreate and kept in a field that both click handlers use.
 * The toolbar's up arrow finishes the activity.
 */
package ua.com.obribex.obribex.ui.refferal;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityInviteFriendBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.ViewUtil;

public class InviteFriendActivity extends BaseActivity {
    private ActivityInviteFriendBinding mBinding;
    private String referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_friend);
        // TOOLBAR
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        // Without extras the field stays null, the text view is left as the layout set it, and
        // both handlers get null.
        if (extras != null) {
            referralCode = extras.getString("referral_code");
            mBinding.referralCodeText.setText(referralCode);
        }

        initOnClickListeners();
    }


    private void initOnClickListeners() {
        mBinding.shareCodeBtn.setOnClickListener(v -> shareReferralCode());
        mBinding.showQrBtn.setOnClickListener(v -> showReferralCode());
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
        }

        // Only the up arrow is consumed here, and any other item goes to the base implementation.
        return handled || super.onOptionsItemSelected(item);
    }


    private void shareReferralCode() {
        // The code fills the string resource's format placeholder, and the chooser lists apps that
        // accept plain text.
        String shareMsg = getString(R.string.msg_share_referral_code, referralCode);
        ShareCompat.IntentBuilder.from(this)
                .setText(shareMsg)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_code))
                .startChooser();
    }

    private void showReferralCode() {
        // show referral code as QR image
        Bitmap bitmap = null;
        try {
            // A 960 by 960 image is large enough to run out of memory, and in that case the method
            // returns before any dialog is built.
            bitmap = ViewUtil.encodeAsBitmap(referralCode, BarcodeFormat.QR_CODE, 960, 960);
        } catch (OutOfMemoryError ignored) {
            return;
        }

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(bitmap);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(imageView);
        builder.show();
   }
}
