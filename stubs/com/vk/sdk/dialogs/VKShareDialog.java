// Stand-in for the VK SDK share dialog: only its listener type is used (VKShareDialogBuilder
// shows the share).
package com.vk.sdk.dialogs;

import com.vk.sdk.api.VKError;

public class VKShareDialog {
    private VKShareDialog() {
    }

    public interface VKShareDialogListener {
        void onVkShareComplete(int postId);

        void onVkShareCancel();

        void onVkShareError(VKError error);
    }
}
