// Stand-in for the Google sign-in entry point. The sign-in intent opens no screen of its own (the
// caller's startActivityForResult is answered by whoever delivers the result, e.g. a test); the
// result read from it carries the account given in a setting, or fails when none is given.
// Setting (Java system property) read here:
//   stub.google.account  the signed-in account: a JSON object with the keys "id", "token",
//                        "givenName", "familyName", "email", "photoUrl" (all optional), or just
//                        the account id.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("stub.action.SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            String value = System.getProperty("stub.google.account");
            if (value == null) {
                return new GoogleSignInResult(null);
            }
            try {
                return new GoogleSignInResult(new GoogleSignInAccount(value.trim().startsWith("{")
                        ? new JSONObject(value) : new JSONObject().put("id", value)));
            } catch (JSONException e) {
                return new GoogleSignInResult(null);
            }
        }
    };

    private Auth() {
    }
}
