// Stand-in for the Google sign-in options: the stand-in sign-in ignores them.
package com.google.android.gms.auth.api.signin;

/**
 * Unlike Google's builder, this one keeps nothing: requestEmail, requestId and requestIdToken are
 * ignored.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
