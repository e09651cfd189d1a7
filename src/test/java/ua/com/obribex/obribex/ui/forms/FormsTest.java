/*
 * Tests of three forms posted to the stub backend: FeedbackActivity, ConsumerFormActivity and
 * ClientFormActivity. Each test fills fields and taps send. It checks the refusal shown in a toast
 * or on a TextInputLayout, then reads the posted JSON back with BackendServer.forms by form name.
 * Feedback and the advertiser form are opened from the feed menu. The consumer form takes a social
 * profile as JSON. City fields are autocomplete views fed by the stub places service: pickCity
 * sets the stub location property and commits the suggestion, and clearSettings removes that
 * property after each test.
 */
package ua.com.obribex.obribex.ui.forms;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FormsTest extends AppTest {

    @After
    public void clearSettings() {
        // Removes the stub location pickCity sets, so it does not reach other tests.
        System.clearProperty("stub.place.location");
    }

    /** The feed menu's feedback screen refuses an empty message, then posts the message and closes. */
    @Test
    public void feedbackFromTheFeedMenu() throws Exception {
        FeedbackActivity activity = openFromFeedMenu(R.id.action_feedback, FeedbackActivity.class).get();
        assertEquals("olena@example.com", text(activity, R.id.email_edit));

        // Sending with no message is refused with a toast and posts nothing.
        shadowOf(activity).clickMenuItem(R.id.send);
        idle();
        assertEquals(activity.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.forms("feedback").isEmpty());

        ((EditText) activity.findViewById(R.id.message_edit)).setText("  Дякую за застосунок  ");
        // The message typed with spaces at both ends is posted trimmed.
        shadowOf(activity).clickMenuItem(R.id.send);
        await("sent", activity::isFinishing);
        assertEquals(activity.getString(R.string.message_sent), ShadowToast.getTextOfLatestToast());
        JSONObject form = new JSONObject(BackendServer.forms("feedback").get(0));
        assertEquals("Дякую за застосунок", form.getString("message"));
        assertEquals("olena@example.com", form.getString("user_email"));
        assertEquals("+380501112233", form.getString("mobile_phone"));
    }

    /** The consumer form, filled from the social profile, checks name, e-mail and a picked city, then posts once. */
    @Test
    public void consumerRequestForAnotherCity() throws Exception {
        // The social profile goes in as a JSON string; the name field joins its first and last
        // names, and its e-mail has no top-level domain, so it is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsumerFormActivity.class)
                .putExtra(ConsumerFormActivity.INPUT_DATA, new JSONObject()
                        .put("provider", "FB").put("social_uid", "3003").put("first_name", "Марія")
                        .put("last_name", "Шевченко").put("email", "maria@example").put("gender", "FEMALE").toString());
        ConsumerFormActivity activity = Robolectric.buildActivity(ConsumerFormActivity.class, intent).setup().get();
        assertEquals("Марія Шевченко", text(activity, R.id.input_name));

        activity.findViewById(R.id.send_button).performClick();
        assertEquals(activity.getString(R.string.err_msg_email), error(activity, R.id.input_layout_email));
        ((EditText) activity.findViewById(R.id.input_email)).setText("maria@example.com");
        activity.findViewById(R.id.send_button).performClick();
        // A city must be picked from the suggestions before the form is sent.
        assertEquals(activity.getString(R.string.err_msg_city), error(activity, R.id.input_layout_city));

        pickCity(activity, "Херсон");
        activity.findViewById(R.id.send_button).performClick();
        await("sent", activity::isFinishing);
        JSONObject form = new JSONObject(BackendServer.forms("consumer_request").get(0));
        assertEquals("FB", form.getString("social_network_code"));
        assertEquals("3003", form.getString("social_network_uid"));
        assertEquals("maria@example.com", form.getString("user_email"));
        assertEquals("Херсон", form.getString("city_name"));
        // The latitude comes from the stub location pickCity sets, 46.64.
        assertEquals(46.64, form.getDouble("city_latitude"), 1e-9);
        // After a successful send the allow_city_request flag is stored as false.
        assertFalse(ObribexApplication.getInstance().getAppSharedPreferences().getBoolean("allow_city_request", true));
    }

    /** The advertiser form from the feed menu needs a phone and a city picked from the suggestions. */
    @Test
    public void advertiserRequestFromTheFeedMenu() throws Exception {
        ClientFormActivity activity = openFromFeedMenu(R.id.action_business, ClientFormActivity.class).get();
        assertEquals("Олена Коваль", text(activity, R.id.input_name));

        ((EditText) activity.findViewById(R.id.input_phone)).setText("");
        activity.findViewById(R.id.send_button).performClick();
        assertEquals(activity.getString(R.string.err_msg_phone), error(activity, R.id.input_layout_phone));
        ((EditText) activity.findViewById(R.id.input_phone)).setText("+380671234567");

        // A picked city that is then cleared is dropped: typing it again is not enough.
        pickCity(activity, "Одеса");
        ((EditText) activity.findViewById(R.id.auto_complete_city)).setText("");
        ((EditText) activity.findViewById(R.id.auto_complete_city)).setText("Одеса");
        // The retyped city was not picked, so the city error shows and nothing is posted.
        activity.findViewById(R.id.send_button).performClick();
        assertEquals(activity.getString(R.string.err_msg_city), error(activity, R.id.input_layout_city));
        assertTrue(BackendServer.forms("client_request").isEmpty());

        pickCity(activity, "Одеса");
        activity.findViewById(R.id.send_button).performClick();
        await("sent", activity::isFinishing);
        List<String> forms = BackendServer.forms("client_request");
        JSONObject form = new JSONObject(forms.get(0));
        assertEquals("Олена Коваль", form.getString("user_name"));
        assertEquals("+380671234567", form.getString("mobile_phone"));
        assertEquals("Одеса", form.getString("city_name"));
    }


    /** Types the city and taps the suggestion the places service offers for it. */
    private static void pickCity(Activity activity, String city) {
        // Every suggestion gets its location from this property, which fixes the latitude the
        // consumer test checks.
        System.setProperty("stub.place.location", "46.64,32.61");
        AutoCompleteTextView view = activity.findViewById(R.id.auto_complete_city);
        view.requestFocus();
        view.setText(city);
        // Waits until the places service has offered exactly one suggestion for the typed text.
        await("suggestion", () -> view.getAdapter().getCount() == 1);
        // The host window never has focus here, so the view does not open its list by itself.
        view.showDropDown();
        idle();
        // Committing completion 0 picks the first suggestion as a tap would; the field must then
        // hold the city name.
        view.onCommitCompletion(new CompletionInfo(0, 0, city));
        idle();
        assertEquals(city, view.getText().toString());
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when the layout shows no error, otherwise the error text, so assertions can
     * compare strings.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }
}
