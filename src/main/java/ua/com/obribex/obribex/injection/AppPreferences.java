package ua.com.obribex.obribex.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for preference details to exclude them from {@link ua.com.obribex.obribex.data.local.ConsumerPrefs}
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppPreferences {
}
