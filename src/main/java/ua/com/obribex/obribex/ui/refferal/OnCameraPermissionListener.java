/*
 * Callback the invite-code dialog fires when its scan button is tapped.
 */
package ua.com.obribex.obribex.ui.refferal;

public interface OnCameraPermissionListener {

    void onCameraPermissionRequest();
}
