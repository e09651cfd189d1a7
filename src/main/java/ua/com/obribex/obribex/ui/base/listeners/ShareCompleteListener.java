package ua.com.obribex.obribex.ui.base.listeners;

/**
 * Listener for share complete events.
 */
public interface ShareCompleteListener {
    /**
     * Success, cancel and error are separate callbacks; each receives the select int.
     */
    void onSuccessShare(int select);

    void onCancelShare(int select);

    void onErrorShare(int select);
}
