package ua.com.obribex.obribex.data.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.injection.ApplicationContext;
import ua.com.obribex.obribex.utils.DateUtil;

@SuppressWarnings("SpellCheckingInspection")
@Singleton
public class ConsumerPrefs extends BasePreferences {

	@Inject
	public ConsumerPrefs(@ApplicationContext Context context) {
		// This is a separate file from the default preferences AppPrefs uses, so clearing it
		// leaves the language choice intact.
		super(context.getSharedPreferences("consumer_shared_preferences", Context.MODE_MULTI_PROCESS));
	}

	// Flag for checking first launch of the app
	public boolean isFirstStart() {
		// Reads true until setFirstStart(false) or clearSettings() stores false.
		return getPreferences().getBoolean("first_start", true);
	}

	public void setFirstStart(boolean isFirstStart) {
		getPreferences().edit().putBoolean("first_start", isFirstStart).apply();
	}

	/**
	 * Stored consumer ID, -1 if there is none
	 */
	public int getConsumerID() {
		return getPreferences().getInt("consumer_uid", NO_VALUE);
	}
	@SuppressLint("ApplySharedPref")
	public void setConsumerID(int consumerID) {
		// commit() writes to disk before returning, unlike the apply() calls elsewhere.
		getPreferences().edit().putInt("consumer_uid", consumerID).commit();
	}

	/**
	 * referral code (null by default)
	 */
	public String getConsumerCode() {
		return getPreferences().getString("referral_code", null);
	}
	@SuppressLint("ApplySharedPref")
	public void setConsumerCode(String consumerCode) {
		getPreferences().edit().putString("referral_code", consumerCode).commit();
	}	
	/**
	 * Save the city id and name
	 */
	public void saveCity(City city) {
		SharedPreferences preferences = getPreferences();
		preferences.edit().putInt("city_id", city.getId()).apply();
		preferences.edit().putString("city_name", city.getName()).apply();
	}

	/**
	 * Flag for checking if we should set unconfirmed view visible
	 */
	public boolean isUnconfirmedViewVisible() {
		// Visibility depends only on whether the key is present, not on its stored value.
		// hideUnconfirmedView() removes the key.
		return getPreferences().contains("unconfirmed_view_visible");
	}

	public void hideUnconfirmedView() {
		getPreferences().edit().remove("unconfirmed_view_visible").apply();
	}

	public void showUnconfirmedView() {
		getPreferences().edit().putBoolean("unconfirmed_view_visible", true).apply();
	}

	/**
	 * Flag for checking if we should set city_changing_informer visible
	 */
	public boolean isCityChangedViewVisible() {
		// Any stored value, even false, counts as visible.
		return getPreferences().contains("city_changed_view_visible");
	}

	@SuppressLint("CommitPrefEdits")
	public void clearSettings() {
		SharedPreferences preferences = getPreferences();
		// We want to preserve some values of sharedpreferences even if user logouts
		int maxCityChangingAttempts = getMaxCityChangingAttempts();
		// These getters store the default of 3 if the key is missing. They must read before the
		// clear below erases the keys.
		int currentCityChangingAttempts = getCurrentCityChangingAttempts();
		long lastChangeTime = getCurrentCityChangingDate();

		// commit() makes sure the clear has finished before the preserved values are written back.
		preferences.edit().clear().commit();
		// Keeps isFirstStart() false after a logout.
		preferences.edit().putBoolean("first_start", false).apply();

		// Save them back
		setMaxCityChangingAttempts(maxCityChangingAttempts);
		setCurrentCityChangingAttempts(currentCityChangingAttempts);
		// 0 is the "never recorded" default, so nothing is rewritten and
		// isLastCityChangeAttemptMadeToday() stays false.
		if (lastChangeTime != 0) {
			setCurrentCityChangingDate(lastChangeTime);
		}
	}

	/**
	 * Is there, a changing of city in process?
	 */
	public boolean isCityChanging() {
		// Any stored local city counts as a change in progress, whatever its id.
		return (getCityLocal() != null);
	}

	/**
	 * Return a City instance based on locally saved cities
	 */
	public City getCityLocal() {
		City city = null;
		SharedPreferences preferences = getPreferences();

		// Both keys are needed. A city is built only when the id and the name are both stored.
		if (preferences.contains("city_id") &&
				preferences.contains("city_name")) {

			int cityID = preferences.getInt("city_id", -1);
			String cityName = preferences.getString("city_name", null);

			city = new City(cityID, cityName);
		}

		return city;
	}

	/**
	 * Set a local city.
	 */
	public void setCityLocal(City city) {
		SharedPreferences preferences = getPreferences();

		preferences.edit().putInt("city_id", city.getId()).apply();
		preferences.edit().putString("city_name", city.getName()).apply();
	}

	/**
	 * Set how many times a user can change their city
	 */
	public void setMaxCityChangingAttempts (int maxAttempts) {
		getPreferences().edit().putInt("max_attempts", maxAttempts).apply();
	}

