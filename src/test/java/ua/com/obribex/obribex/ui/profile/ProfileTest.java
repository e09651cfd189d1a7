/*
 * Robolectric tests of the profile fragment that sits in the main activity's drawer: editing
 * fields, choosing a city with location approval, entering an inviter code, inviting a friend and
 * linking a social account. openProfile signs in, builds the activity, opens the drawer and keeps
 * the profile binding in a field that the tests and helpers then use. Dialogs are driven through
 * small helpers that run the main looper idle, fill or pick an item and press a button. Stubbed
 * location, scanner and social login read system properties, which a test sets before the action
 * that reads them; clearSettings removes all three after each test. Results are checked by polling
 * either the data manager's cached profile or the REST service directly.
 */
package ua.com.obribex.obribex.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.refferal.InviteFriendActivity;
import ua.com.obribex.obribex.ui.refferal.ScannerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile in the main screen's drawer: fields, city, inviter's code, invite, social link. */
public class ProfileTest extends AppTest {

    /**
     * Both location permissions are granted and reported together, since the permission result
     * later passes this array with one grant per entry.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Set by openProfile or directly in a test; every helper reads the dialogs and fragments from
     * this activity.
     */
    private MainContainerActivity main;
    private FragmentProfileBinding profile;

    @After
    public void clearSettings() {
        System.clearProperty("stub.location");
        System.clearProperty("stub.scanner.code");
        System.clearProperty("stub.facebook.account");
    }

    /** The main screen of a signed-in account with the drawer (and the profile in it) open. */
    private void openProfile(String token, Intent intent) {
        // The intent may be null for a plain start, or carry after_registration to make the screen
        // ask for an inviter code.
        signIn(token);
        main = Robolectric.buildActivity(MainContainerActivity.class, intent).setup().get();
        idle();
        ((DrawerLayout) main.findViewById(R.id.nav_view).getParent()).openDrawer(GravityCompat.START, false);
        idle();
        profile = (FragmentProfileBinding) ((ProfileFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.profile_container)).getBinding();
    }

