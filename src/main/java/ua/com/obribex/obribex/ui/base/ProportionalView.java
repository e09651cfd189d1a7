/*
 * Image view whose height is derived from its measured width using an "a_b" proportion attribute
 * read once at construction. If the attribute is absent or cannot be parsed, measuring falls back
 * to the normal image view behaviour.
 */
package ua.com.obribex.obribex.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import ua.com.obribex.obribex.R;

/**
 * Image view that takes a proportion attribute ("a_b") and scales
 * the view's height so that it stays in proportion to its measured width.
 */

public class ProportionalView extends AppCompatImageView {

    /**
     * Stays null when the layout gives no proportion attribute, which turns off the custom sizing.
     */
    private String proportion = null;

    public ProportionalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProportionalView, 0, 0);
        proportion = a.getString(R.styleable.ProportionalView_proportion);
        // The TypedArray must be recycled once the value has been read.
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (proportion == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        Integer width = null;
        Integer height = null;

        try {
            // A value without an underscore or with non-numeric parts throws here and leaves width
            // or height null, so the default measurement is used.
            String[] proportions = proportion.split("_");
            width = Integer.parseInt(proportions[0]);
            height = Integer.parseInt(proportions[1]);
        } catch (Exception e) {
        }

        if (width != null && height != null) {
            // This uses integer division. With "16_9" and a width of 1000, step is 1000 / 9 = 111
            // and the height is 111 * 16 = 1776, so the first number scales the height and the
            // second divides the width.
            int step = MeasureSpec.getSize(widthMeasureSpec) / height;
            int resultingHeight = step * width;
            // The height is forced EXACTLY and ignores the parent's height constraint, while the
            // width keeps its original spec.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resultingHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
