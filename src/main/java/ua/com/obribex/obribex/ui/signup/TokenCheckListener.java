/*
 * Callback with one method, onActualToken, and no arguments.
 */
package ua.com.obribex.obribex.ui.signup;

public interface TokenCheckListener {
    void onActualToken();
}
