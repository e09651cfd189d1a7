// Stand-in for the Google signed-in account, read from a JSON object with the keys "id", "token"
// (the id token; "token-<id>" when absent), "givenName", "familyName", "email" and "photoUrl".
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import org.json.JSONObject;

public final class GoogleSignInAccount {
    private final JSONObject account;

    public GoogleSignInAccount(JSONObject account) {
        this.account = account;
    }

    public String getId() {
        return account.optString("id", null);
    }

    public String getIdToken() {
        return account.optString("token", "token-" + getId());
    }

    public String getGivenName() {
        return account.optString("givenName", null);
    }

    public String getFamilyName() {
        return account.optString("familyName", null);
    }

    public String getEmail() {
        return account.optString("email", null);
    }

    public Uri getPhotoUrl() {
        String photoUrl = account.optString("photoUrl", null);
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