	public int getMaxCityChangingAttempts () {
		int defaultValue = 3;
		SharedPreferences preferences = getPreferences();
		// On the first read the default is written as well as returned, so the key exists
		// afterwards.
		if (!preferences.contains("max_attempts")) {
			setMaxCityChangingAttempts(defaultValue);
			return defaultValue;
		} else {
			return preferences.getInt("max_attempts", defaultValue);
		}
	}
	
	
	/**
	 * track user's changing city attempts
	 */
	@SuppressLint("CommitPrefEdits")
	public void setCurrentCityChangingAttempts (int currentAttempts) {
		getPreferences().edit().putInt("current_attempts", currentAttempts).commit();
	}

	public void resetCurrentCityChangingAttempts() {
		// Resets to a fixed 3, not to the value from getMaxCityChangingAttempts().
		setCurrentCityChangingAttempts(3);
	}

	public int getCurrentCityChangingAttempts () {
		int defaultValue = 3;
		SharedPreferences preferences = getPreferences();

		if (!preferences.contains("current_attempts")) {
			setCurrentCityChangingAttempts(defaultValue);
			return defaultValue;
		} else {
			return preferences.getInt("current_attempts", defaultValue);
		}
	}

	/** Updates sharedpreferences with the date of last change **/
	@SuppressLint("CommitPrefEdits")
	public void setCurrentCityChangingDate () {
		// Stores the current device time in milliseconds since the epoch.
		getPreferences().edit().putLong("last_change", Calendar.getInstance().getTime().getTime()).commit();
	}

	/**
	 * Sets the date in milliseconds when user made last city changing attempt.
	 */
	@SuppressLint("CommitPrefEdits")
	public void setCurrentCityChangingDate (long milliseconds) {
		getPreferences().edit().putLong("last_change", milliseconds).commit();
	}

	/**
	 * Gets a date in milliseconds, which was the last time when user made a changing city attempt
	 */
	public long getCurrentCityChangingDate () {
		SharedPreferences preferences = getPreferences();
		return preferences.getLong("last_change", 0);
	}

	/**
	 * Return true, if user made a changing of city attemp today. False otherwise.
	 */
	public boolean isLastCityChangeAttemptMadeToday () {

		boolean defaultValue = false;
		SharedPreferences preferences = getPreferences();
		if (preferences.contains("last_change")) {
			Calendar sharedPreferencesCal = Calendar.getInstance();
			final Calendar cal = Calendar.getInstance();

			sharedPreferencesCal.setTime(new Date(preferences.getLong("last_change", 0)));
			// Compares calendar days in the device's default time zone. A change at 23:59 read at
			// 00:01 the next day gives false.
			if (sharedPreferencesCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
					sharedPreferencesCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
					sharedPreferencesCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
				return true;
			} else {
				return false;
			}
		}

		// No change has been recorded yet
		return defaultValue;
	}

	/**
	 * Sharing 
	 */
	@SuppressLint("CommitPrefEdits")
	public void setCurrentSharingDate () {
		getPreferences().edit().putLong("sharing_last_change", Calendar.getInstance().getTime().getTime()).commit();
	}

	/**
	 * Sets the date in milliseconds when user made last sharing.
	 */
	@SuppressLint("ApplySharedPref")
	public void setCurrentSharingDate (long milliseconds) {
		getPreferences().edit().putLong("sharing_last_change", milliseconds).commit();
	}


