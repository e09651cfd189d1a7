/*
 * Single-method callback that receives one code string via onSaveCode.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface SaveCodeListener {
    void onSaveCode(String code);
}
