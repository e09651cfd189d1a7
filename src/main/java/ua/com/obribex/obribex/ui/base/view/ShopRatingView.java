/*
 * Row of five face icons for picking a rating from 1 to 5, with 0 meaning nothing is chosen. Each
 * click calls performChoice with its constant. performChoice reports a non-zero value to the
 * listener, stores it, and tints the chosen icon in its own color while the other four turn light
 * grey.
 */
package ua.com.obribex.obribex.ui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ViewShopRatingBinding;

/**
 * A simple view for shop rating.
 */
public class ShopRatingView extends LinearLayoutCompat {
    /**
     * These values are passed to the listener and returned by getRate; each one matches one icon
     * in performChoice.
     */
    public static final int RATING_NEGATIVE = 1;
    public static final int RATING_NEGATIVE_LIGHT = 2;
    public static final int RATING_NEUTRAL = 3;
    public static final int RATING_POSITIVE_LIGHT = 4;
    public static final int RATING_POSITIVE = 5;

    private ViewShopRatingBinding mBinding;
    /**
     * Starts at 0, so getRate returns 0 until a choice is made.
     */
    private int mRate = 0;

    private OnChoiceListener mListener;

    public ShopRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);

        // In the layout editor only the plain layout is inflated; mBinding stays null and no
        // clicks are wired.
        if (isInEditMode()) {
            layoutInflater.inflate(R.layout.view_shop_rating, this);
        } else {
            mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_shop_rating, this, true);
            mBinding.veryDissatisfied.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performChoice(RATING_NEGATIVE);
                }
            });

            mBinding.dissatisfied.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performChoice(RATING_NEGATIVE_LIGHT);
                }
            });

            mBinding.neutral.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performChoice(RATING_NEUTRAL);
                }
            });
            mBinding.satisfied.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performChoice(RATING_POSITIVE_LIGHT);
                }
            });

            mBinding.verySatisfied.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performChoice(RATING_POSITIVE);
                }
            });

            // Paints all five icons grey at start; rating 0 skips the listener, which is not set
            // yet anyway.
            performChoice(mRate);
        }
    }

    public void performChoice(int rating) {
        // The listener runs on every non-zero call, including a repeat of the current rating,
        // before the icons change.
        if (mListener != null && rating != 0) {
            mListener.onChoice(rating);
        }

        mRate = rating;
        // Example: performChoice(3) tints the neutral icon with R.color.neutral and the other four
        // light grey; an out-of-range value like 7 is stored and reported but leaves all five
        // grey.
        initDrawable(mBinding.veryDissatisfied, R.drawable.ic_sentiment_very_dissatisfied,
                R.color.very_dissatisfied, rating == RATING_NEGATIVE);
        initDrawable(mBinding.dissatisfied, R.drawable.ic_sentiment_dissatisfied,
                R.color.dissatisfied, rating == RATING_NEGATIVE_LIGHT);
        initDrawable(mBinding.neutral, R.drawable.ic_sentiment_neutral,
                R.color.neutral, rating == RATING_NEUTRAL);
        initDrawable(mBinding.satisfied, R.drawable.ic_sentiment_satisfied,
                R.color.satisfied, rating == RATING_POSITIVE_LIGHT);
        initDrawable(mBinding.verySatisfied, R.drawable.ic_sentiment_very_satisfied,
                R.color.very_satisfied, rating == RATING_POSITIVE);

    }

    private void initDrawable(AppCompatImageView view, int drawableId, int colorId,
                              boolean isChecked) {
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // users of the same drawable resource.
        final Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableId).mutate();

        final ColorStateList stateList = ContextCompat.getColorStateList(view.getContext(),
                isChecked ? colorId : R.color.light_grey);
        DrawableCompat.setTintList(drawable, stateList);
        view.setImageDrawable(drawable);
    }

    /**
     * A listener set after a choice is not called for that choice; it hears only later non-zero
     * choices.
     */
    public void setOnChoiceListener(OnChoiceListener listener) {
        mListener = listener;
    }

    public int getRate() {
        return mRate;
    }

    public interface OnChoiceListener {
        void onChoice(int rate);
    }
}
