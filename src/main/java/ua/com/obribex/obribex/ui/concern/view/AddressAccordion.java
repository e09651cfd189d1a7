/*
 * Collapsible section made of a clickable title row, a chevron and a content area that callers
 * fill with views. Tapping the title toggles between ViewUtil.collapse and ViewUtil.expand, swaps
 * the chevron and flips isShowAddresses. When the section opens, any expand listener is told
 * before the content begins expanding. The selected shop is only stored and returned here, for
 * whichever caller fills the content.
 */
package ua.com.obribex.obribex.ui.concern.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.ViewAddressAccordionBinding;
import ua.com.obribex.obribex.utils.ViewUtil;

public class AddressAccordion extends LinearLayout implements View.OnClickListener {

    private ViewAddressAccordionBinding mBinding;

    /**
     * Holds whether the content is open. It must stay in step with the chevron icon, because
     * onClick decides the direction from this flag alone.
     */
    private boolean isShowAddresses = false;
    private Shop mSelectedShop;
    private OnExpandListener onExpandListener;

    public interface OnExpandListener {
        void onExpand();
    }

    public AddressAccordion(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_address_accordion, this, true);
        mBinding.addressesTitleLayout.setOnClickListener(this);
        // The starting state comes from the inflated layout's own visibility. A layout whose
        // content starts GONE shows the down chevron, and the first tap expands it.
        if (mBinding.contentLayout.getVisibility() == View.GONE) {
            isShowAddresses = false;
            mBinding.chevronImage.setImageResource(R.drawable.ic_chevron_down_gray_24dp);
        } else {
            isShowAddresses = true;
            mBinding.chevronImage.setImageResource(R.drawable.ic_chevron_up_gray_24dp);
        }
    }

    @Override
    public void onClick(View v) {
        if (isShowAddresses) {
            ViewUtil.collapse(mBinding.contentLayout);
            mBinding.chevronImage.setImageResource(R.drawable.ic_chevron_down_gray_24dp);
            isShowAddresses = false;
        } else {
            // The listener is called only when opening, never when collapsing.
            if(onExpandListener != null)
                onExpandListener.onExpand();
            ViewUtil.expand(mBinding.contentLayout);
            mBinding.chevronImage.setImageResource(R.drawable.ic_chevron_up_gray_24dp);
            isShowAddresses = true;
        }
    }

    public void setOnExpandListener(OnExpandListener expandListener){
        this.onExpandListener = expandListener;
    }

    public Shop getSelectedShop() {
        return mSelectedShop;
    }

    public void setSelectedShop(Shop shop) {
        this.mSelectedShop = shop;
    }

    public void addViewToContent(View view) {
        mBinding.contentLayout.addView(view);
    }

    /**
     * Clears every child, so the content can be rebuilt through addViewToContent.
     */
    public void removeViewFromContent() {
        mBinding.contentLayout.removeAllViews();
    }

}
