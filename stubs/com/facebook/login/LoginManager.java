// Stand-in for the Facebook SDK login manager. logInWithReadPermissions starts an activity for
// request code 64206 that opens no screen of its own; when that result is delivered (e.g. by a
// test) and forwarded to the CallbackManager, the login answers the account given in a setting,
// or is cancelled when none is given.
// Setting (Java system property) read here:
//   stub.facebook.account  the account: a JSON object with the "me" graph fields ("id",
//                          "first_name", "last_name", "gender", "email", "birthday" as
//                          dd/MM/yyyy, "picture": {"data": {"url": ...}}) and optionally "token"
//                          (the access token; "token-<id>" when absent), or just the account id.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager,
            final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        JSONObject account = account();
                        if (account == null) {
                            callback.onCancel();
                        } else {
                            Object token = account.remove("token");
                            callback.onSuccess(new LoginResult(new AccessToken(token != null
                                    ? token.toString() : "token-" + account.optString("id"),
                                    account)));
                        }
                        return true;
                    }
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent("stub.action.LOGIN"),
                CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }

    public void logOut() {
    }

    private static JSONObject account() {
        String value = System.getProperty("stub.facebook.account");
        if (value == null) {
            return null;
        }
        try {
            return value.trim().startsWith("{")
                    ? new JSONObject(value) : new JSONObject().put("id", value);
        } catch (JSONException e) {
            return null;
        }
    }
}
