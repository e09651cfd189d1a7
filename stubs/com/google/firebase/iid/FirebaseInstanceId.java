// Stand-in for the Firebase instance id: the push token is the one given in a setting.
// Setting (Java system property) read here:
//   stub.firebase.token  the push token; when it is not set, getToken() answers null.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return System.getProperty("stub.firebase.token");
    }
}
