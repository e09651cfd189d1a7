/*
 * Wraps an alert dialog around the invite-code layout. The user either types a code or taps the
 * scan button. Scanning is only passed on to the camera-permission listener, so the caller can
 * start it and later put the result back through fillCode. The positive button passes a non-empty
 * code to the save listener, and the negative button cancels. The dialog is built once in the
 * constructor, so show can be called again on the same instance.
 */
package ua.com.obribex.obribex.ui.refferal;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.DialogInviteCodeBinding;
import ua.com.obribex.obribex.ui.base.listeners.SaveCodeListener;

public class InviteCodeDialog {
    private Dialog mDialog;
    private DialogInviteCodeBinding mBinding;
    private SaveCodeListener saveCodeListener = null;
    private OnCameraPermissionListener cameraPermissionListener = null;

    public InviteCodeDialog(Context context, OnCameraPermissionListener cameraListener, SaveCodeListener codeListener) {
        this.cameraPermissionListener = cameraListener;
        this.saveCodeListener = codeListener;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_invite_code,
                null, true);
        mBinding.scanCodeBtn.setOnClickListener(v -> cameraPermissionListener.onCameraPermissionRequest());
        mDialog = new AlertDialog.Builder(context)
                .setView(mBinding.getRoot())
                .setPositiveButton(R.string.save, (dialog, which) -> saveCode())
                .setNegativeButton(R.string.cancel, (dialogInterface, which) ->
                        dialogInterface.cancel())
                .create();
    }

    private void saveCode() {
        String inviteCode = mBinding.inviteCodeText.getText().toString();
        // An empty field is dropped without notice, and the save listener is not called.
        if (!inviteCode.isEmpty()) {
            saveCodeListener.onSaveCode(inviteCode);
        }
    }

    public void fillCode(String code) {
        mBinding.inviteCodeText.setText(code);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }
}
