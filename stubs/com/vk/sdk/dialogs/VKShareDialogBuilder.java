// Stand-in for the VK SDK share dialog builder: show() opens no dialog and reports the share as
// complete at once (post ids 1, 2, ...); text and attachments are not kept.
package com.vk.sdk.dialogs;

import android.support.v4.app.FragmentManager;

import com.vk.sdk.api.photo.VKUploadImage;

public class VKShareDialogBuilder {
    private static int lastPostId;

    private VKShareDialog.VKShareDialogListener listener;

    public VKShareDialogBuilder setText(CharSequence text) {
        return this;
    }

    public VKShareDialogBuilder setAttachmentLink(String linkTitle, String linkUrl) {
        return this;
    }

    public VKShareDialogBuilder setAttachmentImages(VKUploadImage[] images) {
        return this;
    }

    public VKShareDialogBuilder setShareDialogListener(
            VKShareDialog.VKShareDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentManager manager, String tag) {
        int postId;
        synchronized (VKShareDialogBuilder.class) {
            postId = ++lastPostId;
        }
        if (listener != null) {
            listener.onVkShareComplete(postId);
        }
    }
}
