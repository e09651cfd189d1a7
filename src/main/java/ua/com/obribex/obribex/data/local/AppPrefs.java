package ua.com.obribex.obribex.data.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import javax.inject.Inject;

import ua.com.obribex.obribex.injection.ApplicationContext;

@SuppressWarnings("SpellCheckingInspection")
public class AppPrefs extends BasePreferences{

	public static final String LANGUAGE_UKRAINIAN = "uk";
	public static final String LANGUAGE_RUSSIAN = "ru";
	public static final String LANGUAGE_ENGLISH = "en";
	public static final String LANGUAGE_SYSTEM = "sys";
	private static String lastCurLang;

	/**
	 * Mark current app language before user changes it.
	 * @param lastLang - last app language
	 */
	public static void setLastCurrentLang(String lastLang) {
		lastCurLang = lastLang;
	}

	@Inject
	public AppPrefs(@ApplicationContext Context context) {
        super(PreferenceManager
				.getDefaultSharedPreferences(context));
		// Seeds lastCurLang from the stored choice ("sys" until one is made).
		lastCurLang = getPreferences().getString("pref_lang",null);
    }

	@SuppressWarnings("CommitPrefEdits")
	@SuppressLint("CommitPrefEdits")
	/** Set the language code this app should use */
	public void setLanguageCode(String langcode)
	{
		getPreferences().edit().putString("pref_lang", langcode).apply();
	}

	/** Is the app using never selected language (system) **/
	public boolean isAppUsingSystemLang()
	{
		// ObribexApplication stores the default "sys" at the first start.
		String curLang = getPreferences().getString("pref_lang", null);
		return LANGUAGE_SYSTEM.equals(curLang);
	}

	/**
	 * Get the code of the language the app should use. The system option resolves to the device language;
	 * anything other than Ukrainian, Russian or English falls back to English.
	 * @return Language code.
	 */
	public String getLanguageCode(){
		// The stored value may be null, "sys" or any code.
		String curLang = getPreferences().getString("pref_lang", null);
		// The device's language: Locale.getDefault() holds the language last applied by AppUtil.setLocale.
		String sysLang = Resources.getSystem().getConfiguration().locale.getLanguage();
		if( LANGUAGE_SYSTEM.equals(curLang) ) curLang = sysLang;
		// For example, "sys" on a device set to "de" becomes "de", which is not in this list, so
		// the method returns "en".
		if( LANGUAGE_UKRAINIAN.equals(curLang) || LANGUAGE_RUSSIAN.equals(curLang) || LANGUAGE_ENGLISH.equals(curLang) ) return curLang;
		return LANGUAGE_ENGLISH;
	}
}
