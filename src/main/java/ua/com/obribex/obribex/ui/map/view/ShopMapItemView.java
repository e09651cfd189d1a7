/*
 * Card view for one shop in the map pager, built entirely in the constructor. It binds its layout
 * into itself, loads the shop logo with Glide, and shows the address and opening schedule, with
 * fixed strings in place of either one when it is missing. Its close button forwards to a listener
 * that can be set later.
 */
package ua.com.obribex.obribex.ui.map.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.databinding.ViewShopMapBinding;

public class ShopMapItemView extends CardView {

    private View.OnClickListener onCloseListener;

    public ShopMapItemView(Context context, DetailShop shop) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewShopMapBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_shop_map, this, true);

        String url = shop.getThumbLogo();
        Glide.with(context).load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .crossFade().dontAnimate()
                .into(binding.imageMain);
        String title;
        // Null and empty both count as missing, so an empty address shows the no-address text
        // instead of a blank title.
        if (shop.getAddress() == null || shop.getAddress().isEmpty()) {
            title = context.getString(R.string.t_no_address);
        } else {
            title = shop.getAddress();
        }
        String schedule;
        if (shop.getSchedule() == null || shop.getSchedule().isEmpty()) {
            schedule = context.getString(R.string.t_no_schedule);
        } else {
            schedule = shop.getSchedule();
        }
        binding.textTitle.setText(title);
        binding.textSchedule.setText(schedule);

        // The handler reads the listener on each tap, so setOnCloseListener may be called after
        // construction, and taps made before any listener is set are ignored.
        binding.actionClose.setOnClickListener(v -> {
            if (onCloseListener != null) {
                onCloseListener.onClick(v);
            }
        });
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        this.onCloseListener = listener;
    }

}
