/*
 * Tests of CallBackFormActivity, opened from a promo's detail screen or directly with an id extra.
 * The form is filled in from the profile, and a send posts to the stub backend. The test reads
 * that post back through BackendServer.forms("callback"). A phone that differs from the profile
 * brings up a dialog offering to save it, and a positive answer updates the local and backend
 * profile before the form closes. Blank fields show errors and send nothing. An id the backend
 * refuses keeps the form open with an error toast.
 */
package ua.com.obribex.obribex.ui.forms;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call-back request form a promo's "call back" opens. */
public class CallBackFormTest extends AppTest {

    @Test
    public void requestWithANewPhoneIsSentAndTheNumberSavedToTheProfile() {
        signIn(OLENA);
        PoDetailActivity detail = Robolectric.buildActivity(PoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoDetailActivity.class).putExtra("DATA", 1)).setup().get();
        // The callback link is used only after the promo object has loaded and the loading layout
        // is hidden.
        await("promo object", () -> !detail.findViewById(R.id.loading_layout).isShown());
        detail.findViewById(R.id.text_callback).performClick();
        // The form is built from the intent the detail screen started, so it gets whatever extras
        // the detail put in.
        CallBackFormActivity form = Robolectric.buildActivity(CallBackFormActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText name = form.findViewById(R.id.input_name);
        EditText phone = form.findViewById(R.id.input_phone);
        assertEquals("Олена Коваль", name.getText().toString());
        assertEquals("+380501112233", phone.getText().toString());

        phone.setText("+380671112233");
        form.findViewById(R.id.send_button).performClick();
        // The save dialog appears only after the request is sent, so the toast is already showing
        // when the wait ends.
        await("save phone dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Заявку надіслано", ShadowToast.getTextOfLatestToast());
        String sent = BackendServer.forms("callback").get(0);
        // The sent body must carry the name, the new phone and the promo's callback path; sent is
        // the failure message so a mismatch shows the body.
        assertTrue(sent, sent.contains("\"consumer_name\":\"Олена Коваль\"") && sent.contains("\"phone\":\"+380671112233\"")
                && sent.contains("/promoobjects/1/callback/order/"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("finish", form::isFinishing);
        assertEquals("+380671112233", dataManager().getProfile().getMobilePhone());
        assertEquals("+380671112233", dataManager().getRestService().getProfile().toBlocking().first().getMobilePhone());
    }

    @Test
    public void blankFieldsAreRefusedAndTheSamePhoneClosesWithoutAsking() {
        signIn(OLENA);
        CallBackFormActivity form = open(1);
        EditText name = form.findViewById(R.id.input_name);
        EditText phone = form.findViewById(R.id.input_phone);
        // A name of only a space is refused like an empty one.
        name.setText(" ");
        phone.setText("");
        form.findViewById(R.id.send_button).performClick();
        assertEquals("Вкажіть ім'я", String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_name)).getError()));
        assertEquals("Вкажіть правильний номер телефону", String.valueOf(((TextInputLayout) form.findViewById(R.id.input_layout_phone)).getError()));
        // Fixing only the name still leaves the phone empty, so the send posts nothing.
        name.setText("Олена");
        form.findViewById(R.id.send_button).performClick();
        idle();
        assertTrue(BackendServer.forms("callback").isEmpty());

        // The profile's own phone is sent without the save dialog, and the form closes with one
        // form posted.
        phone.setText("+380501112233");
        form.findViewById(R.id.send_button).performClick();
        await("finish", form::isFinishing);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, BackendServer.forms("callback").size());
    }

    @Test
    public void refusedRequestKeepsTheFormOpen() {
        signIn(OLENA);
        // The stub backend refuses id 99, so the send fails and the form stays open.
        CallBackFormActivity form = open(99);
        form.findViewById(R.id.send_button).performClick();
        await("error", () -> "Помилка надсилання".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(form.isFinishing());
    }

    private static CallBackFormActivity open(int poId) {
        return Robolectric.buildActivity(CallBackFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallBackFormActivity.class).putExtra("id", poId)).setup().get();
    }
}
