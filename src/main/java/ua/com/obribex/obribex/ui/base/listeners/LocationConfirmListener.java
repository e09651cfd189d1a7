/*
 * Called by SendCoordinatesDialog after its confirm or discard button dismisses it.
 */
package ua.com.obribex.obribex.ui.base.listeners;

public interface LocationConfirmListener {
    void onConfirmLocation();

    void onDiscardLocation();
}
