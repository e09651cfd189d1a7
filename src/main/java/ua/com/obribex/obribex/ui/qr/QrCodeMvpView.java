/*
 * Calls a view takes to show a QR string and toggle refresh.
 */
package ua.com.obribex.obribex.ui.qr;

import ua.com.obribex.obribex.ui.base.MvpView;

public interface QrCodeMvpView extends MvpView {

  void showQrCode(String qrCode);

  void enableRefreshButton();

  void disableRefreshButton();
}
