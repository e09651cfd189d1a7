// Stand-in for Firebase Remote Config: there are no defaults and nothing is fetched from
// anywhere, so a key reads as "" (0 as a long) until a value is set. fetch() completes
// successfully at once; activateFetched() has nothing to activate.
// Test hook (stand-in only): setValue(key, value) sets the value every later read gets; a null
// value removes it. E.g. setValue("app_min_version_code", "60").
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        return false;
    }

    public synchronized void setValue(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        final String value = values.containsKey(key) ? values.get(key) : "";
        return new FirebaseRemoteConfigValue() {
            @Override
            public long asLong() {
                return value.isEmpty() ? 0L : Long.parseLong(value.trim());
            }

            @Override
            public String asString() {
                return value;
            }
        };
    }
}
