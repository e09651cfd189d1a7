/*
 * Single-method callback that receives the Concern passed to onOpenMap.
 */
package ua.com.obribex.obribex.ui.base.listeners;

import ua.com.obribex.obribex.data.model.Concern;

public interface OnOpenMapListener {
    void onOpenMap(Concern concern);
}
