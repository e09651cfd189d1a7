package ua.com.obribex.obribex.ui.base;

/**
 * Marker interface for views: you just declare methods that
 * guarantee specific processes, and your *Activity will have to implement these methods.
 * For example, view can describe some interactions with user:
 * - showUserName();
 * - showDownloadProgress();
 * any methods you want, but there should be no logic.
 */
public interface MvpView {
}
