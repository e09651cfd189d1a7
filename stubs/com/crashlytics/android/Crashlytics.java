// Stand-in for the Crashlytics crash reporter: reports nothing and never throws. It keeps what is
// logged (stand-in only, for tests): getLog() lists each log(message) and each logException(t)
// (as t.toString()) in order; getKeys() holds the user identifier ("userIdentifier"), the user
// e-mail ("userEmail") and each setString key.
package com.crashlytics.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, String> keys =
            Collections.synchronizedMap(new HashMap<String, String>());

    public Crashlytics() {
    }

    public static void log(String message) {
        log.add(message);
    }

    public static void logException(Throwable throwable) {
        log.add(String.valueOf(throwable));
    }

    public static void setUserIdentifier(String identifier) {
        keys.put("userIdentifier", identifier);
    }

    public static void setUserEmail(String email) {
        keys.put("userEmail", email);
    }

    public static void setString(String key, String value) {
        keys.put(key, value);
    }

    public static List<String> getLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public static Map<String, String> getKeys() {
        synchronized (keys) {
            return new HashMap<>(keys);
        }
    }
}
