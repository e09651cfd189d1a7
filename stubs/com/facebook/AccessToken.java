// Stand-in for the Facebook SDK access token: the token string and the profile of the account it
// belongs to (what the "me" graph request answers).
package com.facebook;

import org.json.JSONObject;

public final class AccessToken {
    private final String token;
    final JSONObject profile;

    public AccessToken(String token, JSONObject profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }
}
