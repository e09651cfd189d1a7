/*
 * Compound view that shows one shop's address and a route button. When the address is null, a
 * fallback string is shown instead. The route button works only when the shop's coordinates pass
 * MapsUtil's check; otherwise the button and its label are hidden. A tap first notifies the
 * optional OnOpenRouteListener and then opens the route through MapsUtil, using the host
 * activity's fragment manager.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.utils.MapsUtil;

public class SmallShopAddressView extends LinearLayout {
    private OnOpenRouteListener mListener;

    public SmallShopAddressView(Context context, Shop shop) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_small_shop_address, this);

        TextView addressTextView = (TextView) view.findViewById(R.id.text_address);
        ImageView directionView = (ImageView) view.findViewById(R.id.open_direction);

        String addressText;
        if (shop.getAddress() != null) {
            addressText = shop.getAddress();
        } else {
            addressText = context.getString(R.string.t_no_address_shown);
        }

        // INVISIBLE rather than GONE keeps the button's space, so the address layout does not
        // shift for shops without coordinates.
        if (MapsUtil.areCoordinatesValid(shop.getCoordinates())) {
            directionView.setOnClickListener((v) -> openRoute(context, shop));
        } else {
            directionView.setVisibility(INVISIBLE);
            view.findViewById(R.id.open_direction_label).setVisibility(INVISIBLE);
        }

        addressTextView.setText(addressText);
    }

    /**
     * The listener is read at tap time, so one set after construction still gets notified. The
     * cast requires the view's context to be an AppCompatActivity; any other context throws
     * ClassCastException on tap.
     */
    private void openRoute(Context context, Shop shop) {
        if (mListener != null) {
            mListener.onRouteOpen(shop);
        }
        FragmentManager fragmentManager =
                ((AppCompatActivity) context).getSupportFragmentManager();
        MapsUtil.openRoute(context, shop.getCoordinates(), fragmentManager);
    }

    public void setRouteListener(OnOpenRouteListener listener) {
        this.mListener = listener;
    }

    public interface OnOpenRouteListener {
        void onRouteOpen(Shop shop);
    }
}
