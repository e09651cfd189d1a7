/*
 * Base activity that logs a user in through Facebook, VK or Google Sign-In and hands the outcome
 * to subclasses through the abstract authentication and registration hooks. Each loginVia method
 * records the network and whether the "other city" path was asked for, shows the progress view and
 * starts that network's login; results come back through onActivityResult or the SDK callbacks.
 * For a plain login, only the network id and avatar are read and authentication is called. For
 * registration, a city must be chosen first, from the cities dialog or as the fixed "other city"
 * entry with id 101. The full profile is then packed into a map, which goes to registration or,
 * for the other-city case, to ConsumerFormActivity as JSON. The fields otherCityRequest, city,
 * currentLoginSNCode and the three tokens carry state between these asynchronous steps, so city
 * and the token must be set before any profile method runs.
 */
package ua.com.obribex.obribex.ui.other;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.data.model.SocialNetwork;
import ua.com.obribex.obribex.data.response.CitiesResponse;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.base.dialog.CityChooseDialog;
import ua.com.obribex.obribex.ui.base.listeners.DialogChooseListener;
import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.forms.ConsumerFormActivity;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.Logger;
import ua.com.obribex.obribex.utils.NetworkUtil;

/**
 * Subclasses supply the screen and the three abstract hooks; this class keeps a GoogleApiClient
 * whose connection callbacks and failure listener are this activity itself.
 */
