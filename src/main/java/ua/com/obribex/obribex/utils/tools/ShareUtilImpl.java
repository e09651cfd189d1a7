/*
 * Base class for the per-content sharers. It declares the three public entry points they implement
 * and provides the protected routines that talk to the Facebook, VK and Google+ SDKs. Each routine
 * reports its outcome to an optional ShareCompleteListener with a fixed code per network: 64206101
 * for Facebook, 10485101 for VK and 101101 for Google+. Facebook and VK results arrive later
 * through SDK callbacks. Google+ launches an activity for result, so only a failure to launch is
 * reported here.
 */
package ua.com.obribex.obribex.utils.tools;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;
import com.vk.sdk.dialogs.VKShareDialogBuilder;

import ua.com.obribex.obribex.ui.base.listeners.ShareCompleteListener;
import ua.com.obribex.obribex.ui.other.SocialNetworksActivity;

public abstract class ShareUtilImpl {

    private static final String TAG = ShareUtilImpl.class.getSimpleName();

    public abstract void shareToFacebook();

    /**
     * Implementations take the image from the drawable the given view is currently showing.
     */
    public abstract void shareToVK(ImageView imageShare);

    public abstract void shareToGooglePlus(ImageView imageShare);

    protected void shareToFacebook(final SocialNetworksActivity activity,
                                   final ShareCompleteListener listener,
                                   final String title,
                                   final Uri shareURL,
                                   final String contentDescription,
                                   final String image) {

        // A new dialog and callback are created on each call. The callback fires only when the
        // activity forwards its activity results to this CallbackManager, as the Facebook SDK
        // requires.
        final ShareDialog shareDialog = new ShareDialog(activity);

        final CallbackManager callbackManager = activity.getFBCallbackManager();
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "Share to facebook success.");
                if(listener != null) {
                    listener.onSuccessShare(64206101);
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "Share to facebook cancel.");
                if(listener != null) {
                    listener.onCancelShare(64206101);
                }
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "Error sharing to facebook." + error.getMessage());
                if(listener != null) {
                    listener.onErrorShare(64206101);
                }
            }
        });

        // If link content cannot be shown, no dialog appears and none of the callbacks registered
        // above runs, so the listener hears nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();

            builder.setContentTitle(title);
            builder.setContentUrl(shareURL);
            builder.setContentDescription(contentDescription);
            // With a null image, the image URL is left unset; otherwise the string is parsed as a
            // URI.
            if(image != null) {
                builder.setImageUrl(Uri.parse(image));
            }

            shareDialog.show(builder.build());
        }
    }

    protected void shareToVK(final SocialNetworksActivity activity,
                             final ShareCompleteListener listener,
                             final String text,
                             final String linkTitle,
                             final String linkUrl,
                             final Bitmap image) {

        // When not logged in, only the VK login is started with these permission scopes, and
        // nothing is shared, so the share must be requested again.
        if (!VKSdk.isLoggedIn()) {
            VKSdk.login(activity, "public_profile,email,wall,photos,notify");
        }
        else {
            // The bitmap is attached as a PNG upload image.
            final VKUploadImage vkUploadImage = new VKUploadImage(image, VKImageParameters.pngImage());

            new VKShareDialogBuilder()
                    .setText(text)
                    .setAttachmentLink(linkTitle, linkUrl)
                    .setAttachmentImages(new VKUploadImage[]{vkUploadImage})
                    .setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                        @Override
                        public void onVkShareComplete(int postId) {
                            Log.d(TAG, "Share to vkontakte success.");
                            if(listener != null) {
                                listener.onSuccessShare(10485101);
                            }
                        }

                        @Override
                        public void onVkShareCancel() {
                            Log.d(TAG, "Share to vkontakte cancel.");
                            if(listener != null) {
                                listener.onCancelShare(10485101);
                            }
                        }

                        @Override
                        public void onVkShareError(VKError error) {
                            Log.d(TAG, "Error sharing to vkontakte." + error.errorMessage);
                            if(listener != null) {
                                listener.onErrorShare(10485101);
                            }
                        }
                    }).show(activity.getSupportFragmentManager(), "VK_SHARE_DIALOG");
        }
    }

    protected void shareToGooglePlus(final SocialNetworksActivity activity,
                                     final ShareCompleteListener listener,
                                     final String text,
                                     final Uri imageUri) {

        // The stream is declared as JPEG whatever format imageUri actually points to.
        final String mimeType = "image/jpeg";
        final Intent shareIntent = new PlusShare.Builder(activity)
                .setText(text)
                .addStream(imageUri)
                .setType(mimeType)
                .getIntent();

        try {
            // Request code 4101 marks the result in the activity's onActivityResult. Success and
            // cancel are not reported to the listener from here. Only ActivityNotFoundException,
            // raised when no app can handle the intent, leads to the Google+ error code.
            activity.startActivityForResult(shareIntent, 4101);
        } catch (ActivityNotFoundException e) {
            if(listener != null) {
                listener.onErrorShare(101101);
            }
        }
    }
}
