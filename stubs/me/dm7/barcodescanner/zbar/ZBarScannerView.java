// Stand-in for the camera barcode scanner view: an empty FrameLayout with no camera. startCamera()
// "scans" the code given in a setting, handing it at once to the result handler set before.
// Setting (Java system property) read here:
//   stub.scanner.code  the text of the code in front of the camera; when it is not set, nothing
//                      is ever scanned.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZBarScannerView extends FrameLayout {
    private ResultHandler resultHandler;

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoFocus(boolean state) {
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        String code = System.getProperty("stub.scanner.code");
        if (code != null && resultHandler != null) {
            Result result = new Result();
            result.setContents(code);
            resultHandler.handleResult(result);
        }
    }

    public void stopCamera() {
    }

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }
}
