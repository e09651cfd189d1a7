package ua.com.obribex.obribex.ui.other;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Constants;

/**
 * Settings kept in the default preferences: language, quiz after a view bonus, bonus push, sound
 * and vibration.
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preference screen needs a preference theme on top of the app theme.
        setTheme(R.style.SettingsTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.menu_settings);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new SettingsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }

        @Override
        public void onResume() {
            super.onResume();
            getPreferenceScreen().getSharedPreferences()
                    .registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            getPreferenceScreen().getSharedPreferences()
                    .unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * A new language is applied at once to the application's texts, and the screen is recreated
         * in it (BaseActivity applies it to every screen); the screen beneath is recreated when it
         * shows again.
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (Constants.PREF_LANGUAGE.equals(key) && getActivity() != null) {
                AppUtil.setLocale(getActivity().getApplication(), new AppPrefs(getActivity()).getLanguageCode());
                getActivity().getApplication().unregisterActivityLifecycleCallbacks(RECREATE_SCREEN_BENEATH);
                getActivity().getApplication().registerActivityLifecycleCallbacks(RECREATE_SCREEN_BENEATH);
                getActivity().recreate();
            }
        }
    }

    /**
     * Settings opens only from the main screen: the first other screen resumed after a language
     * change is that one, drawn in the old language, and is recreated once in the new one.
     */
    private static final Application.ActivityLifecycleCallbacks RECREATE_SCREEN_BENEATH =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    if (!(activity instanceof SettingsActivity)) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        activity.getWindow().getDecorView().post(activity::recreate);
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
}
