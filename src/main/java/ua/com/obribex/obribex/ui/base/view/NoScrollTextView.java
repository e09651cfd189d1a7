package ua.com.obribex.obribex.ui.base.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that never scrolls its own content, so text cut by maxLines stays at its first line
 * instead of moving under the finger or the cursor.
 */
public class NoScrollTextView extends AppCompatTextView {

    public NoScrollTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
    }
}
