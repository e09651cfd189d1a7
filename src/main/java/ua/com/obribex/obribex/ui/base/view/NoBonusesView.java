/*
 * Compound layout that inflates no_bonuses_view into itself and wires its three buttons to
 * navigation. Two of the buttons restart MainContainerActivity as the root of a fresh task,
 * passing an int key_page_id extra of 0 or 1. The third button opens FeedbackActivity on top of
 * the current screens.
 */
package ua.com.obribex.obribex.ui.base.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.NoBonusesViewBinding;
import ua.com.obribex.obribex.ui.forms.FeedbackActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;

public class NoBonusesView extends RelativeLayout {

    public NoBonusesView(Context context) {
        // Code-only constructor; it passes null attributes so that both constructors run the same
        // inflation.
        this(context, null);
    }

    public NoBonusesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated views become children of this RelativeLayout.
        NoBonusesViewBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.no_bonuses_view, this, true);

        binding.openFeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openFeedPage();
            }
        });

        binding.openMap.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openMapPage();
            }
        });

        binding.openCallback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                openCallbackForm();
            }
        });
    }

    private void openCallbackForm() {
        final Intent intent = new Intent(getContext(), FeedbackActivity.class);
        getContext().startActivity(intent);
    }

    private void openMapPage() {
        final Intent intent = new Intent(getContext(), MainContainerActivity.class);
        intent.putExtra("key_page_id", 1);
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes the existing
        // task's activities before starting, and NEW_TASK also lets a non-activity context start
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }

    private void openFeedPage() {
        final Intent intent = new Intent(getContext(), MainContainerActivity.class);
        // Same as openMapPage except that the extra is 0.
        intent.putExtra("key_page_id", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext().startActivity(intent);
    }


}
