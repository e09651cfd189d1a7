/*
 * Feeds a RecyclerView with promo objects interleaved with banner ads. addItems turns each batch
 * of PromoObject into a mixed list in which an AdView fills every eighth slot, counted across
 * batches from the current item count. getItemViewType tells the two kinds apart by runtime class.
 * Binding either places and loads the row's AdView or hands the PromoObject to
 * PromoObjectViewHolder. Each promo holder fills its title, concern, type badge, image and
 * favorite, and runs a per-second CountDownTimer toward the promo start or end; the timer is
 * cancelled on detach or recycle.
 */
package ua.com.obribex.obribex.ui.po.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.data.model.Concern;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.AdViewContainerBinding;
import ua.com.obribex.obribex.databinding.ItemFullPromoObjectValueBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseAdapter;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.base.listeners.FavoriteChangeListener;
import ua.com.obribex.obribex.ui.po.PoItemClickListener;
import ua.com.obribex.obribex.utils.AppUtil;
import ua.com.obribex.obribex.utils.DateUtil;

public class PromoObjectAdapter extends BaseAdapter<Object, BaseViewHolder> {

    private static final String TAG = PromoObjectAdapter.class.getSimpleName();
    private static final String TAG_AD = NativeExpressAdView.class.getSimpleName();

    public static final int TYPE_PROMO = 0;
    /**
     * An ad fills each 1-based slot that is a multiple of this, which puts ads at list indices 7,
     * 15, 23 and so on.
     */
    private static final int AD_POSITION = 8;

    private static final int ITEM_TYPE_UNKNOWN = -1;
    private static final int ITEM_TYPE_PO = 0;
    private static final int ITEM_TYPE_ADS = 1;

    private ConsumerPrefs mPreferences;

    private PoItemClickListener poItemClickListener;
    private FavoriteChangeListener favoriteChangeListener;

    /**
     * Rotating index into BuildConfig.ADS_LIST, advanced by getAdUnitID each time an AdView gets
     * its unit ID.
     */
    private int adIDInArray = 0;
    /**
     * Set in onAttachedToRecyclerView; addItems passes it on to build AdViews, so a batch that
     * reaches an ad slot needs the adapter attached first.
     */
    private Context mContext;

    /**
     * Offset in milliseconds subtracted from the system clock before it is compared with promo
     * dates; it is read once from ConsumerPrefs at construction.
     */
    private long timeDiff = 0;
    private boolean isFavHidden = false;

