// Stand-in for the VK SDK image to upload (nothing is uploaded, so bitmap and parameters are not
// kept).
package com.vk.sdk.api.photo;

import android.graphics.Bitmap;

public class VKUploadImage {
    public VKUploadImage(Bitmap image, VKImageParameters parameters) {
    }
}
