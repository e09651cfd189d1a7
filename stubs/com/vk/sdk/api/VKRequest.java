// Stand-in for the VK SDK request. The only request made is users.get: while the SDK is logged in
// it answers {"response": [account]} with the account given in the setting stub.vk.account (see
// VKSdk; its "token" key left out), else it fails (onError). The listener runs at once on the
// calling thread.
package com.vk.sdk.api;

import com.vk.sdk.VKSdk;
import com.vk.sdk.api.httpClient.VKHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class VKRequest {
    public final String methodName;
    public boolean secure;
    public boolean useSystemLanguage;
    private final VKParameters parameters;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    public void executeWithListener(VKRequestListener listener) {
        String value = System.getProperty("stub.vk.account");
        JSONObject json = null;
        if (VKSdk.isLoggedIn() && value != null) {
            try {
                JSONObject account = value.trim().startsWith("{")
                        ? new JSONObject(value) : new JSONObject().put("id", value);
                account.remove("token");
                json = new JSONObject().put("response", new JSONArray().put(account));
            } catch (JSONException e) {
                json = null;
            }
        }
        if (json == null) {
            VKError error = new VKError(-101);
            error.errorMessage = "not logged in";
            error.request = this;
            listener.onError(error);
        } else {
            VKResponse response = new VKResponse();
            response.json = json;
            response.request = this;
            listener.onComplete(response);
        }
    }

    public VKHttpClient.VKHTTPRequest getPreparedRequest() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(parameter.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return new VKHttpClient.VKHTTPRequest(query.toString());
    }

    public abstract static class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void onError(VKError error) {
        }
    }
}