    @Inject
    public PromoObjectAdapter(ConsumerPrefs preferences) {
        mPreferences = preferences;
        timeDiff = mPreferences.getTimeDiff();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mContext = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // Ad rows keep the AdView object itself in the item list, so the row type follows from the
        // element's class; anything else maps to ITEM_TYPE_UNKNOWN.
        Object object = getItem(position);
        if (object instanceof PromoObject) {
            return ITEM_TYPE_PO;
        }
        if (object instanceof AdView) {
            return ITEM_TYPE_ADS;
        }
        return ITEM_TYPE_UNKNOWN;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ITEM_TYPE_ADS) {
            AdViewContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.ad_view_container, null, false);
            viewHolder = new AdsViewHolder(binding.getRoot());
        } else if (viewType == ITEM_TYPE_PO) {
            ItemFullPromoObjectValueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_full_promo_object_value, parent, false);
            PromoObjectViewHolder holder = new PromoObjectViewHolder(binding.getRoot());
            // Listeners, timeDiff and isFavHidden are copied into the holder only here, so setters
            // called later reach only holders created afterwards.
            holder.setOnPromoClickListener(poItemClickListener);
            holder.setFavoriteChangeListener(favoriteChangeListener);
            holder.setTimeDiff(timeDiff);
            holder.setFavHidden(isFavHidden);
            viewHolder = holder;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Promo rows read their item by the holder's adapter position and hand it to the holder,
        // which resets and refills all of its views.
        if (getItemViewType(holder.getAdapterPosition()) == ITEM_TYPE_PO) {
            PromoObject promoObject = (PromoObject) getItem(holder.getAdapterPosition());
            PromoObjectViewHolder poHolder = (PromoObjectViewHolder) holder;
            poHolder.setPromoObject(promoObject);
        }
        if (getItemViewType(holder.getAdapterPosition()) == ITEM_TYPE_ADS) {
            AdsViewHolder adHolder = (AdsViewHolder) holder;
            LinearLayout cardView = adHolder.getBinding().adCardView;
            // The item at an ad slot is the AdView itself, created in getAdView when the batch was
            // added.
            AdView adView = (AdView) getItem(position);
            // The container is emptied and the AdView is moved out of any earlier row, so a
            // recycled ad row shows the AdView of the slot it is bound to.
            if (cardView.getChildCount() == 0 || cardView.getChildAt(0) != adView) {
                cardView.removeAllViews();
                if (adView != null && adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                cardView.addView(adView);
            }
            // The unit ID is set only on the first bind of a given AdView, since it stays on that
            // view; a new ad request is made on every bind.
            if (adView != null) {
                if (adView.getAdUnitId() == null) {
                    adView.setAdUnitId(getAdUnitID());
                }

                AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
                adView.loadAd(request);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Promo rows use the promo's id as their item id; ad rows and null items return -1.
        if (getItemViewType(position) == ITEM_TYPE_PO) {
            PromoObject promoObject = (PromoObject) getItem(position);
            if (promoObject != null) {
                return (long) promoObject.getId();
            }
        }
        return -1;
    }

    @Override
    public void onViewRecycled(BaseViewHolder holderItem) {
        super.onViewRecycled(holderItem);
        // Promo holders drop their countdown here; setPromoObject starts a timer only when none is
        // held, so clearing it lets the next bind start one for its own promo.
        if (!(holderItem instanceof AdsViewHolder)) {
            PromoObjectViewHolder holder = (PromoObjectViewHolder) holderItem;
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
                holder.countDownTimer = null;
            }
        }
    }

    public void setPoItemClickListener(PoItemClickListener itemClickListener) {
        poItemClickListener = itemClickListener;
    }

    public void setFavoriteChangeListener(FavoriteChangeListener changeListener) {
        this.favoriteChangeListener = changeListener;
    }

    public void setFavHidden(boolean isFavHidden) {
        this.isFavHidden = isFavHidden;
    }

    /**
     * super.getItemCount() already includes earlier ads, so the ad spacing carries on across
     * batches.
     */
    public void addItems(List<PromoObject> items) {

        super.addAll(getAdapterItems(mContext, items, super.getItemCount()));
    }

    public static boolean isAdView(int position) {
        // Position 0 is excluded; for example 8 and 16 are ad positions, while 7 and 12 are not.
        return position != 0 && position % AD_POSITION == 0;
    }

    /**
     * Builds the items to append for one batch, where initCount is the number of items already in
     * the adapter. Before each promo, if the next 1-based slot (items so far plus one) is a
     * multiple of AD_POSITION, a fresh AdView is added first and currentInitCount grows by one to
     * account for it. With initCount 0, promos take indices 0 to 6, an ad takes index 7, the
     * eighth promo takes 8 and the next ad takes 15. An empty batch gives an empty list.
     */
    public static List<Object> getAdapterItems(Context context, List<PromoObject> items, int initCount) {
        List<Object> finalList = new ArrayList<>();

        int currentInitCount = initCount;
        for (int poIndex = 0; poIndex < items.size(); poIndex++) {

            int position = currentInitCount + poIndex;
            if (isAdView(position + 1)) {
                finalList.add(getAdView(context));
                currentInitCount++;
            }

            PromoObject promoObject = items.get(poIndex);
            finalList.add(promoObject);
        }
        return finalList;
    }

    @VisibleForTesting
    public static int getFinalCount(int promoCount) {
        // Adds one for each full group of AD_POSITION promos; for example 16 gives 18 and 7 gives
        // 7.
        return promoCount + promoCount / AD_POSITION;
    }

    private static AdView getAdView(Context context) {
        // density holds the screen width in pixels; dividing it by the display scale gives the
        // width in dp, used for both sides of a square ad. For example, 1080 px at scale 3.0 gives
        // a 360 by 360 ad.
        float scale = context.getResources().getDisplayMetrics().density;
        float density = context.getResources().getDisplayMetrics().widthPixels;
        final AdView adView = new AdView(context);
        int dp = (int) (density / scale);
        adView.setAdSize(new AdSize(dp, dp));
        adView.resume();
        return adView;
    }

    /**
     * Returns the ADS_LIST entry at adIDInArray, falling back to entry 0 if the index is past the
     * end of the array, then advances the index and wraps it modulo 4.
     */
    private String getAdUnitID() {
        String adUnitID;
        try {
            adUnitID = BuildConfig.ADS_LIST[adIDInArray];
        } catch (ArrayIndexOutOfBoundsException e) {
            adIDInArray = 0;
            adUnitID = BuildConfig.ADS_LIST[adIDInArray];
        }
        adIDInArray = ++adIDInArray % 4;
        return adUnitID;
    }

    private class AdsViewHolder extends BaseViewHolder {

        AdsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public AdViewContainerBinding getBinding() {
            return (AdViewContainerBinding) super.getBinding();
        }
    }

    public static class PromoObjectViewHolder extends BaseViewHolder {

        private CountDownTimer countDownTimer;
        private PoItemClickListener promoClickListener;
        private FavoriteChangeListener favoriteChangeListener;
        private PromoObject promoObject;
        private long timeDiff = 0;
        private boolean isFavHidden;

        public PromoObjectViewHolder(View itemView) {
            super(itemView);
            // Restarts the countdown when a row with a bound promo comes back on screen and stops
            // it when the row leaves, so off-screen rows run no timers.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Starts a timer only when none is running and a promo has already been bound.
                    if (countDownTimer == null && promoObject != null) {
                        showTimer(new Date(System.currentTimeMillis() - timeDiff), promoObject);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });
            itemView.setOnClickListener(v -> {
                if (promoClickListener != null) {
                    // Reports the holder and its current adapter position, which is NO_POSITION if
                    // the row has been removed from the adapter.
                    promoClickListener.onItemClick(this, getAdapterPosition());
                }
            });
        }

        public void setOnPromoClickListener(PoItemClickListener listener) {
            promoClickListener = listener;
        }

        public void setFavoriteChangeListener(FavoriteChangeListener listener) {
            favoriteChangeListener = listener;
        }

        public void setFavHidden(boolean value) {
            isFavHidden = value;
        }

        public void setTimeDiff(long diff) {
            timeDiff = diff;
        }

        @Override
        public ItemFullPromoObjectValueBinding getBinding() {
            return (ItemFullPromoObjectValueBinding) super.getBinding();
        }

        public void setPromoObject(PromoObject promo) {
            // Clears time, address, type and old price first, so fields the new promo leaves unset
            // do not keep the previous promo's values.
            resetView();
            promoObject = promo;

            getBinding().titleText.setText(promo.getName());
            getBinding().setIsFavHidden(isFavHidden);
            initConcern(promo);
            initPoType(promo);
            if (getBinding().imagePo != null) {
                String url = promo.getThumbImage();
                Glide.with(itemView.getContext())
                        .load(url)
                        .placeholder(R.drawable.image_loading)
                        .error(R.drawable.no_image)
                        .crossFade()
                        .dontAnimate()
                        .into(getBinding().imagePo);
            }
            initFavorite(promo);

            // Uses the same offset-shifted clock as the attach listener, so both paths compare
            // promo dates against the same notion of now.
            showTimer(new Date(System.currentTimeMillis() - timeDiff), promo);
        }

        private void resetView() {
            getBinding().textTime.setText("");
            getBinding().textAddress.setText("");
            getBinding().textPoType.setText("");
            getBinding().textOldPrice.setText("");
            getBinding().textOldPrice.setVisibility(View.GONE);
            getBinding().imageFavorite.setVisibility(View.GONE);
        }

        /**
         * Takes the address, ids and shop count from the first concern and its shops, or else from
         * the first shop and that shop's concern. The ids default to -1 and the count to 0 when
         * they are absent.
         */
        private void initConcern(PromoObject promo) {
            String address = "";
            Integer concernID = -1;
            Integer shopID = -1;
            Integer counter = 0;
            if (promo.getConcerns() != null && !promo.getConcerns().isEmpty()) {
                Concern concern = promo.getConcerns().get(0);
                concernID = concern.getId();
                address = concern.getName();
                List<Shop> shops = concern.getShopList();
                if (shops != null && !shops.isEmpty()) {
                    counter = shops.size();
                    shopID = shops.get(0).getId();
                }
            } else {
                List<Shop> shops = promo.getShops();
                if (shops != null && !shops.isEmpty()) {
                    Concern concern = shops.get(0).getConcern();
                    if (concern != null) {
                        address = concern.getName();
                        concernID = concern.getId();
                    }
                    counter = shops.size();
                    shopID = shops.get(0).getId();
                }
            }
            getBinding().textAddress.setText(address);

            String url = getConcernThumb(promo);
            Glide.with(itemView.getContext())
                    .load(url)
                    .placeholder(android.R.color.transparent)
                    .error(android.R.color.transparent)
                    .crossFade()
                    .dontAnimate()
                    .into(getBinding().imageConcernLogo);

            final Integer finalConcernId = concernID;
            final Integer finalShopID = shopID;
            final Integer finalCounter = counter;
            // A logo tap opens the single shop when exactly one shop is known, passing true;
            // otherwise it passes the concern id with false, as with three shops or none.
            getBinding().imageConcernLogo.setOnClickListener(v -> {
                if (promoClickListener != null) {
                    if (finalCounter == 1) {
                        promoClickListener.onConcernClick(finalShopID, true);
                    } else {
                        promoClickListener.onConcernClick(finalConcernId, false);
                    }

                }
            });
        }

        private String getConcernThumb(PromoObject promo) {
            String concernThumb = null;
            if (promo.getConcerns() != null && !promo.getConcerns().isEmpty()) {
                concernThumb = promo.getConcerns().get(0).getThumbLogoUrl();
            } else {
                if (promo.getShops() != null && !promo.getShops().isEmpty()) {
                    Concern concern = promo.getShops().get(0).getConcern();
                    if (concern != null) {
                        concernThumb = concern.getThumbLogoUrl();
                    }
                }
            }
            // Empty URLs become null so that empty and missing logos are handled the same way.
            if (concernThumb == null || concernThumb.isEmpty()) {
                concernThumb = null;
            }
            return concernThumb;
        }

        /**
         * A start still in the future shows a flag and counts down to the start. Otherwise, an end
         * (after DateUtil.plusOneDay) still in the future shows an alarm and counts down to the
         * end. Otherwise the ended text is shown and no timer runs.
         */
        private void showTimer(Date currentDate, PromoObject promo) {
            Date dateStart = promo.getPeriodStartDate();
            Date dateEnd = DateUtil.plusOneDay(promo.getPeriodEndDate());

            if (dateStart != null && dateStart.after(currentDate)) {
                getBinding().textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_flag_red_24dp, 0, 0, 0);
                initTimer(dateStart, currentDate, promo);
            } else if (dateEnd != null && dateEnd.after(currentDate)) {
                getBinding().textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
                initTimer(dateEnd, currentDate, promo);
            } else {
                getBinding().textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
                getBinding().textTime.setText(R.string.action_ended);
            }
        }

        private void initTimer(Date date, Date currentDate, PromoObject promo) {
            // Starts nothing when the target is not after now, so the duration passed to
            // CountDownTimer is positive.
            if (date.after(currentDate)) {
                Date duration = DateUtil.diffDates(date, currentDate);
                // At most one timer per holder. A rebound holder keeps its running timer until
                // onViewRecycled or a detach from the window clears it.
                if (countDownTimer == null) {
                    // duration.getTime() gives the remaining milliseconds between the two dates;
                    // the timer ticks once per second, with text formatted by
                    // DateUtil.getTimeString.
                    countDownTimer = new CountDownTimer(duration.getTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String time = DateUtil.getTimeString(millisUntilFinished, itemView.getContext());
                            getBinding().textTime.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            // Only the icon changes when the countdown ends; the text keeps the
                            // value from the last tick.
                            getBinding().textTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alarm_red_24dp, 0, 0, 0);
                        }
                    };
                    countDownTimer.start();
                }
            }
        }

        private void initPoType(PromoObject promo) {
            getBinding().textOldPrice.setVisibility(View.GONE);
            AppUtil.getPoTypeResources(promo);
            Map<String, Object> typeResources = AppUtil.getPoTypeResources(promo);
            // AppUtil supplies the badge icon, background colour and texts by key; the icon and
            // colour are unboxed, so those two entries must be present.
            int image = (Integer) typeResources.get("icon_resource");
            int color = (Integer) typeResources.get("color_resource");
            String primary = (String) typeResources.get("primary_text");
            String secondary = (String) typeResources.get("secondary_text");

            int flags = getBinding().textOldPrice.getPaintFlags();

            getBinding().imagePoType.setImageResource(image);
            getBinding().poTypeLayout.setBackgroundResource(color);
            if (primary != null) {
                getBinding().textPoType.setText(primary);
            }
            // The secondary text is shown struck through, and only when present; otherwise
            // textOldPrice stays hidden as set at the top of this method.
            if (secondary != null) {
                getBinding().textOldPrice.setText(secondary);
                getBinding().textOldPrice.setPaintFlags(flags | Paint.STRIKE_THRU_TEXT_FLAG);
                getBinding().textOldPrice.setVisibility(View.VISIBLE);
            }
        }

        /**
         * isFav is captured at bind, so each tap reports the opposite of the bound state. The
         * button is then disabled until the next bind or a call to enableFavouriteButton, which
         * blocks repeat taps while the change is pending.
         */
        private void initFavorite(PromoObject promo) {
            enableFavouriteButton();
            boolean isFav = promo.isFavorite();
            getBinding().imageFavorite.setSelected(isFav);
            getBinding().imageFavorite.setOnClickListener(v -> {
                if (favoriteChangeListener != null) {
                    disableFavouriteButton();
                    favoriteChangeListener.onFavoriteChange(getAdapterPosition(), !isFav);
                }
            });
            getBinding().imageFavorite.setVisibility(View.VISIBLE);
        }

        public void enableFavouriteButton() {
            getBinding().imageFavorite.setEnabled(true);
            getBinding().imageFavorite.setClickable(true);
        }

        public void disableFavouriteButton() {
            getBinding().imageFavorite.setEnabled(false);
            getBinding().imageFavorite.setClickable(false);
        }
    }
}
