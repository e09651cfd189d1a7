// Stand-in for the VK SDK error.
package com.vk.sdk.api;

public class VKError {
    public int errorCode;
    public String errorMessage;
    public VKRequest request;
    public Exception httpError;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
