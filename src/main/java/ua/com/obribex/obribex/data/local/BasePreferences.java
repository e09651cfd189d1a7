/*
 * Holds the SharedPreferences that subclasses read and write through getPreferences(), plus
 * NO_VALUE (-1), their shared default for missing ints.
 */
package ua.com.obribex.obribex.data.local;

import android.content.SharedPreferences;

public abstract class BasePreferences {

    private final SharedPreferences mPreferences;
    public static final int NO_VALUE = -1;

    public BasePreferences(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return mPreferences;
    }
}
