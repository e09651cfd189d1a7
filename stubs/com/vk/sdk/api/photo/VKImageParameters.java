// Stand-in for the VK SDK image upload parameters (PNG).
package com.vk.sdk.api.photo;

public class VKImageParameters {
    private VKImageParameters() {
    }

    public static VKImageParameters pngImage() {
        return new VKImageParameters();
    }
}
