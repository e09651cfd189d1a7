/*
 * When the instance-ID token refreshes, it asks Firebase for the current token and then runs the
 * superclass handler.
 */
package ua.com.obribex.obribex.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class AppFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // The returned token is not stored; only the call itself is made.
        FirebaseInstanceId.getInstance().getToken();

        super.onTokenRefresh();
    }
}
