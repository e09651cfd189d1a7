/*
 * Full-screen dialog that shows a city through a data-bound layout and offers confirm and discard
 * buttons. Callers set the city and listener on the instance before it is shown. onCreateView
 * styles the window, binds the city once, and wires each button to dismiss the dialog and then
 * call the matching listener method when a listener is set.
 */
package ua.com.obribex.obribex.ui.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import ua.com.obribex.obribex.data.model.City;
import ua.com.obribex.obribex.databinding.DialogConfirmLocationBinding;
import ua.com.obribex.obribex.ui.base.listeners.LocationConfirmListener;

public class SendCoordinatesDialog extends DialogFragment {
    private LocationConfirmListener mLocationConfirmListener;
    private DialogConfirmLocationBinding mBinding;
    /**
     * Read only in onCreateView, so it must be set before the view is created; a later setCity
     * does not change the layout already shown.
     */
    private City city;

    public void setCity(City city) {
        this.city = city;
    }

    public void setLocationConfirmListener(LocationConfirmListener mLocationConfirmListener) {
        this.mLocationConfirmListener = mLocationConfirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window changes are made here, before the returned view becomes the dialog content,
        // because window features must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mBinding = DialogConfirmLocationBinding.inflate(inflater);
        mBinding.setCity(city);
        mBinding.executePendingBindings();
        mBinding.confirmLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so a listener that opens
                // another screen does so with this dialog already closing.
                getDialog().dismiss();
                if (mLocationConfirmListener != null) {
                    mLocationConfirmListener.onConfirmLocation();
                }
            }
        });

        mBinding.discardLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                if (mLocationConfirmListener != null) {
                    mLocationConfirmListener.onDiscardLocation();
                }
            }
        });
        return mBinding.getRoot();
    }
}