	/**
	 * Return true, if user made a sharing today. False otherwise.
	 */
	public boolean isLastSharingMadeToday () {

		boolean defaultValue = false;
		SharedPreferences preferences = getPreferences();
		// Uses the same day comparison as city changes, but on "sharing_last_change".
		if (preferences.contains("sharing_last_change")) {
			Calendar sharedPreferencesCal = Calendar.getInstance();
			final Calendar cal = Calendar.getInstance();

			sharedPreferencesCal.setTime(new Date(preferences.getLong("sharing_last_change", 0)));

			if (sharedPreferencesCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR) &&
					sharedPreferencesCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH) &&
					sharedPreferencesCal.get(Calendar.DAY_OF_MONTH) == cal.get(Calendar.DAY_OF_MONTH)) {
				return true;
			} else {
				return false;
			}
		}

		// No sharing has been recorded yet
		return defaultValue;
	}

	/**
	 * track user's sharing attempts
	 */
	@SuppressLint("ApplySharedPref")
	public void setCurrentSharingAttempts (int currentAttempts) {
		getPreferences().edit().putInt("sharing_current_attempts", currentAttempts).commit();
	}

	public void resetSharingAttempts() {
		// Also a fixed 3, separate from the city limit.
		setCurrentSharingAttempts(3);
	}

	public int getSharingAttempts () {
		int defaultValue = 3;
		SharedPreferences preferences = getPreferences();

		if (!preferences.contains("sharing_current_attempts")) {
			setCurrentSharingAttempts(defaultValue);
			return defaultValue;
		} else {
			return preferences.getInt("sharing_current_attempts", defaultValue);
		}
	}


	/**
	 * Do all job related to city changing
	 */
	public void processCityChanging () {
		// Check, if user already made current chaning attempt
		if (!isLastCityChangeAttemptMadeToday()) {
			// Reset current changing attempts
			resetCurrentCityChangingAttempts();
		}

		// Save city changing date
		setCurrentCityChangingDate();

		// Reduce by one current city changing attempts
		int currentAttempts = getCurrentCityChangingAttempts() - 1;
		// This must run after the "today" check and the date save. For the first change of a day:
		// reset to 3, so 3 - 1 = 2 is stored. The count has no floor, so repeated calls go below
		// zero.
		setCurrentCityChangingAttempts(currentAttempts);
	}

	/**
	 * Do all job related to product sharing
	 */
	public void processSharing () {
		// Check, if user already shared today
		if (!isLastSharingMadeToday()) {
			// Reset current sharing attempts
			resetSharingAttempts();
		}

		// Save sharing date
		setCurrentSharingDate();

		// Reduce by one current sharing attempts
		int currentAttempts = getSharingAttempts() - 1;
		// Same order as processCityChanging(). For the first share of a day: 3 - 1 = 2.
		setCurrentSharingAttempts(currentAttempts);
	}
	
	/**
	 * Remove a local city
	 */
	public void removeCityLocal() {
		SharedPreferences preferences = getPreferences();

		// After city_id is removed, getCityLocal() returns null and isCityChanging() is false.
		preferences.edit().remove("city_id").apply();
		preferences.edit().remove("city_name").apply();
	}
	
	/**
	 * User's qr-code
	 */
	public void setQRCode(String qrCode) {
		getPreferences().edit().putString("qr_code", qrCode).apply();
	}

	/**
	 * Returns null when no code is stored.
	 */
	public String getQRCode() { return getQRCode(null); }

	public String getQRCode(String placeHolder) {
		return getPreferences().getString("qr_code", placeHolder);
	}

	/**
	 * User's avatar
	 */
	public void setAvatar(String avatarURL) {
		getPreferences().edit().putString("social_network_avatar_url", avatarURL).apply();
	}

	public String getAvatar() {
		return getPreferences().getString("social_network_avatar_url", null);
	}
	
	/**  * Keep track of Feed update time  */
	public void setLastFeedUpdate(long lastFeedUpdateInMillis) {
		getPreferences().edit().putLong("last_feed_update", lastFeedUpdateInMillis).apply();
	}

	public long getLastFeedUpdate() {
		// When the key is unset, the default is computed at each call, so repeated reads can
		// return different values.
		return getPreferences().getLong("last_feed_update", DateUtil.getCurrentTimeStamp());
	}

	/**
	 *  Notification count for a particular activity
	 **/
	public void setNotificationCount(int notificationID, int notificationCount) {
		// There is one key per ID. For example, ID 5 is stored under "notification_id_5". The
		// getter returns 0 when absent.
		getPreferences().edit().putInt("notification_id_" + notificationID,
				notificationCount).apply();
	}

	public int getNotificationCount(int notificationID) {
		return getPreferences().getInt("notification_id_" + notificationID, 0);
	}

	@SuppressLint("ApplySharedPref")
	public void removeNotificationCount(int notificationID) {
		getPreferences().edit().remove("notification_id_" + notificationID).commit();
	}

	/**
	 * Firebase notification token 
	 */
	public void setNotificationToken(String notificationToken) {
		getPreferences().edit().putString("notification_token", notificationToken).apply();
	}

	public String getNotificationToken() {
		return getPreferences().getString("notification_token", null);
	}
	 
	/**
	 * Auth token 
	 */
	public void setAuthToken(String authToken) {
		getPreferences().edit().putString("auth_token", authToken).apply();
	} 
	
	public String getAuthToken() {
		return getPreferences().getString("auth_token", null);
	} 	

	/**
	 * time difference between device and backend in milliseconds
	 */
	public void setTimeDiff(long timeDiff) {
		getPreferences().edit().putLong("time_diff", timeDiff).apply();
	}
	
	public long getTimeDiff() {
		// 0 means no offset when nothing is stored.
		return getPreferences().getLong("time_diff", 0);
	}
	
	/** 
	 * Banner
	 */
	public boolean setAdMobActive(boolean isActive) { 
		getPreferences().edit().putBoolean("admob_status", isActive).apply();
		// Returns the argument passed in, not a value read back from storage.
		return isActive;
	}

	public boolean isAdmobActive() {
		// Reads as active until false is stored.
		return getPreferences().getBoolean("admob_status", true);
	}

	/** Save an order id **/
	public void setLastOrderID(int orderID) {
		getPreferences().edit().putInt("last_order_id", orderID).apply();
	}

	public int getLastOrderID() {
		// NO_VALUE (-1) means no order id is saved.
		return getPreferences().getInt("last_order_id", NO_VALUE);
	}
}
