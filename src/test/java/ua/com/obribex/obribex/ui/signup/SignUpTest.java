/*
 * Robolectric tests of registering a social account the app does not yet know: the launcher sends
 * it to the privacy policy (request 30), then shows a four-entry city dialog tagged cityChooser.
 * The chosen city either completes registration and opens the main screen, or, for the last entry,
 * opens ConsumerFormActivity filled from the account. The Google test also goes through the
 * accounts-permission dialog and a second provider request (5) after the city choice, then signs
 * the same account in again once the session is cleared. Helpers answer each for-result request
 * with RESULT_OK, accept the policy and pick a city.
 */
package ua.com.obribex.obribex.ui.signup;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.forms.ConsumerFormActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.other.PrivacyPolicyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.com.obribex.obribex.ui.signup.SignInTest.awaitStarted;

/** A new social account registers through the privacy policy and the city choice ("other city" goes to the
 * consumer form); Google sign-in needs the account registered first. */
public class SignUpTest extends AppTest {

    /**
     * Both provider properties are cleared so an account set in one test cannot answer sign-in in
     * another.
     */
    @After
    public void clearSettings() {
        System.clearProperty("stub.facebook.account");
        System.clearProperty("stub.google.account");
    }

    @Test
    public void newGoogleAccountRegistersInTheChosenCityThenSignsIn() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        // The Google account as JSON; its given name and email are checked after each sign-in
        // below.
        System.setProperty("stub.google.account",
                "{\"id\": \"g-77\", \"token\": \"gt\", \"givenName\": \"Ірина\", \"familyName\": \"Бойко\", \"email\": \"iryna@example.com\"}");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.gp_image).performClick();
        // The accounts permission is explained, asked for (request 1) and granted first.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The grant is made in two steps: the shadow application's grant makes later permission
        // checks pass, and onRequestPermissionsResult carries the answer to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.GET_ACCOUNTS},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Request 4 answers the provider first; after the city choice a second request, 5, must be
        // answered before registration completes.
        answerProvider(activity, 4);
        acceptPolicy(activity);
        // Position 1 of the four entries is the city checked on the stored profile below.
        chooseCity(activity, 1);
        answerProvider(activity, 5);
        Intent main = awaitStarted(activity, MainContainerActivity.class);
        // The main screen is told, through this extra, that it follows a registration.
        assertTrue(main.getBooleanExtra("after_registration", false));
        assertEquals("Ірина", dataManager().getProfile().getFirstName());
        assertEquals("Львів", dataManager().getProfile().getCity().getName());

        // With the session and profiles cleared, the now registered account signs in again with
        // only request 4 answered: no policy or city choice. The email shows the profile was
        // restored from the account.
        dataManager().getConsumerPrefs().clearSettings();
        dataManager().getRealm().clearAllProfilesFromRealm();
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        again.findViewById(R.id.gp_image).performClick();
        answerProvider(again, 4);
        awaitStarted(again, MainContainerActivity.class);
        assertEquals("iryna@example.com", dataManager().getProfile().getEmail());
    }

    @Test
    public void otherCityHandsTheAccountToTheConsumerForm() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        // The two-word first name checks that the form joins first and last name with one space:
        // "Анна Марія" + " " + "Коваль".
        System.setProperty("stub.facebook.account", "{\"id\": \"3003\", \"first_name\": \"Анна Марія\","
                + " \"last_name\": \"Коваль\", \"email\": \"anna@example.com\", \"gender\": \"female\", \"birthday\": \"05/03/1990\"}");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.fb_image).performClick();
        answerProvider(activity, 64206);
        acceptPolicy(activity);
        // Position 3, the last of the four entries, is the "other city" choice that hands the
        // account to the form.
        chooseCity(activity, 3);
        Intent form = awaitStarted(activity, ConsumerFormActivity.class);
        // The form is built from the started intent, so its fields come from what the launcher
        // passed on.
        ConsumerFormActivity formActivity = Robolectric.buildActivity(ConsumerFormActivity.class, form).setup().get();
        assertEquals("Анна Марія Коваль", ((TextView) formActivity.findViewById(R.id.input_name)).getText().toString());
        assertEquals("anna@example.com", ((TextView) formActivity.findViewById(R.id.input_email)).getText().toString());
    }

    @Test
    public void leavingThePrivacyPolicyRegistersNothing() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        // A bare id unknown to the app, so sign-in leads to the privacy policy.
        System.setProperty("stub.facebook.account", "3004");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(R.id.fb_image).performClick();
        answerProvider(activity, 64206);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The array carries the policy's for-result intent out of the check passed to await.
        await("privacy policy", () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started[0].intent).setup().get();
        // Pressing up (home) on the policy must give RESULT_CANCELED and finish it.
        shadowOf(policy).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(policy).getResultCode());
        assertTrue(policy.isFinishing());
        // The policy's own result code and intent are handed back to the launcher, as the system
        // would deliver them.
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
        idle();
        // Without an accepted policy, no session token is stored.
        assertNull(dataManager().getConsumerPrefs().getAuthToken());
    }

    private static void answerProvider(Activity activity, int requestCode) {
        // idle() first, so a request queued by the previous step has been started before it is
        // read.
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Every provider request is answered RESULT_OK with no data intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /** The unknown account goes to the privacy policy (request 30); accepting it returns to the launcher. */
    private static void acceptPolicy(Activity activity) {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        await("privacy policy", () -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(30, started[0].requestCode);
        assertEquals(PrivacyPolicyActivity.class.getName(), started[0].intent.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started[0].intent).setup().get();
        policy.findViewById(R.id.accept_button).performClick();
        // Accepting returns the policy's result code and intent unchanged to the launcher, which
        // then continues to the city choice.
        shadowOf(activity).receiveResult(started[0].intent, shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
    }

    private static void chooseCity(SignUpActivity activity, int position) {
        DialogFragment[] dialog = new DialogFragment[1];
        // The check waits for both the fragment and its dialog, since a DialogFragment has no
        // dialog until it has been created.
        await("city choice", () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("cityChooser")) != null && dialog[0].getDialog() != null);
        ListView list = ((AlertDialog) dialog[0].getDialog()).getListView();
        // Four entries, the last of which is "other city".
        assertEquals(4, list.getCount());
        // The position is also passed as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        // idle() lets the work started by the choice run before the next step looks for its
        // result.
        idle();
    }
}
