// Stand-in for the VK SDK response: the JSON answer and the request it answers.
package com.vk.sdk.api;

import org.json.JSONObject;

public class VKResponse {
    public JSONObject json;
    public VKRequest request;
}
