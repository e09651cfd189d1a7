/*
 * Drives the QR code screen end to end: a stored session goes through the launcher to the main
 * screen, whose QR button starts the code screen. The bitmap shown there is read back as text with
 * ZXing and compared with the stored code. After a refresh the test polls until the stored code
 * changes, then until the image carries the new value, and checks that the cached profile and the
 * server profile agree. The helpers decode the image straight from its pixels.
 */
package ua.com.obribex.obribex.ui.qr;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityMainContainerBinding;
import ua.com.obribex.obribex.ui.history.BalanceHistoryActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class QrCodeTest extends AppTest {

    /** The launcher stores the QR code with the profile; the main screen's button shows it, refresh renews it. */
    @Test
    public void qrButtonShowsTheCodeAndRefreshRenewsIt() throws Exception {
        MainContainerActivity main = mainScreen();
        ((ActivityMainContainerBinding) DataBindingUtil.findBinding(main.findViewById(R.id.toolbar))).qrCodeFab.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is passed on, so the code screen is built exactly as the button
        // asked; idle then lets pending work draw the code before it is decoded.
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, started).setup().get();
        idle();
        ImageView image = activity.findViewById(R.id.qr_code_image);
        assertEquals("QR-OLENA-0001", decode(image));

        activity.findViewById(R.id.refresh_fab).performClick();
        await("new code", () -> !"QR-OLENA-0001".equals(dataManager().getConsumerPrefs().getQRCode()));
        String renewed = dataManager().getConsumerPrefs().getQRCode();
        assertNotEquals("QR-OLENA-0001", renewed);
        // The image may still hold the old code or an unreadable frame, so the quiet decoder turns
        // any failure into null and the wait keeps polling.
        await("new code shown", () -> renewed.equals(decodeQuietly(image)));
        assertEquals(renewed, dataManager().getProfile().getQrCode());
        // The renewed code must match in three places: the prefs, the cached profile, and the
        // profile fetched from the server by blocking on its first emission.
        assertEquals(renewed, dataManager().getRestService().getProfile().toBlocking().first().getQrCode());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().findItem(R.id.action_balance).getActionView().performClick();
        assertEquals(BalanceHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The stored session through the launcher, as a user opening the app finds it. */
    private static MainContainerActivity mainScreen() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        dataManager().getConsumerPrefs().setAuthToken(OLENA);
        SignUpActivity launcher = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local; polling stops once the launcher has started its next screen.
        await("main screen", () -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainContainerActivity.class, next[0]).setup().get();
    }

    private static String decodeQuietly(ImageView image) {
        try {
            return decode(image);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the bitmap's pixels into an int array whose row stride is the width (a 300 by 300
     * bitmap fills 90,000 entries), then binarizes and decodes them; a drawable that is not a
     * BitmapDrawable throws ClassCastException here.
     */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The image is the whole code alone: read it as such (finding the code in a picture fails for some codes).
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }
}
