/*
 * Reads barcodes with the device camera and shows the decoded text in a confirmation panel. The
 * complete button returns that text to the caller as the "invite_code" extra with RESULT_OK. The
 * camera runs only between onResume and onPause, and the result handler is set again on each
 * resume.
 */
package ua.com.obribex.obribex.ui.refferal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityScannerBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;

public class ScannerActivity extends BaseActivity implements ZBarScannerView.ResultHandler {
    private ActivityScannerBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_scanner);
        mBinding.qrCodeScanner.setAutoFocus(true);
        initOnClickListeners();
    }

    private void initOnClickListeners() {
        mBinding.completeBtn.setOnClickListener(v -> onCompleteClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.qrCodeScanner.setResultHandler(this);
        mBinding.qrCodeScanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.qrCodeScanner.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String qrCode = result.getContents();

        // A null or empty read leaves the completion panel as it was.
        if (qrCode != null && !qrCode.isEmpty()) {
            mBinding.completeLayout.setVisibility(View.VISIBLE);
            mBinding.qrCodeText.setText(qrCode);
        }

    }


    public void onCompleteClick() {
        Intent intent = new Intent();
        // The value comes from the text view rather than the scan result, so it is whatever the
        // view shows when the button is tapped.
        String inviteCode = mBinding.qrCodeText.getText().toString();
        intent.putExtra("invite_code", inviteCode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
