/*
 * Shop card row showing the logo, name, optional address, offer count and a follow button that
 * reflects the shop's favourite flag. The view attaches no click handling to that button itself;
 * getBtnFollow hands it to the caller for that.
 */
package ua.com.obribex.obribex.ui.concern.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.ItemShopInnerBinding;

public class ShopInnerView extends LinearLayout {

    private ItemShopInnerBinding mBinding;

    public ShopInnerView(Context context, Shop shop) {
        super(context);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_shop_inner, this, true);

        Glide.with(context).load(shop.getThumbLogoUrl())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(mBinding.imageLogo);
        mBinding.textTitle.setText(shop.getName());
        // Only a null address hides the line. An empty string stays visible, and setText(null)
        // afterwards simply shows nothing.
        if (shop.getAddress()==null){
            mBinding.textAddress.setVisibility(GONE);
        }
        mBinding.textAddress.setText(shop.getAddress());
        // The offer count is filled into the msg_count_offers format string.
        String offersText = context.getString(R.string.msg_count_offers, shop.getTotalOffers());
        mBinding.textOffersCount.setText(offersText);
        mBinding.btnFollow.setVisibility(VISIBLE);
        // Both the selected state and the label come from isFavorite. A caller that toggles
        // following through getBtnFollow has to update both itself.
        mBinding.btnFollow.setSelected(shop.isFavorite());
        if (shop.isFavorite()) {
            mBinding.btnFollow.setText(context.getString(R.string.action_following));
        } else {
            mBinding.btnFollow.setText(context.getString(R.string.action_follow));
        }
    }

    public Button getBtnFollow() {
        return mBinding.btnFollow;
    }
}
