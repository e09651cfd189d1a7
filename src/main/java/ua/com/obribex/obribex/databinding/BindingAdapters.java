/*
 * Static binding adapters that layout attributes call to load images with Glide, attach click
 * handlers that start activities, set a bottom margin, and show server timestamps as dd.MM.yyyy
 * text. Both image attributes go through loadImage and both date attributes go through
 * setFormattedDate. The click adapters only register listeners, so each activity or intent is
 * built at click time from the values bound then.
 */
package ua.com.obribex.obribex.databinding;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.utils.DateUtil;
import ua.com.obribex.obribex.utils.NetworkUtil;

@SuppressWarnings("unused")
public final class BindingAdapters {

    private BindingAdapters() {
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String imageUrl) {
        // An empty string is made null, so both cases reach Glide as null. no_image serves as both
        // the placeholder and the error image.
        if (imageUrl != null && imageUrl.isEmpty()) {
            imageUrl = null;
        }
        Glide.with(view.getContext())
                .load(imageUrl)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .crossFade()
                .dontAnimate()
                .into(view);
    }

    @BindingAdapter("shopLogoUrl")
    public static void loadShopLogoUrl(ImageView view, String shopImageUrl) {
        if (view != null) {
            if (shopImageUrl == null || shopImageUrl.isEmpty()) {

            }
            // Delegates to loadImage, so shop logos get the same empty-URL handling and the same
            // no_image fallback.
            loadImage(view, shopImageUrl);
        }
    }

    @BindingAdapter("showShopDetailed")
    public static void setOnShowShopDetailedClickListener(View view, Shop shop){
        // The listener captures this view and shop. A later rebind with another shop sets a new
        // listener that replaces this one.
        view.setOnClickListener(v -> startConcernShopActivity(view, shop));
    }

    private static void startConcernShopActivity(View view, Shop shop) {
        // The activity opens only when the network helper returns false; when it returns true,
        // nothing is started here.
        boolean goNextCozNoInet = new NetworkUtil().handleNextActionCozNoInet(view.getContext());
        if(!goNextCozNoInet){
            Intent intent = new Intent(view.getContext(), ConcernShopActivity.class);
            // The extras type=1 and the shop id are what ConcernShopActivity receives.
            intent.putExtra("type", 1);
            intent.putExtra("id", shop.getId());
            view.getContext().startActivity(intent);
        }
    }

    @BindingAdapter("openGroupLink")
    public static void setOnGroupClickListener(View view, String link){
        view.setOnClickListener(v -> openSocialNetworkGroup(view, link));
    }

    private static void openSocialNetworkGroup(View view, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with the parsed link lets the system pick a handler. If no app can handle
        // it, startActivity throws ActivityNotFoundException.
        intent.setData(Uri.parse(link));
        view.getContext().startActivity(intent);
    }

    @BindingAdapter("openChat")
    public static void setOnGroupClickListener(View view, DetailShop shop){
        view.setOnClickListener(v -> openChat(view.getContext(), shop));
    }

    private static void openChat(Context context, DetailShop shop) {
    }

    @BindingAdapter("android:layout_marginBottom")
    public static void setMargin(View view, float marginDp) {
        // The cast requires the parent's params to be MarginLayoutParams. The other three margins
        // are kept and the bottom one is replaced with the value cast to int, so 8.7 becomes 8.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, (int) marginDp);
        view.setLayoutParams(p);
    }

    @BindingAdapter("goNext")
    public static void startActivity(View view, Class clazz){
        // Starts the given class with the view's context and no extras.
        view.getContext().startActivity(new Intent(view.getContext(), clazz));
    }

    @BindingAdapter("formattedDate")
    public static void setDate(TextView textView, String formattedDate){
        Date parsesServerDate;
        try {
            // The quoted Z is matched as literal text, so the time is read in the formatter's
            // default time zone. Any exception, including unparseable or null input, falls back to
            // showing the raw string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            parsesServerDate = sdf.parse(formattedDate);
            setFormattedDate(textView, parsesServerDate, true);
        } catch (Exception e) {
            textView.setText(formattedDate);
        }
    }

    @BindingAdapter("formattedDateWithTime")
    public static void setDateWithTime(TextView textView, String formattedDate){
        Date parsesServerDate;
        try {
            // DateUtil does the parsing here; on any failure the raw string is shown unchanged.
            parsesServerDate = DateUtil.parseServerDate(formattedDate);
            setFormattedDate(textView, parsesServerDate, false);
        } catch (Exception e) {
            textView.setText(formattedDate);
        }
    }

    private static void setFormattedDate(TextView textView, Date parsesServerDate, boolean onlyDate){
        // The date goes through a Calendar and is formatted with an English locale. When onlyDate
        // is true the pattern is dd.MM.yyyy; when false it adds a 24-hour HH:mm time.
        Calendar c = Calendar.getInstance();
        c.setTime(parsesServerDate);
        String pattern;
        if(onlyDate) pattern = "dd.MM.yyyy";
        else pattern = "dd.MM.yyyy HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String str = sdf.format(c.getTime());
        textView.setText(str);
    }
}
