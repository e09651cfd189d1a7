/*
 * Base screen that keeps the UI language in step with settings. onCreate applies the stored
 * language before the activity is built, and the last seen language survives recreation through
 * the saved state bundle. onResume restarts the screen when the app follows the system language
 * and that language has changed.
 */
package ua.com.obribex.obribex.ui.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import ua.com.obribex.obribex.data.local.AppPrefs;
import ua.com.obribex.obribex.utils.AppUtil;

public class BaseActivity extends AppCompatActivity {

    private static final String KEY_CURRENT_LANG = "currentLang";

    @Inject
    AppPrefs appPreferences;

    /**
     * Language last seen by onResume; it is null until the first resume after a fresh start, when
     * it is only recorded.
     */
    private String currentLang = null;

    /**
     * Every screen starts in the chosen language (the device's with "sys").
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the views inflated afterwards use the stored language.
        AppUtil.setLocale(this, new AppPrefs(this).getLanguageCode());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_CURRENT_LANG, this.currentLang);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.currentLang = savedInstanceState.getString(KEY_CURRENT_LANG);
        AppPrefs.setLastCurrentLang(this.currentLang);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(appPreferences == null)
            appPreferences = new AppPrefs(this);
        Configuration conf = getCurrentConfiguration();
        String language = conf.locale.getLanguage();
        if(currentLang == null){
            currentLang = language;
        }else{
            boolean isSysLang = appPreferences.isAppUsingSystemLang();
            boolean lastLoadedLangIsTheSame = currentLang.equals(language);
                // Example: currentLang "en", device now "uk", system language followed:
                // currentLang becomes "uk", the locale is applied and the screen recreated; with a
                // fixed app language nothing changes.
                if(!lastLoadedLangIsTheSame && isSysLang){
                    currentLang = language;
                    AppUtil.setLocale(this, this.currentLang);
                    recreate();
                }
        }
    }

    private Configuration getCurrentConfiguration(){
        return getResources().getConfiguration();
    }
}
