/*
 * Card view showing one promo object in the map pager. It inflates its layout into itself through
 * data binding and starts an asynchronous Glide load of the thumbnail into the main image. It then
 * fills the title, shop name and address texts. All content is set once in the constructor, so a
 * changed promo needs a new card.
 */
package ua.com.obribex.obribex.ui.map.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.databinding.ViewPoMapBinding;

public class PoMapItemView extends CardView {

    public PoMapItemView(Context context, MapPromoObject mapPromoObject) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        ViewPoMapBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_po_map, this, true);

        String url = mapPromoObject.getThumbImage();
        // The loading drawable shows until the image arrives, and the no-image drawable replaces
        // it if the load fails.
        Glide.with(context).load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .crossFade().dontAnimate()
                .into(binding.imageMain);
        binding.textTitle.setText(mapPromoObject.getName());
        binding.textShopName.setText(mapPromoObject.getShopName());
        binding.textAddress.setText(mapPromoObject.getAddress());
    }
}
