// Stand-in for the VK SDK entry point. login() starts an activity for request code 10485 that
// opens no screen of its own; when that result is delivered (e.g. by a test) and handed to
// onActivityResult, the login answers the account given in a setting (and the SDK is then logged
// in), or is cancelled (onError) when none is given.
// Setting (Java system property) read here and by VKRequest:
//   stub.vk.account  the account: a JSON object with the users.get fields ("id" as a number,
//                    "first_name", "last_name", "email", "sex" 1/2, "bdate", "photo_200", ...)
//                    and optionally "token" (the access token; "token-<id>" when absent), or
//                    just the numeric account id.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

import org.json.JSONException;
import org.json.JSONObject;

public class VKSdk {
    private static final int LOGIN_REQUEST_CODE = 10485;
    private static final VKSdk INSTANCE = new VKSdk();
    private static VKAccessToken currentToken;

    private VKSdk() {
    }

    public static VKSdk initialize(Context applicationContext) {
        return INSTANCE;
    }

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent("stub.action.LOGIN"), LOGIN_REQUEST_CODE);
    }

    public static synchronized void logout() {
        currentToken = null;
    }

    public static synchronized boolean isLoggedIn() {
        return currentToken != null;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data,
            VKCallback<VKAccessToken> callback) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        String value = System.getProperty("stub.vk.account");
        JSONObject account = null;
        try {
            account = value == null ? null : value.trim().startsWith("{")
                    ? new JSONObject(value) : new JSONObject().put("id", value);
        } catch (JSONException e) {
            account = null;
        }
        if (account == null) {
            VKError error = new VKError(-102);
            error.errorMessage = "canceled";
            callback.onError(error);
        } else {
            VKAccessToken token = new VKAccessToken(account.has("token")
                    ? account.optString("token") : "token-" + account.optString("id"));
            synchronized (VKSdk.class) {
                currentToken = token;
            }
            callback.onResult(token);
        }
        return true;
    }
}
