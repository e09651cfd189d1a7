// Stand-in for the VK SDK access token: the token string.
package com.vk.sdk;

public class VKAccessToken {
    public String accessToken;

    VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
