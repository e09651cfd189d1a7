package ua.com.obribex.obribex.ui.base;

/**
 * Generalized interface for refreshable screens
 */

public interface Refreshable {

    /**
     * Refresh content if it is needed
     */
    void refreshIfNeeded();
}