public abstract class SocialNetworksActivity extends BaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final int GET_ACCOUNTS_REQUEST_CODE = 100;
    /**
     * Intent extra name read from an OK result for request code 30; its value replaces
     * currentLoginSNCode before the cities are loaded.
     */
    public static final String KEY_SOCIAL_NETWORK = "social_network";
    /**
     * Scope list passed unchanged to VKSdk.login when the VK login starts.
     */
    public static final String VK_LOGIN_PERMISSIONS = "public_profile,email,wall,photos,notify";
    
    private static final String TAG = SocialNetworksActivity.class.getSimpleName();
    /**
     * Uri of a local file that deleteCachedFile removes; it is only set through setCachedFileURI.
     */
    private Uri cachedFileURI;
    
    @Inject
    DataManager mDataManger;
    @Inject
    Logger mLogger;
    @Inject
    NetworkUtil mNetworkUtil;
    
    /**
     * True when the login was started for the "other city" flow; each loginVia method overwrites
     * it, and the success handlers read it to choose between a full profile fetch and a plain
     * authentication.
     */
    private boolean otherCityRequest = false;
    private CallbackManager callbackManager;
    
    /**
     * Set only when a Google login was really requested, so that onConnectionFailed shows the
     * resolution UI only in that case; cleared on suspension and on logout.
     */
    private boolean mGPConnectRequested;
    private GoogleApiClient mGoogleApiClient;
    
    private AccessToken fbAccessToken;
    /**
     * Google ID token taken from the signed-in account; it is sent as social_token for Google.
     */
    private String gpAccessToken;
    private VKAccessToken vkAccessToken;
    /**
     * City the user registers with; the profile methods read city.getId(), so it must be assigned
     * before any of them runs.
     */
    private City city;
    /**
     * Holds a SocialNetworkCode name ("FB", "VK" or "GP") and selects which profile fetch runs
     * after a city is picked.
     */
    private String currentLoginSNCode;
    /**
     * May stay null, in which case showProgress and hideProgress do nothing.
     */
    private View progressLayout;
    
    private ShareCompleteListener shareCompleteListener;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The Facebook SDK is initialised before the CallbackManager is created, and the
        // callbackManager later receives the Facebook request codes in onActivityResult.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        
        // The ID token requested here, with the web client id from resources, is what
        // handleSignInResult stores as gpAccessToken.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(getString(R.string.default_web_client_id))
                .build();
        
        // enableAutoManage ties the client to this activity's lifecycle and reports unresolved
        // failures to this activity as the listener.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }
    public DataManager getDataManager() {
        return this.mDataManger;
    }
    public Logger getLogger() {
        return this.mLogger;
    }
    public NetworkUtil getNetworkUtil() {
        return this.mNetworkUtil;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // Connecting on every start means that, by the time a Google login is requested, the
        // client is usually already connected and the sign-in intent can open at once.
        this.mGoogleApiClient.connect();
    }
    @Override
    public void onStop() {
        super.onStop();
        // disconnect runs only when a connection exists, so stopping before the connect finishes
        // does nothing here.
        if (this.mGoogleApiClient.isConnected()) {
            this.mGoogleApiClient.disconnect();
        }
    }
    
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Each request code picks a handler: 4 and 5 are the Google sign-in codes used in this
        // class, 10485 goes to the VK SDK, 64206 and 64207 go to the Facebook CallbackManager, 30
        // continues into the city choice, and 4101 reports a Google share.
        switch (requestCode) {
	        case 4: {
	            // Request code 4 is started by loginViaGooglePlus, so this is a login that may end
	            // in plain authentication.
	            GoogleSignInResult loginResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
	            handleSignInResult(loginResult); //Just login
	        } break;
	        case 5: {
	            // Request code 5 is started from the city dialog, so the city is already chosen
	            // and the profile goes on to registration.
	            GoogleSignInResult registerResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
	            handleRegisterResult(registerResult); //Register new user
	        } break;
	        case 10485: {
	            // The VK SDK decides whether this result belongs to it and then calls one of the
	            // two methods below; the network code was already set in loginViaVK.
	            VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
	                @Override
	                public void onResult(VKAccessToken res) {
	                    Log.d(TAG, "Login vkontakte success.");
	                    vkAccessToken = res;
	                    
	                    // The other-city path fixes city to id 101 before the profile fetch, so
	                    // parseVKResponse later opens the consumer form.
	                    if (otherCityRequest) {
	                        city = new City(101, getString(R.string.other_city));
	                        getVKProfileInformation();
	                    } else {
	                        authenticationVK();
	                    }
	                }
	                @Override
	                public void onError(VKError error) {
	                    Log.d(TAG, "Error vkontakte login."
	                            + (error != null && error.errorMessage != null ? error.errorMessage : " null"));
	                    hideProgress();
	                }
	            });
	        } break;
	        case 64206:
	        case 64207: {
	            // The CallbackManager passes the result to the FacebookCallback registered in
	            // loginViaFacebook.
	            callbackManager.onActivityResult(requestCode, resultCode, data);
	        } break;
	        case 30: //Complete for other social network
	            // A non-OK result ends the flow and only hides the progress view; an OK result
	            // without the extra keeps the network code already stored.
	            if (resultCode == RESULT_OK) {
	                if (data != null && data.hasExtra(KEY_SOCIAL_NETWORK)) {
	                    currentLoginSNCode = data.getStringExtra(KEY_SOCIAL_NETWORK);
	                }
	                getCities();
	            } else {
	                hideProgress();
	            }
	            break;
	        case 4101: {
	            if (resultCode == RESULT_OK) {
	                Log.d(TAG, "Share google plus success.");
	                if (this.shareCompleteListener != null) {
	                    // The same fixed code 101101 is passed both on success and on cancel, and
	                    // any result other than RESULT_OK counts as a cancel.
	                    this.shareCompleteListener.onSuccessShare(101101);
	                }
	            } else {
	                Log.d(TAG, "Error share to google plus.");
	                if (this.shareCompleteListener != null) {
	                    this.shareCompleteListener.onCancelShare(101101);
	                }
	            }
	        } break;
	        default: {
	        } break;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Only request code 1, the code loginViaGooglePlus uses for GET_ACCOUNTS, with a single
        // granted result retries the Google login, keeping the stored otherCityRequest.
        if (grantResults.length == 1 && requestCode == 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loginViaGooglePlus(this.otherCityRequest);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //==============================================================================================
    //=== Facebook
    //==============================================================================================
    public void loginViaFacebook(final boolean isOtherCityRequest) {
        // The flag is stored before the login starts because the callback below reads the field,
        // not the parameter.
        this.otherCityRequest = isOtherCityRequest;
        showProgress();
        //Register callback for login result
        LoginManager.getInstance().registerCallback(this.callbackManager,
                new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "Login facebook success.");
                // The token is kept in a field because the Graph requests run later and read it
                // from there.
                fbAccessToken = loginResult.getAccessToken();
                currentLoginSNCode = SocialNetwork.SocialNetworkCode.FB.name();
                // Other-city logins skip the city dialog, pin city to id 101 and fetch the full
                // profile; all other logins only authenticate.
                if (otherCityRequest) {
                    city = new City(101, getString(R.string.other_city));
                    getFacebookProfileInformation();
                } else {
                    authenticationFB();
                }
            }
            @Override
            public void onCancel() {
                Log.d(TAG, "Login facebook cancel.");
                hideProgress();
            }
            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "Error facebook login." + error.getMessage());
                // Errors show the authorization-failed toast, while a cancel only hides the
                // progress view.
                authenticationError();
                hideProgress();
            }
        });
        
        // These read permissions cover the id, name, email and picture fields asked for in the
        // Graph requests below.
        Collection<String> permissions = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }
    
    private void logoutFacebook() {
        LoginManager.getInstance().logOut();
    }
    private void getFacebookProfileInformation() {
        // The callback runs when the /me request finishes; if object is null nothing further runs
        // and the progress view stays visible.
        GraphRequest request = GraphRequest.newMeRequest(fbAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            try {
                                String fbNetworkCode = SocialNetwork.SocialNetworkCode.FB.name();
                                String id = object.has("id") ? object.getString("id") : null;
                                String fName = object.has("first_name") ? object.getString("first_name") : null;
                                String lName = object.has("last_name") ? object.getString("last_name") : null;
                                // Gender is upper-cased, so "male" becomes "MALE", the same form
                                // parseVKResponse writes for VK.
                                String gender = object.has("gender") ?
                                        object.getString("gender").toUpperCase() : null;
                                String email = object.has("email") ? object.getString("email") : null;
                                String birdayDateStr = object.has("birthday") ? object.getString("birthday") : null;
                                String imageURL = null;
                                // With picture.type(large) in the fields, the URL sits under
                                // picture.data.url; a picture without data throws JSONException
                                // and ends in the catch below.
                                if (object.has("picture")) {
                                    JSONObject picture = object.getJSONObject("picture");
                                    JSONObject data = picture.getJSONObject("data");
                                    imageURL = data.has("url") ? data.getString("url") : null;
                                }
                                // The avatar is stored before the map is built, and a profile
                                // without a picture stores null.
                                getDataManager().getConsumerPrefs().setAvatar(imageURL);
                                
                                // Mandatory keys go in unconditionally, even when id is null;
                                // optional profile keys are added only when the field was
                                // returned.
                                Map<String, Object> requestObject = new HashMap<>();
                                requestObject.put("provider", fbNetworkCode);
                                requestObject.put("social_uid", id);
                                requestObject.put("token", "NOT_IMPLEMENTED");
                                requestObject.put("city", city.getId());
                                requestObject.put("social_token", fbAccessToken.getToken());
                                if (fName != null) {
                                    requestObject.put("first_name", fName);
                                }
                                if (lName != null) {
                                    requestObject.put("last_name", lName);
                                }
                                if (email != null) {
                                    requestObject.put("email", email);
                                }
                                if (gender != null) {
                                    requestObject.put("gender", gender);
                                }
                                if (birdayDateStr != null) {
                                    // The birthday is read as dd/MM/yyyy and sent as yyyy-MM-dd,
                                    // so "25/12/1990" gives "1990-12-25"; a string that does not
                                    // parse throws ParseException and no request is sent.
                                    Date birthDay = (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()))
                                            .parse(birdayDateStr);
                                    requestObject.put("birth_date",(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()))
                                            .format(birthDay));
                                }
                                // For example, a city picked from the dialog with id 7 on a
                                // non-other-city login goes to registration, while id 101 or the
                                // other-city flag opens the consumer form with the map.
                                if (101 == city.getId() || otherCityRequest) {
                                    hideProgress();
                                    Intent intent = new Intent(SocialNetworksActivity.this,
                                            ConsumerFormActivity.class);
                                    // The extra holds the map as JSON, the form the consumer
                                    // form parses.
                                    intent.putExtra("input_data",
                                            new JSONObject(requestObject).toString());
                                    startActivity(intent);
                                } else {
                                    registration(requestObject);
                                }
                            } catch (JSONException | ParseException e) {
                                // Both parse failures only hide the progress view; nothing is sent
                                // and no error is shown.
                                hideProgress();
                            }
                        }
                    }
                });
        
        Bundle parameters = new Bundle();
        // Requesting the fields explicitly is what makes first_name, email, birthday and the large
        // picture appear in the response.
        parameters.putString("fields", "id,name,first_name,last_name,gender," +
                "email,birthday,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }
    
    /**
     * Plain login for Facebook: only the id and picture are fetched, the avatar is stored and the
     * Facebook access token is passed to authentication.
     */
    private void authenticationFB() {
        //Authentication
        GraphRequest request = GraphRequest.newMeRequest(fbAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            try {
                                String fbNetworkCode = SocialNetwork.SocialNetworkCode.FB.name();
                                String id = object.has("id") ? object.getString("id") : null;
                                String imageURL = null;
                                if (object.has("picture")) {
                                    JSONObject picture = object.getJSONObject("picture");
                                    JSONObject data = picture.getJSONObject("data");
                                    imageURL = data.has("url") ? data.getString("url") : null;
                                }
                                getDataManager().getConsumerPrefs().setAvatar(imageURL);
                                authentication(fbNetworkCode, id, fbAccessToken.getToken());
                            } catch (JSONException e) {
                                hideProgress();
                            }
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only id and picture are asked for here because authentication needs no other profile
        // fields.
        parameters.putString("fields", "id,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    //==============================================================================================
    //=== VKontakte
    //==============================================================================================
    public void loginViaVK(final boolean isOtherCityRequest) {
        // The network code is set here rather than in the VK callback, because onActivityResult's
        // VK handler does not set it.
        this.otherCityRequest = isOtherCityRequest;
        showProgress();
        currentLoginSNCode = SocialNetwork.SocialNetworkCode.VK.name();
        // The result returns through onActivityResult, where the VK SDK calls back with the token.
        VKSdk.login(this, VK_LOGIN_PERMISSIONS);
    }
    private void logoutVK() {
        VKSdk.logout();
    }

    //==============================================================================================
    // Google Plus
    //==============================================================================================
    private void handleSignInResult(GoogleSignInResult result) {
        // A failed or missing result, or a success without an account, only hides the progress
        // view.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount currentPerson = result.getSignInAccount();
            if (currentPerson == null) {
                hideProgress();
            } else {
                // The ID token is stored first because both branches below read it from the field.
                this.gpAccessToken = currentPerson.getIdToken();
                if (otherCityRequest) {
                    city = new City(101, getString(R.string.other_city));
                    getGooglePlusProfileInformation(currentPerson);
                } else {
                    authenticationGP(currentPerson);
                }
            }
        } else {
            hideProgress();
        }
    }
    /**
     * Registration after a city was chosen: the profile goes straight to
     * getGooglePlusProfileInformation without choosing between login and registration.
     */
    private void handleRegisterResult(GoogleSignInResult result) {
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount currentPerson = result.getSignInAccount();
            if (currentPerson == null) {
                hideProgress();
            } else {
                getGooglePlusProfileInformation(currentPerson);
            }
        } else {
            hideProgress();
        }
    }

    private void getVKProfileInformation() {
        // Asks users.get for the fields that parseVKResponse reads; secure makes the SDK use
        // HTTPS.
        VKRequest request = VKApi.users().get(VKParameters.from("fields",
                "id,first_name,last_name,email,sex,bdate,photo_200,contacts"));
        request.secure = true;
        request.useSystemLanguage = true;
        request.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                String TAG_CALL = "getVKProfileInformation";
                try {
                    // users.get answers with an array under "response"; the first element is the
                    // current user.
                    JSONArray responseArray = response.json.getJSONArray("response");
                    JSONObject jsonResponse = responseArray.getJSONObject(0);
                    parseVKResponse(jsonResponse);
                } catch (Exception anyEx) {
                    getLogger().logThrowable(TAG, TAG_CALL, anyEx);
                }
            }
            @Override
            public void onError(VKError error) {
                // Repeat the same request directly over HTTP
                runNotSDKRequest(error, false);
            }
        });
    }
    /**
     * Plain login for VK: only id and photo_200 are fetched before calling authentication with the
     * VK access token.
     */
    private void authenticationVK() {
        VKRequest request = VKApi.users().get(VKParameters.from("fields", "id,photo_200"));
        request.secure = true;
        request.useSystemLanguage = true;
        request.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                String TAG_SRC = "authenticationVK#onComplete";
                try {
                    String vkNetworkCode = SocialNetwork.SocialNetworkCode.VK.name();
                    JSONArray responseArray = response.json.getJSONArray("response");
                    JSONObject jsonResponse = responseArray.getJSONObject(0);
                    // A missing id gives null, which String.valueOf turns into the text "null".
                    Integer id = jsonResponse.has("id") ? jsonResponse.getInt("id") : null;
                    String imageURL = jsonResponse.has("photo_200") ?
                            jsonResponse.getString("photo_200") : null;
                    getDataManager().getConsumerPrefs().setAvatar(imageURL);
                    authentication(vkNetworkCode, String.valueOf(id), vkAccessToken.accessToken);
                } catch (Exception anyEx) {
                    // A parse failure is turned into a VKError that carries the original request,
                    // so runNotSDKRequest can rebuild the same method and query and retry it over
                    // plain HTTP.
                    VKError error = new VKError(-101);
                    error.request = response.request;
                    runNotSDKRequest(error, true);
                    getLogger().logThrowable(TAG, TAG_SRC, anyEx);
                }
            }
            @Override
            public void onError(VKError error) {
                runNotSDKRequest(error, true);
            }
        });
    }

    /**
     * Fallback for VK: rebuilds the failed SDK call as an HTTPS GET to the method URL with the
     * prepared query and handles the answer as the SDK listeners would; isAuth chooses between the
     * login path and the profile path.
     */
    private void runNotSDKRequest(VKError vkError, final boolean isAuth) {
        OkHttpClient client = new OkHttpClient();
        StringBuilder urlBuilder = new StringBuilder();

        try {
            urlBuilder.append(String.format(Locale.US,
                    "https://api.vk.com/method/%s", vkError.request.methodName));
            urlBuilder.append("?");
            urlBuilder.append(vkError.request.getPreparedRequest().getQuery());
        } catch (Exception anyExcept) {
            getLogger().logThrowable(TAG, "Not", vkError.httpError);
            return;
        }

        Request request = new Request.Builder().url(urlBuilder.toString()).build();
        // enqueue runs the call off the main thread, and both callbacks below also run off the
        // main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                // Network failures are only logged; the progress view is left as it is.
                getLogger().logThrowable(TAG, "NotSDK#onFailure", error);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    getLogger().logThrowable(TAG, "NotSDK#onResponse#error",
                            new Throwable(response.body().string()));
                }

                // On the auth path only the id and the avatar are read, as in authenticationVK.
                // Both paths go on on the main thread, where the SDK's answers arrive.
                if (isAuth) {
                    try {
                        JSONObject jsonResponse =
                                new JSONObject(response.body().string()).getJSONArray("response")
                                .getJSONObject(0);
                        // Here id is read as a string, while authenticationVK reads it as an int;
                        // both are passed on as text.
                        String id = jsonResponse.has("id") ? jsonResponse.getString("id") : null;
                        String imageURL = jsonResponse.has("photo_200") ?
                                jsonResponse.getString("photo_200") : null;
                        runOnUiThread(() -> {
                            getDataManager().getConsumerPrefs().setAvatar(imageURL);
                            authentication(SocialNetwork.SocialNetworkCode.VK.name(),
                                    String.valueOf(id), vkAccessToken.accessToken);
                        });
                    } catch (Exception anyEx) {
                        getLogger().logThrowable(TAG, "runNotSDKRequest#onResponse#auth", anyEx);
                    }
                } else {
                    try {
                        JSONObject jsonResponse =
                                new JSONObject(response.body().string()).getJSONArray("response")
                                .getJSONObject(0);
                        // The parsed object is final and captured by the lambda, so the UI-thread
                        // parse sees the same element read here.
                        runOnUiThread(() -> parseVKResponse(jsonResponse));
                    } catch (Exception anyEx) {
                        getLogger().logThrowable(TAG, "runNotSDKRequest#onResponse#parsing", anyEx);
                    }
                }
            }
        });
    }
    /**
     * Shared by the SDK path and the HTTP fallback: builds the VK registration map and then, just
     * like the other networks, opens the consumer form or calls registration.
     */
    private void parseVKResponse(JSONObject jsonResponse) {
        try {
            String vkNetworkCode = SocialNetwork.SocialNetworkCode.VK.name();
            String id = jsonResponse.has("id") ? jsonResponse.getString("id") : null;
            String fName = jsonResponse.has("first_name") ? jsonResponse.getString("first_name") : null;
            String lName = jsonResponse.has("last_name") ? jsonResponse.getString("last_name") : null;
            String email = jsonResponse.has("email") ? jsonResponse.getString("email") : null;
            // VK sends sex as a number: 1 becomes "FEMALE", 2 becomes "MALE", and any other value,
            // such as 0, adds no gender key.
            Integer sexId = jsonResponse.has("sex") ? jsonResponse.getInt("sex") : null;
            String birdayDateStr = jsonResponse.has("bdate") ? jsonResponse.getString("bdate") : null;
            String mobilePhone = jsonResponse.has("mobile_phone") ? jsonResponse.getString("mobile_phone") : null;
            String imageURL = jsonResponse.has("photo_200") ? jsonResponse.getString("photo_200") : null;
            getDataManager().getConsumerPrefs().setAvatar(imageURL);

            Map<String, Object> requestObject = new HashMap<>();
            requestObject.put("provider", vkNetworkCode);
            requestObject.put("social_uid", id);
            requestObject.put("token", "NOT_IMPLEMENTED");
            requestObject.put("city", city.getId());
            requestObject.put("social_token", vkAccessToken.accessToken);
            if (fName != null) {
                requestObject.put("first_name", fName);
            }
            if (lName != null) {
                requestObject.put("last_name", lName);
            }
            if (email != null) {
                requestObject.put("email", email);
            }
            if (sexId != null) {
                if (sexId == 1) {
                    requestObject.put("gender", "FEMALE");
                } else if (sexId == 2) {
                    requestObject.put("gender", "MALE");
                }
            }
            // An empty mobile_phone string is left out, as a missing one is.
            if (mobilePhone != null && !mobilePhone.isEmpty()) {
                requestObject.put("mobile_phone", mobilePhone);
            }
            // Same rule as for Facebook: id 101 or the other-city flag opens the form, and any
            // other chosen city goes to registration.
            if (101 == city.getId() || otherCityRequest) {
                hideProgress();
                Intent intent = new Intent(SocialNetworksActivity.this,
                        ConsumerFormActivity.class);
                intent.putExtra("input_data",
                        new JSONObject(requestObject).toString());
                startActivity(intent);
            } else {
                registration(requestObject);
            }
        } catch (Exception anyEx) {
            getLogger().logThrowable(TAG, "getVKProfileInformation#onComplete", anyEx);
        }
    }

    /**
     * Google login needs GET_ACCOUNTS first: without it, the permission is requested with code 1
     * and onRequestPermissionsResult calls this method again once it is granted.
     */
    public void loginViaGooglePlus(final boolean isOtherCityRequest) {
        this.otherCityRequest = isOtherCityRequest;
        showProgress();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS)
                != PackageManager.PERMISSION_GRANTED) {
            // When no rationale is due, an explanation dialog is shown and its button asks for the
            // permission; otherwise the permission is asked for directly.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.GET_ACCOUNTS)) {
                AppUtil.showPermissionExplain(this, getString(R.string.permission_allow_accounts),
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(SocialNetworksActivity.this,
                                new String[] { Manifest.permission.GET_ACCOUNTS },
                                1);
                    }
                });
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.GET_ACCOUNTS},
                        1);
            }
            // The progress view is hidden while the permission question is open, and the retry
            // shows it again.
            hideProgress();
        } else {
            this.mGPConnectRequested = true;
            currentLoginSNCode = SocialNetwork.SocialNetworkCode.GP.name();
            // When the client is not connected, only a connect is issued here and onConnected does
            // nothing, so the sign-in screen opens only on a call made while connected.
            if (!mGoogleApiClient.isConnected()){
                mGoogleApiClient.connect();
            } else {
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(this.mGoogleApiClient);
                // Request code 4 routes the result to handleSignInResult.
                startActivityForResult(signInIntent, 4);
            }
        }
    }
    private void logoutGooglePlus() {
        this.mGPConnectRequested = false;
        if (mGoogleApiClient.isConnected()){
            // Clearing the default account means the next Google sign-in does not reuse the
            // previous account silently.
            mGoogleApiClient.clearDefaultAccountAndReconnect();
        }
    }
    
    /**
     * Runs only while the client is connected and an account is present; otherwise nothing happens
     * and the progress view stays visible.
     */
    private void getGooglePlusProfileInformation(GoogleSignInAccount person) {
        if (mGoogleApiClient.isConnected() && person != null) {
            String googleNetworkCode = SocialNetwork.SocialNetworkCode.GP.name();
            String id = person.getId();
            String fName = person.getGivenName();
            String lName =person.getFamilyName();
            String email = person.getEmail();
            String imageURL = null;
            if (person.getPhotoUrl() != null) {
                imageURL = person.getPhotoUrl().toString();
            }
            getDataManager().getConsumerPrefs().setAvatar(imageURL);
            
            Map<String, Object> requestObject = new HashMap<>();
            requestObject.put("provider", googleNetworkCode);
            requestObject.put("social_uid", id);
            requestObject.put("token", "NOT_IMPLEMENTED");
            requestObject.put("city", city.getId());
            // gpAccessToken is the ID token last stored by handleSignInResult.
            requestObject.put("social_token", gpAccessToken);
            if (fName != null) {
                requestObject.put("first_name", fName);
            }
            if (lName != null) {
                requestObject.put("last_name", lName);
            }
            if (email != null) {
                requestObject.put("email", email);
            }
            // Same choice as for the other networks: id 101 or the other-city flag opens the
            // consumer form with the JSON map, and any other city calls registration.
            if (101 == city.getId() || otherCityRequest) {
                hideProgress();
                Intent intent = new Intent(SocialNetworksActivity.this,
                        ConsumerFormActivity.class);
                intent.putExtra("input_data",
                        new JSONObject(requestObject).toString());
                startActivity(intent);
            } else {
                registration(requestObject);
            }
        }
    }

    /**
     * Plain Google login: stores the avatar and authenticates with the account id and the stored
     * ID token, but only while the client is connected.
     */
    private void authenticationGP(GoogleSignInAccount person) {
        if (mGoogleApiClient.isConnected() && person != null) {
            String googleNetworkCode = SocialNetwork.SocialNetworkCode.GP.name();
            String id = person.getId();
            String imageURL = null;
            if (person.getPhotoUrl() != null) {
                imageURL = person.getPhotoUrl().toString();
            }
            getDataManager().getConsumerPrefs().setAvatar(imageURL);
            authentication(googleNetworkCode, id, gpAccessToken);
        }
    }
    //====== Callbacks
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Clearing the flag stops a later connection failure from opening resolution UI that was
        // not asked for.
        this.mGPConnectRequested = false;
    }

    @Override
    public void onConnectionFailed(@Nullable ConnectionResult connectionResult) {
        // Resolution UI is shown only during a requested Google login, using the error code as the
        // request code; if the intent cannot be sent, the client simply connects again.
        if (connectionResult.hasResolution() && mGPConnectRequested) {
            try {
                connectionResult.startResolutionForResult(this, connectionResult.getErrorCode());
            } catch (IntentSender.SendIntentException e) {
                mGoogleApiClient.connect();
            }
        }
    }
    
    /* Close session of all social networks */
    public void logoutFromSocialNetworks() {
        // All three sessions are closed whether or not they were used, and the Google logout does
        // nothing without a connection.
        logoutFacebook();
        logoutVK();
        logoutGooglePlus();
    }
    
    //=========================================================
    // Get Cities
    //=========================================================
    private void getCities() {
        // The city list is fetched on a new thread and delivered on the main thread, because the
        // dialog is built in the subscriber.
        getDataManager()
                .getRestService()
                .getCities()
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<CitiesResponse, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(CitiesResponse citiesResponse) {
                        return Observable.just(citiesResponse.getCityList());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<City>>() {
                    @Override
                    public void call(final List<City> cities) {
                        // The preference defaults to true when it is unset, so the other-city
                        // entry with id 101 is appended unless it is switched off.
                        if (ObribexApplication.getInstance().getAppSharedPreferences()
                                .getBoolean("allow_city_request", true)) {
                            City otherCity = new City(101, getString(R.string.other_city));
                            cities.add(otherCity);
                        }
                        initCityChooseDialog(cities);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed city request is logged and ends the flow by hiding the progress
                        // view.
                        getLogger().logThrowable(TAG, "getCities", throwable);
                        hideProgress();
                    }
                });
    }

    private void initCityChooseDialog(final List<City> cities) {
    	String consumerCode = getDataManager().getConsumerPrefs().getConsumerCode();
    	AppUtil.openScreen("\u0412\u0438\u0431\u0456\u0440 \u043c\u0456\u0441\u0442\u0430", consumerCode, -1);
        int selectPosition = -1;
        // Names are added in the same order as cities, so the position the dialog returns indexes
        // cities directly.
        ArrayList<String> cityNames = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            City chosenCity = cities.get(i);
            cityNames.add(chosenCity.getName());
        }

        Bundle args = new Bundle();
        args.putInt("selected", selectPosition);
        args.putStringArrayList("items", cityNames);
        CityChooseDialog cityChooseDialog = new CityChooseDialog();
        cityChooseDialog.setDialogChooseListener(new DialogChooseListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen city is stored before the profile fetch, because every profile method
                // reads city.getId().
                city = cities.get(position);
                if (currentLoginSNCode != null) {
                    // The case labels match the SocialNetworkCode names stored by the login
                    // methods; a null or unknown code does nothing and the progress view stays
                    // visible.
                    switch (currentLoginSNCode) {
                        case "FB": {
                            getFacebookProfileInformation();
                        } break;
                        case "VK": {
                            getVKProfileInformation();
                        } break;
                        case "GP": {
                            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                            // Google starts a new sign-in with request code 5 so that
                            // onActivityResult routes it to handleRegisterResult.
                            startActivityForResult(signInIntent, 5);
                        } break;
                        default: {
                        } break;
                    }
                }
            }
            @Override
            public void onCancelClick() {
                hideProgress();
            }
        });
        cityChooseDialog.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(cityChooseDialog, "cityChooser");
        // commitAllowingStateLoss lets the dialog be added even when the cities arrive after the
        // activity state was saved, instead of throwing; the dialog may then be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }
    public void deleteCachedFile() {
        if (this.cachedFileURI != null) {
            // The Uri path is used as a file-system path, and the result of delete is ignored.
            File cachedFile = new File(this.cachedFileURI.getPath());
            if (cachedFile.exists()){
                cachedFile.delete();
            }
        }
    }
    /**
     * Shown only for a Facebook login error.
     */
    private void authenticationError() {
        Toast.makeText(this, R.string.authorization_failed, Toast.LENGTH_SHORT).show();
    }
    /**
     * Exposes the same CallbackManager that onActivityResult feeds, so subclasses can register
     * Facebook share callbacks on it.
     */
    public CallbackManager getFBCallbackManager() {
        return callbackManager;
    }
    /**
     * The listener set here receives the Google share result handled under request code 4101.
     */
    public void setShareCompleteListener(ShareCompleteListener shareCompleteListener) {
        this.shareCompleteListener = shareCompleteListener;
    }
    public ShareCompleteListener getShareCompleteListener() {
        return shareCompleteListener;
    }
    public Uri getCachedFileURI() {
        return cachedFileURI;
    }
    public void setCachedFileURI(Uri cachedFileURI) {
        this.cachedFileURI = cachedFileURI;
    }
    public void setProgressLayout(View progressLayout) {
        this.progressLayout = progressLayout;
    }
    private void showProgress() {
        if (this.progressLayout != null) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }
    }
    private void hideProgress() {
        if (this.progressLayout != null) {
            this.progressLayout.setVisibility(View.GONE);
        }
    }
    
    public abstract void getProfileInformation(final boolean otherCityRequest);
    /**
     * Called after a plain login with the SocialNetworkCode name, the network's user id as text,
     * and that network's token: the Facebook access token, the VK access token or the Google ID
     * token.
     */
    public abstract void authentication(String socialProvider, String userID, String token);
    /**
     * Receives the profile map built for a city other than id 101 when the login was not an
     * other-city request; the keys always include provider, social_uid, token, city and
     * social_token.
     */
    public abstract void registration(Map<String, Object> object);
}
