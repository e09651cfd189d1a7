/*
 * Single access point for the data layer: it holds the REST service, both preference stores and
 * the Realm wrapper, and combines them where one answer needs several sources. City lookups prefer
 * the city the user picked locally (ConsumerPrefs) over the city in the saved profile (Realm).
 * Shop shortcuts are built as a launcher broadcast, with the icon taken from the Glide-loaded
 * image when possible; the user then gets a toast and the action is logged with the current city
 * name.
 */
package ua.com.obribex.obribex.data.local;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.ApiRestService;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.Profile;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.utils.AppUtil;

@Singleton
public class DataManager {
	private static final String TAG = DataManager.class.getSimpleName();

	/**
	 * Handed over once by the constructor and never reassigned; the getters below return these
	 * same objects.
	 */
	private final ApiRestService mApiRestService;
	private final ConsumerPrefs mConsumerPreferences;
	private final AppPrefs mAppPreferences;
	private final RealmInstance mRealmInstance;

	@Inject
	public DataManager(ApiRestService apiRestService,
					   ConsumerPrefs consumerPreferences,
					   AppPrefs appPreferences,
					   RealmInstance realmInstance) {

		mApiRestService = apiRestService;
		mConsumerPreferences = consumerPreferences;
		mAppPreferences = appPreferences;
		mRealmInstance = realmInstance;
	}

	public ConsumerPrefs getConsumerPrefs() {
		return mConsumerPreferences;
	}

	public AppPrefs getAppPrefs() {
		return mAppPreferences;
	}

	public ApiRestService getRestService() {
		return mApiRestService;
	}

	public RealmInstance getRealm() {
		return mRealmInstance;
	}
	
	/**
	 * Clears stored profiles before saving, so the new profile replaces the old ones. It then
	 * copies the server's max geo-change attempts into ConsumerPrefs, so
	 * profile.getSystemSettings() must not be null here.
	 */
	public void saveProfile(Profile profile) {
		// First - clear a consumer from realm
		getRealm().clearAllProfilesFromRealm();
		getRealm().saveProfile(profile);
		// Set shared preferences setting 
		getConsumerPrefs().setMaxCityChangingAttempts(profile.getSystemSettings().getMaxGeoChangeAttempts());
	}

	@Nullable
	public Profile getProfile() {
		return getRealm().getConsumer();
	}

	/**
	 * Get city id from locally saved city information, but if there's none - take it from the profile
	 */
	public Integer getCityID() {
		return getCityID(false);
	}

	/**
	 * A local city wins unless skipLocalCity is true; otherwise the profile's city is used, and -1
	 * is returned when there is no profile or no city. Example: local id 5 and profile id 9 give 5
	 * for getCityID() and 9 for getCityID(true).
	 */
	public Integer getCityID(boolean skipLocalCity) {

		Profile profile = getProfile();
		City cityLocal = getConsumerPrefs().getCityLocal();
		if (cityLocal != null && !skipLocalCity) {
			return cityLocal.getId();
		}

		if (profile == null) {
			return -1;
		}

		return profile.getCity() == null ? -1 : profile.getCity().getId();
	}

	/**
	 * Same order as getCityID, without the skip option. It returns null when there is neither a
	 * local city nor a profile city.
	 */
	public String getCityName() {

		Profile profile = getProfile();
		String cityName = null;
		City cityLocal = getConsumerPrefs().getCityLocal();
		if (cityLocal != null) {
			cityName = cityLocal.getName();
		} else if (profile != null && profile.getCity() != null) {
			cityName = profile.getCity().getName();
		}

		return cityName;
	}

	/**
	 * Does nothing for a null shop. imageView must not be null, because its drawable is read
	 * unconditionally.
	 */
	public void installShopShortcut(ImageView imageView, DetailShop shop) {

		if (shop == null) {
			return;
		}

		Intent shortcutIntent = new Intent(ObribexApplication.getAppContext(), ConcernShopActivity.class);

		shortcutIntent.putExtra("id", shop.getId());
		shortcutIntent.putExtra("isFromShortcut", true);
		shortcutIntent.putExtra("type", 1);
		shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);

		// Construct an extra object to be sent to a home screen
		Intent addIntent = new Intent();
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shop.getName());
		// Send to a home screen
		addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		// We don't want duplications of the same shortcut
		addIntent.putExtra("duplicate", false);

		// The icon comes from whatever the ImageView currently shows, so a logo that has not
		// finished loading yields the default launcher icon.
		Drawable mDrawable = imageView.getDrawable();

		if (shop.getThumbLogo() != null && mDrawable != null) {

			// Create bitmap if image is custom downloaded from URL (with GLide engine)
			if (mDrawable instanceof SquaringDrawable) {
				// A SquaringDrawable wraps the real image. getCurrent() exposes the inner
				// GlideBitmapDrawable, whose bitmap can be extracted.
				SquaringDrawable sdr = (SquaringDrawable) mDrawable;
				Drawable mDrawableTemp = sdr.getCurrent();
				if (mDrawableTemp instanceof GlideBitmapDrawable) {
					mDrawable = mDrawableTemp;
				}
			}

			// Stays null for any other drawable type, and finishAddingShortcut treats null as no
			// custom icon.
			Bitmap mBitmap = null;
			if (mDrawable instanceof GlideBitmapDrawable) {
				mBitmap = ((GlideBitmapDrawable) mDrawable).getBitmap();
			}

			finishAddingShortcut(addIntent, mBitmap, shop.getName());

		} else {
			finishAddingShortcut(addIntent, null, shop.getName());
		}
	}

	/**
	 * Uses the bitmap as the icon when present, otherwise the app's launcher mipmap. It then
	 * broadcasts to the launcher, shows a confirmation toast and logs the action, with "unknown"
	 * substituted when no city name is available.
	 */
	private void finishAddingShortcut(Intent addIntent, Bitmap iconBitmap, String shopName) {

		if (iconBitmap != null) {
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
		} else {
			Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(ObribexApplication
							.getAppContext(),
					R.mipmap.ic_launcher);
			addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		}

		ObribexApplication.getAppContext().sendBroadcast(addIntent);

		Toast.makeText(ObribexApplication.getAppContext(),
				ObribexApplication.getAppContext().getString(R.string.msg_shortcut_created),
				Toast.LENGTH_LONG).show();

		String cityName = getCityName();

		if (cityName == null) {
			cityName = "unknown";
		}

		AppUtil.logAction(String.format("%s - заклад “%s” - створений ярлик", cityName, shopName));
	}

	public String getFirebaseToken() {
		return FirebaseInstanceId.getInstance().getToken();
	}

	public long getCurrentTime() {
		// Time in GMT (number of elapsed milliseconds since January 1, 1970)
		return System.currentTimeMillis();
	}

	/**
	 * The fused location API raises SecurityException when location permission has not been
	 * granted, so callers must hold it.
	 */
	public Location getLastLocation(GoogleApiClient client) throws SecurityException {
		return LocationServices.FusedLocationApi.getLastLocation(client);
	}
}
