/*
 * Callback interface whose one method, onFinish, takes no arguments.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface AnimationEndListener {
    void onFinish();
}
