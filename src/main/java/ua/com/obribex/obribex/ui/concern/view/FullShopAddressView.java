/*
 * Inflates a row that shows a shop address and its schedule. An empty address is replaced by the
 * t_no_address_shown string, while the schedule is set exactly as given.
 */
package ua.com.obribex.obribex.ui.concern.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ViewFullShopAddressBinding;

public class FullShopAddressView extends LinearLayout {

    public FullShopAddressView(Context context, String address, String schedule) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewFullShopAddressBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_full_shop_address, this, true);

        // Only an empty string is replaced. The address is dereferenced here, so it must not be
        // null.
        String validAddress = address.isEmpty() ? context.getString(R.string.t_no_address_shown) : address;
        binding.textAddress.setText(validAddress);
        binding.textSchedule.setText(schedule);
    }
}
