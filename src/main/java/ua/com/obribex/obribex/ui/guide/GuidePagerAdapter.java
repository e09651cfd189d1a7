/*
 * Supplies the guide pages to a ViewPager by mapping each position to a layout, wrapping it in a
 * GuideFragment and handing that fragment the adapter's NextClickListener. The listener is copied
 * into each fragment when getItem creates it and is not read later. It must therefore be set on
 * the adapter before the pager asks for pages.
 */
package ua.com.obribex.obribex.ui.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ua.com.obribex.obribex.R;

public class GuidePagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    private NextClickListener nextClickListener;


    public GuidePagerAdapter(FragmentManager fm, int count) {
        super(fm);
        // The count is taken as given; getItem has layouts only for positions 0 and 1.
        pageCount = count;
    }

    @Override public Fragment getItem(int position) {
        // Any position other than 0 or 1 keeps this initial 0 as its layout id.
        int guidePageLayoutId = 0;
        switch (position) {
            case 0:
                guidePageLayoutId = R.layout.fragment_guide_page_1;
                break;
            case 1:
                guidePageLayoutId = R.layout.fragment_guide_page_2;
                break;
        }
        GuideFragment guideFragment = GuideFragment.newInstance(guidePageLayoutId);
        guideFragment.setNextClickListener(nextClickListener);
        return guideFragment;
    }

    @Override public int getCount() {
        return pageCount;
    }

    public void setNextClickListener(NextClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
    }


    public static class GuideFragment extends Fragment {

        /**
         * Bundle key for the layout resource id; keeping it in the arguments lets a recreated
         * fragment find its layout again.
         */
        private static final String LAYOUT_ID = "layout_id";

        private NextClickListener nextClickListener;

        public static GuideFragment newInstance(int layoutID) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle args = new Bundle();
            args.putInt(LAYOUT_ID, layoutID);
            guideFragment.setArguments(args);
            return guideFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int layoutID = 0;
            if (getArguments() != null) {
                layoutID = getArguments().getInt(LAYOUT_ID);
            }

            // One handler serves both buttons; with no listener attached, a tap does nothing.
            View.OnClickListener mClickListener = v -> {
                if (nextClickListener != null) {
                    nextClickListener.onNextClick();
                }
            };

            View view = inflater.inflate(layoutID, container, false);

            // A page layout may hold either button or neither, so each lookup is null-checked; for
            // example, a layout with only a start button gets just that one wired.
            Button nextButton = (Button) view.findViewById(R.id.next_button);
            Button startButton = (Button) view.findViewById(R.id.start_button);
            if (nextButton != null)
                nextButton.setOnClickListener(mClickListener);
            if (startButton != null)
                startButton.setOnClickListener(mClickListener);
            return view;
        }

        public void setNextClickListener(NextClickListener nextClickListener) {
            this.nextClickListener = nextClickListener;
        }

    }
}
