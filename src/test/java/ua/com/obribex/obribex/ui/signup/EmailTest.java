/*
 * Walks the e-mail sign-in and registration screens: a wrong and then a right password on sign-in,
 * field checks and a refused address on registration, and confirmation by link, which lands on the
 * main screen. Registration needs a chosen city and an accepted privacy policy, so chooseCity and
 * then register run after the fields are typed. Results of started activities are handed back by
 * hand with receiveResult. Dialog and error texts are compared with the app's string resources,
 * read through message and error.
 */
package ua.com.obribex.obribex.ui.signup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.other.PrivacyPolicyActivity;
import ua.com.obribex.obribex.ui.signup.confirm.ConfirmEmailActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailRegisterActivity;
import ua.com.obribex.obribex.ui.signup.email.EmailSignUpActivity;
import ua.com.obribex.stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.com.obribex.obribex.ui.signup.SignInTest.awaitStarted;

/** E-mail sign-in, e-mail registration (its checks, "e-mail already used"), the confirmation link. */
public class EmailTest extends AppTest {

    @Test
    public void emailSignInRefusesAWrongPasswordAndOpensTheMainScreen() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        SignUpActivity launcher = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        launcher.findViewById(R.id.email_register_text).performClick();
        EmailSignUpActivity activity = Robolectric.buildActivity(EmailSignUpActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        type(activity, R.id.email_text, "olena@example.com");
        type(activity, R.id.password_text, "secret2");
        activity.findViewById(R.id.sign_up_button).performClick();
        // A wrong password shows the sign-in error dialog and leaves no auth token; the right one
        // opens the main screen with the profile loaded.
        await("refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.msg_sign_in_error), message(ShadowDialog.getLatestDialog()));
        assertNull(dataManager().getConsumerPrefs().getAuthToken());

        type(activity, R.id.password_text, "secret1");
        activity.findViewById(R.id.sign_up_button).performClick();
        awaitStarted(activity, MainContainerActivity.class);
        assertEquals("Олена", dataManager().getProfile().getFirstName());
    }

    @Test
    public void registrationChecksItsFieldsAndRefusesAUsedEmail() {
        EmailRegisterActivity activity = registerScreen();
        // The checks are met one at a time: empty e-mail, malformed e-mail, password under six
        // characters (12345 fails, 123456 passes), then a missing city, reported by toast with
        // nothing started.
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(activity.getString(R.string.t_email_empty), error(activity, R.id.email_layout));
        type(activity, R.id.email_text, "olena@");
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(activity.getString(R.string.t_email_invalid), error(activity, R.id.email_layout));
        type(activity, R.id.email_text, "olena@example.com");
        type(activity, R.id.password_text, "12345");
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(activity.getString(R.string.t_password_short), error(activity, R.id.password_layout));
        type(activity, R.id.password_text, "123456");
        activity.findViewById(R.id.register_button).performClick();
        assertEquals(activity.getString(R.string.t_empty_city), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        chooseCity(activity, 0);
        register(activity);
        await("refusal", () -> activity.getString(R.string.msg_email_already_used)
                .equals(message(ShadowDialog.getLatestDialog())));
    }

    @Test
    public void registeredEmailIsConfirmedByTheLinkAndOpensTheMainScreen() {
        EmailRegisterActivity activity = registerScreen();
        type(activity, R.id.email_text, "taras@example.com");
        type(activity, R.id.password_text, "secret3");
        // City position 2 is the one read back later as Одеса.
        chooseCity(activity, 2);
        register(activity);
        await("confirmation letter", () -> activity.getString(R.string.msg_send_confirm_letter, "taras@example.com")
                .equals(message(ShadowDialog.getLatestDialog())));
        // Dismissing the confirmation-letter dialog takes the user back to the sign-in form.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        awaitStarted(activity, EmailSignUpActivity.class);

        // A link with an unknown temp_key gives the expired-link dialog; its neutral button sends
        // the user back to registration.
        Uri bad = Uri.parse("https://service.example/confirm?temp_key=nope");
        ConfirmEmailActivity expired = Robolectric.buildActivity(ConfirmEmailActivity.class,
                new Intent(Intent.ACTION_VIEW, bad)).setup().get();
        // Once the dialog shows, the intents started so far are drained, so the one read after the
        // neutral button is its own and nothing may follow it.
        await("expired link", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        while (shadowOf(expired).getNextStartedActivity() != null) ;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        awaitStarted(expired, EmailRegisterActivity.class);
        assertNull(shadowOf(expired).getNextStartedActivity());

        Uri link = Uri.parse("https://service.example/confirm?temp_key="
                + BackendServer.confirmationKey("taras@example.com"));
        ConfirmEmailActivity confirm = Robolectric.buildActivity(ConfirmEmailActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        await("welcome", () -> confirm.getString(R.string.msg_email_welcome).equals(message(ShadowDialog.getLatestDialog())));
        ShadowDialog.getLatestDialog().dismiss();
        Intent main = awaitStarted(confirm, MainContainerActivity.class);
        assertTrue(main.getBooleanExtra("after_registration", false));
        assertEquals("taras@example.com", dataManager().getProfile().getEmail());
        assertEquals("Одеса", dataManager().getProfile().getCity().getName());
    }

    private static EmailRegisterActivity registerScreen() {
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        signUp.findViewById(R.id.register_button).performClick();
        EmailRegisterActivity activity = Robolectric.buildActivity(EmailRegisterActivity.class,
                shadowOf(signUp).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return activity;
    }

    /** Focusing the city field opens the picker once the cities have come. */
    private static void chooseCity(EmailRegisterActivity activity, int position) {
        // Polls for the focus listener, since its presence marks that the picker can open;
        // performItemClick passes the position as both the position and the id.
        await("cities", () -> activity.findViewById(R.id.city_text).getOnFocusChangeListener() != null);
        activity.findViewById(R.id.city_text).requestFocus();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    /** Presses register, accepts the privacy policy and hands its result back. */
    private static void register(EmailRegisterActivity activity) {
        activity.findViewById(R.id.register_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The privacy policy is started with request code 30; its accept button must set
        // RESULT_OK, which is handed back to the form.
        assertEquals(30, started.requestCode);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started.intent).setup().get();
        policy.findViewById(R.id.accept_button).performClick();
        shadowOf(activity).receiveResult(started.intent, shadowOf(policy).getResultCode(), shadowOf(policy).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
    }

    /**
     * setText replaces the field's whole content, so typing a password again overwrites the old
     * one.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // Null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    private static String message(Dialog dialog) {
        // Null when there is no dialog yet or it has no standard message view, so waits can poll
        // before a dialog appears.
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
