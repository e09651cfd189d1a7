/*
 * Builds one permanent-offer row: a thumbnail loaded through Glide, the name, the description, and
 * a buy button whose label is coloured line by line. Tapping the button logs a purchase action
 * naming the offer and opens QrCodeActivity.
 */
package ua.com.obribex.obribex.ui.concern.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PermanentOffer;
import ua.com.obribex.obribex.databinding.ItemPermanentOfferBinding;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.utils.AppUtil;

public class PermanentOfferView extends LinearLayout {

    public PermanentOfferView(Context context, PermanentOffer permanentOffer) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        ItemPermanentOfferBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_permanent_offer, this, true);

        String url = permanentOffer.getThumbImage();
        // Shows image_loading while the thumbnail loads and no_image if loading fails.
        Glide.with(getContext()).load(url)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(binding.imageMain);
        binding.textName.setText(permanentOffer.getName());
        binding.textDescription.setText(permanentOffer.getDescription());

        // The font is loaded from assets on every construction and applied to the whole button
        // label.
        Typeface iconsTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/icomoon.ttf");

        // The label is action_buy_by formatted with the bonus amount. It must contain a newline,
        // because textEnd marks where the first line ends.
        String sellText = getContext().getString(R.string.action_buy_by, permanentOffer.getBonusesAmount());
        Integer textEnd = sellText.indexOf("\n");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sellText);
        int allTextColor = ContextCompat.getColor(getContext(), R.color.sell_text_color);
        ForegroundColorSpan allTextColorSpan = new ForegroundColorSpan(allTextColor);
        int messageTextColor = ContextCompat.getColor(getContext(), android.R.color.white);
        ForegroundColorSpan onlyMessageColorSpan = new ForegroundColorSpan(messageTextColor);
        // The sell_text_color span covers the whole label. The white span is laid over it from 0
        // to textEnd, so only the first line turns white.
        spannableStringBuilder.setSpan(allTextColorSpan, 0, sellText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(onlyMessageColorSpan, 0, textEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.btnBuy.setText(spannableStringBuilder);

        binding.btnBuy.setTypeface(iconsTypeface);
        binding.btnBuy.setOnClickListener(v -> openBuyScreen(permanentOffer));
    }

    private void openBuyScreen(PermanentOffer permanentOffer) {
        // Falls back to "unknown" for the logged name. QrCodeActivity is started with no extras,
        // so nothing about the offer is passed to it.
        String offerName = (permanentOffer != null && permanentOffer.getName() != null) ?
                permanentOffer.getName() : "unknown";
        String action = String.format("Купити Постійну Пропозицію “%s”", offerName);
        AppUtil.logAction(action);
        getContext().startActivity(new Intent(getContext(), QrCodeActivity.class));
    }

}
