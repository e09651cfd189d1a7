/*
 * Single-method callback taking an int select value for sharing.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface SocialSharingListener {
    void shareToSocialNetWork(int select);
}
