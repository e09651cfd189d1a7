package ua.com.obribex.obribex.ui.other;

import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.services.PushTest;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Settings from the feed menu in the device's language; a chosen language is applied, the screen recreated in it
     * and screens opened later show it, as does the main screen beneath once the user goes back; the quiz switch is kept;
     * the bonus-push switch off stops bonus notifications.
     */
    @Test
    public void settingsFromTheFeedMenu() {
        signIn(OLENA);
        ActivityController<MainContainerActivity> main = Robolectric.buildActivity(MainContainerActivity.class).setup();
        ActivityController<SettingsActivity> controller = openFromFeedMenu(main, R.id.action_settings, SettingsActivity.class);
        MainContainerActivity mainBeneath = main.pause().stop().get();
        SettingsActivity activity = controller.get();
        assertEquals("Налаштування", activity.getTitle().toString());

        // The language list (row 0): pick English.
        chooseLanguage(activity, 3);
        assertEquals("en", new AppPrefs(activity).getLanguageCode());
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
        assertNotSame(activity, controller.get());
        assertEquals("Settings", controller.get().getTitle().toString());

        // Then the device's language again; then Russian.
        chooseLanguage(controller.get(), 0);
        assertEquals("Налаштування", controller.get().getTitle().toString());
        chooseLanguage(controller.get(), 2);
        assertEquals("Настройки", controller.get().getTitle().toString());

        // The quiz switch (row 1) in the recreated screen.
        row(settings(controller.get()), 1).performClick();
        idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("pref_quiz", true));

        // The bonus-push switch (row 2) off: a reward push posts no notification.
        row(settings(controller.get()), 2).performClick();
        idle();
        PushTest.push("bonuses_reward", null, null, "5");
        assertEquals(0, PushTest.notifications().size());

        // Up: the main screen beneath shows again, rebuilt in Russian: its tabs and its drawer's profile.
        shadowOf(controller.get()).clickMenuItem(android.R.id.home);
        assertTrue(controller.get().isFinishing());
        controller.pause();
        main.restart().resume();
        idle();
        assertNotSame(mainBeneath, main.get());
        TabLayout tabs = main.get().findViewById(R.id.tab_layout);
        assertEquals("Лента", tabs.getTabAt(0).getText().toString());
        FragmentProfileBinding profile = (FragmentProfileBinding) ((ProfileFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.profile_container)).getBinding();
        assertEquals("Ввести код приглашения", ((TextView) profile.addReferLayout.getChildAt(0)).getText().toString());
        // A screen opened later.
        assertEquals("Вопросы и ответы", Robolectric.buildActivity(FaqActivity.class).setup().get().getTitle().toString());
    }

    /** The questions and answers from the feed menu. */
    @Test
    public void faqFromTheFeedMenu() {
        FaqActivity activity = openFromFeedMenu(R.id.action_faq, FaqActivity.class).get();
        assertEquals(activity.getString(R.string.menu_faq), activity.getTitle().toString());
    }

    private static PreferenceFragmentCompat settings(SettingsActivity activity) {
        idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private static void chooseLanguage(SettingsActivity activity, int position) {
        row(settings(activity), 0).performClick();
        idle();
        DialogFragment dialogFragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android.support.v14.preference.PreferenceFragment.DIALOG");
        ((AlertDialog) dialogFragment.getDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

    private static android.view.View row(PreferenceFragmentCompat fragment, int position) {
        RecyclerView list = fragment.getListView();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