    private static AlertDialog shownDialog() {
        // Running idle first lets a dialog that was just asked for actually show before the latest
        // one is taken.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Works for any dialog with an edit_text field: it sets the text and presses the positive
     * button.
     */
    private static void save(String text) {
        AlertDialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void choose(DialogFragment fragment, int position) {
        ((AlertDialog) fragment.getDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Formats the plural with n both to pick the form and as the argument, so it matches the toast
     * text for exactly n attempts.
     */
    private String attemptsLeft(int n) {
        return main.getResources().getQuantityString(R.plurals.numberOfAttemptsAvailable, n, n);
    }

    // Fields -------------------------------------------------------------------------------------

    @Test
    public void editsNameGenderBirthdayAndPhone() {
        openProfile(ANDRIY, null);
        profile.nameEditImage.performClick();
        // The typed full name is split by the app: the awaited last name is the second word.
        save("Андрій Бондаренко");
        await("name", () -> "Бондаренко".equals(dataManager().getProfile().getLastName()));
        assertEquals("Андрій Бондаренко", profile.nameText.getText().toString());

        profile.genderEditImage.performClick();
        idle();
        // Item 1 in the gender list maps to FEMALE on the profile.
        choose((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("genderChoose"), 1);
        await("gender", () -> "FEMALE".equals(dataManager().getProfile().getGender()));

        profile.birthdayEditImage.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePicker months start at 0, so month 0 is January and the stored date becomes
        // "1986-1-5", with no zero padding.
        picker.updateDate(1986, 0, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        await("birthday", () -> "1986-1-5".equals(dataManager().getProfile().getBirthDate()));
        assertTrue(profile.birthdayText.getText().toString().endsWith("1986"));

        // A phone given for the first time earns the personal-data bonus, and the profile says so.
        profile.phoneEditImage.performClick();
        save("+380671234567");
        await("phone", () -> "+380671234567".equals(dataManager().getProfile().getMobilePhone()));
        // The account had a balance of 10 (the refusal test below shows it unchanged), and the
        // first phone adds the 5 named in the toast: 10 + 5 = 15.
        assertEquals(15, (int) dataManager().getProfile().getBalance());
        // The toast text is passed as the message so a failure shows what was actually displayed.
        assertTrue(toast(), toast().contains("5"));
    }

    @Test
    public void anEmailOfAnotherAccountIsRefused() {
        openProfile(OLENA, null);
        profile.emailEditImage.performClick();
        save("andriy@example.com");
        await("message", () -> main.getString(R.string.msg_email_is_already_used).equals(toast()));
        // The refused email leaves the stored one unchanged.
        assertEquals("olena@example.com", dataManager().getProfile().getEmail());
    }

    // City ---------------------------------------------------------------------------------------

    /** Taps the city and picks one from the list the server gave; a city other than the own asks to send coordinates. */
    private void pickCity(int position) {
        FragmentManager fm = main.getSupportFragmentManager();
        // The earlier chooser, if any, is kept so the wait below stops only when a new instance is
        // added, not on a leftover from a previous pick.
        DialogFragment old = (DialogFragment) fm.findFragmentByTag("cityChooser");
        profile.cityText.performClick();
        await("cities", () -> fm.findFragmentByTag("cityChooser") != null && fm.findFragmentByTag("cityChooser") != old);
        idle();
        choose((DialogFragment) fm.findFragmentByTag("cityChooser"), position);
    }

    private void confirmLocation() {
        // The confirmation dialog is in the profile fragment's child fragment manager, not the
        // activity's, so it is looked up there.
        ProfileFragment fragment = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.profile_container);
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("CONFIRM_LOCATION"))
                .getDialog().findViewById(R.id.confirm_location).performClick();
        idle();
    }

    @Test
    public void changesTheCityAfterTheLocationIsApproved() {
        openProfile(OLENA, null);
        // An edit first: the profile then shown is the server's answer.
        profile.nameEditImage.performClick();
        save("Олена Ковальчук");
        await("name", () -> "Олена Ковальчук".equals(profile.nameText.getText().toString()));
        pickCity(1);
        confirmLocation();
        // The picked city shows at once and the banner marks it as waiting for approval, before
        // any coordinates are sent.
        assertEquals("Львів", profile.cityText.getText().toString());
        assertEquals(View.VISIBLE, profile.messageBanner.getVisibility());

        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // The stub location must be set before the permission result, since that result is what
        // triggers reading the location.
        System.setProperty("stub.location", "49.84,24.03");
        shadowOf(main.getApplication()).grantPermissions(LOCATION);
        // Grant results of 0 equal PackageManager.PERMISSION_GRANTED, one for each entry of
        // LOCATION.
        main.onRequestPermissionsResult(100, LOCATION, new int[]{0, 0});
        await("city", () -> dataManager().getProfile().getCity().getId() == 2);
        assertEquals(View.GONE, profile.messageBanner.getVisibility());
        // Once the server has the city, the locally held pending city is cleared and the banner
        // hides.
        assertEquals(null, dataManager().getConsumerPrefs().getCityLocal());
    }

    @Test
    public void theSpecialCityIsTakenWithoutALocation() {
        openProfile(OLENA, null);
        // Position 3 takes the city with id 101 without asking for the location permission, and
        // the server's own profile is polled to prove it was stored there.
        pickCity(3);
        await("city", () -> dataManager().getProfile().getCity().getId() == 101);
        assertEquals(null, shadowOf(main).getLastRequestedPermission());
        await("server city", () -> dataManager().getRestService().getProfile().toBlocking().first().getCity().getId() == 101);
    }

    @Test
    public void aLocationElsewhereUsesUpTheDaysAttempts() {
        // The permission is granted up front, so confirming goes straight to sending coordinates
        // with no permission dialog.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(LOCATION);
        System.setProperty("stub.location", "50.45,30.52");
        openProfile(OLENA, null);
        pickCity(1);
        confirmLocation();
        // Each confirmation with coordinates outside the picked city is refused and uses one
        // attempt; the first refusal leaves 2.
        await("404", () -> attemptsLeft(2).equals(toast()));
        // The banner reopens the approval of the city still waiting.
        for (int left = 1; left >= 0; left--) {
            // The reset makes sure the toast compared next was shown by this attempt and not by an
            // earlier one.
            ShadowToast.reset();
            profile.messageBanner.performClick();
            idle();
            confirmLocation();
            // The loop variable changes, so it is copied into an effectively final local that the
            // lambda can capture.
            int n = left;
            await("404", () -> attemptsLeft(n).equals(toast()));
        }
        ShadowToast.reset();
        profile.messageBanner.performClick();
        idle();
        // The fourth attempt exceeds the count: the refusal says no attempts remain, the city
        // stays id 1 and the banner stays visible.
        confirmLocation();
        assertEquals(main.getString(R.string.msg_no_attempts), toast());
        assertEquals(1, (int) dataManager().getProfile().getCity().getId());
        assertEquals(View.VISIBLE, profile.messageBanner.getVisibility());
    }

    @Test
    public void theCityChangesOnlyOnceADay() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(LOCATION);
        System.setProperty("stub.location", "49.84,24.03");
        openProfile(OLENA, null);
        pickCity(1);
        confirmLocation();
        // The first change goes through; moving to another city afterwards is refused with the
        // once-a-day message and the city stays id 2.
        await("city", () -> dataManager().getProfile().getCity().getId() == 2);
        System.setProperty("stub.location", "46.48,30.72");
        pickCity(2);
        confirmLocation();
        await("refusal", () -> main.getString(R.string.msg_change_city_once).equals(toast()));
        assertEquals(2, (int) dataManager().getProfile().getCity().getId());
    }

    // Code ---------------------------------------------------------------------------------------

    @Test
    public void entersAScannedInviterCode() {
        // Right after registration the code is asked for over the main screen, the drawer closed.
        signIn(ANDRIY);
        main = Robolectric.buildActivity(MainContainerActivity.class,
                new Intent().putExtra("after_registration", true)).setup().get();
        // With after_registration the code dialog opens over the main screen, drawer closed, so it
        // is fetched before any drawer action.
        AlertDialog dialog = shownDialog();
        profile = (FragmentProfileBinding) ((ProfileFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.profile_container)).getBinding();
        dialog.findViewById(R.id.scan_code_btn).performClick();
        // The scan button first asks for the camera permission with ProfileFragment.PERM_CAMERA;
        // only the granted result starts the scanner.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(ProfileFragment.PERM_CAMERA, request.requestCode);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(40, scan.requestCode);
        // The stub scanner reads this property, so it must be set before ScannerActivity is built.
        System.setProperty("stub.scanner.code", "OLENA1");
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
        scanner.findViewById(R.id.complete_btn).performClick();
        // The scanner's result is passed back into the main activity for the request it came from,
        // which puts the code into the dialog's field.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        assertEquals("OLENA1", ((EditText) dialog.findViewById(R.id.invite_code_text)).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Accepting the code raises the balance from 10 to 30, a reward of 20.
        await("reward", () -> dataManager().getProfile().getBalance() == 30);
        assertEquals("OLENA1", dataManager().getProfile().getInviteCode());
        // After a code is accepted the profile swaps the add-code layout for the entered-code one;
        // a wrong code leaves them as they were.
        assertEquals(View.VISIBLE, profile.referEnteredLayout.getVisibility());
        assertEquals(View.GONE, profile.addReferLayout.getVisibility());
    }

    @Test
    public void afterRegistrationTheCodeIsAskedAndAWrongOneRefused() {
        openProfile(ANDRIY, new Intent().putExtra("after_registration", true));
        AlertDialog dialog = shownDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.invite_code_text)).setText("NOPE00");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("refusal", () -> main.getString(R.string.incorrect_code).equals(toast()));
        // The refused code leaves the starting balance of 10 unchanged.
        assertEquals(10, (int) dataManager().getProfile().getBalance());
        assertEquals(View.VISIBLE, profile.addReferLayout.getVisibility());
    }

    // Invite -------------------------------------------------------------------------------------

    @Test
    public void invitesAFriendWithTheCodeAndItsQr() throws Exception {
        openProfile(OLENA, null);
        profile.inviteFriendLayout.performClick();
        Intent invite = shadowOf(main).getNextStartedActivityForResult().intent;
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class, invite).setup().get();

        activity.findViewById(R.id.share_code_btn).performClick();
        // Sharing starts a system chooser that wraps the actual share intent in EXTRA_INTENT, so
        // the code is checked in that inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("OLENA1"));

        activity.findViewById(R.id.show_qr_btn).performClick();
        AlertDialog qr = shownDialog();
        // The QR image is found by walking the dialog's views rather than by an id.
        ImageView image = findImage(qr.getWindow().getDecorView());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // ZXing's RGBLuminanceSource takes packed ARGB ints, one per pixel and row by row, which
        // getPixels gives with the bitmap's width as the stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("OLENA1", decoded);
    }

    /**
     * Depth-first search that returns the first ImageView whose drawable is a BitmapDrawable, or
     * null if the tree has none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            return (ImageView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // Link ---------------------------------------------------------------------------------------

    @Test
    public void linksASocialAccount() {
        openProfile(ANDRIY, null);
        // The stub social login reads this property as the account id to return.
        System.setProperty("stub.facebook.account", "3003");
        profile.fbImage.performClick();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(64206, login.requestCode);
        // RESULT_OK with null data is enough for the stubbed login to finish.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null);
        Map<String, Object> signIn = new HashMap<>();
        signIn.put("provider", "FB");
        signIn.put("social_uid", "3003");
        // Polls a social sign-in with the same provider and uid until it returns this account's
        // token, which shows the link was made on the server.
        await("link", () -> {
            try {
                return dataManager().getRestService().authenticationBySocial(signIn).toBlocking().first()
                        .getAsJsonObject().get("auth_token").getAsString().equals(ANDRIY);
            } catch (RuntimeException notYet) {
                return false;
            }
        });
        assertEquals(View.GONE, profile.layoutProgress.getVisibility());
    }
}
