/*
 * Converts an int resource id used where a Drawable is expected: 0 gives null, and any other id is
 * resolved through AppUtil.getDrawable.
 */
package ua.com.obribex.obribex.databinding;

import android.databinding.BindingConversion;
import android.graphics.drawable.Drawable;

import ua.com.obribex.obribex.utils.AppUtil;

@SuppressWarnings("unused")
public final class BindingConversions {

    private BindingConversions() {}

    @BindingConversion
    public static Drawable getDrawable(int drawable) {
        return drawable != 0 ? AppUtil.getDrawable(drawable) : null;
    }
}
