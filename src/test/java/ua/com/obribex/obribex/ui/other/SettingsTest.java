package ua.com.obribex.obribex.ui.other;

import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** J33: settings from the feed menu; a chosen language is applied and the screen recreated in it; the quiz switch is kept. */
    @Test
    public void settingsFromTheFeedMenu() {
        ActivityController<SettingsActivity> controller = openFromFeedMenu(R.id.action_settings, SettingsActivity.class);
        SettingsActivity activity = controller.get();
        PreferenceFragmentCompat fragment = settings(activity);

        // The language list (row 0): pick English.
        row(fragment, 0).performClick();
        idle();
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android.support.v14.preference.PreferenceFragment.DIALOG");
        ListView choices = ((AlertDialog) dialogFragment.getDialog()).getListView();
        choices.performItemClick(null, 3, 3);
        idle();
        assertEquals("en", new AppPrefs(activity).getLanguageCode());
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
        assertNotSame(activity, controller.get());

        // The quiz switch (row 1) in the recreated screen.
        row(settings(controller.get()), 1).performClick();
        idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("pref_quiz", true));
    }

    /** J33: the questions and answers from the feed menu. */
    @Test
    public void faqFromTheFeedMenu() {
        FaqActivity activity = openFromFeedMenu(R.id.action_faq, FaqActivity.class).get();
        assertEquals(activity.getString(R.string.menu_faq), activity.getTitle().toString());
    }

    private static PreferenceFragmentCompat settings(SettingsActivity activity) {
        idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static android.view.View row(PreferenceFragmentCompat fragment, int position) {
        RecyclerView list = fragment.getListView();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
