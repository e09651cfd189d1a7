// Stand-in for the VK SDK error (the error code is not kept: nothing reads it).
package com.vk.sdk.api;

public class VKError {
    public String errorMessage;
    public VKRequest request;
    public Exception httpError;

    public VKError(int errorCode) {
    }
}
