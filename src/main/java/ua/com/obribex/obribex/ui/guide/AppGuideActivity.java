/*
 * Runs the first-launch guide as a two-page pager whose page buttons report taps back through
 * NextClickListener. Each tap either moves to the next page or, on the last page, clears the
 * first-start flag and replaces the task with the sign-up screen.
 */
package ua.com.obribex.obribex.ui.guide;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import javax.inject.Inject;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.local.ConsumerPrefs;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.obribex.utils.AppUtil;

public class AppGuideActivity extends BaseActivity implements NextClickListener {

    private static final int PAGE_COUNT = 2;
    private ViewPager guideViewPager;
    @Inject ConsumerPrefs mPreferences;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_guide);

        // Injection must finish before any tap reaches onNextClick, which writes through
        // mPreferences.
        ObribexApplication.getAppComponent().inject(this);

        guideViewPager = (ViewPager) findViewById(R.id.guide_view_pager);

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), PAGE_COUNT);
        guidePagerAdapter.setNextClickListener(this);
        guideViewPager.setAdapter(guidePagerAdapter);
        AppUtil.logAction("Перше відкриття");
    }

    @Override public void onNextClick() {
        int currentItemIndex = guideViewPager.getCurrentItem();
        // With PAGE_COUNT 2, index 1 is the last page; a tap on index 0 scrolls to index 1 with
        // animation.
        if (currentItemIndex == PAGE_COUNT - 1) {
            mPreferences.setFirstStart(false);
            Intent intent = new Intent(this, SignUpActivity.class);
            // CLEAR_TASK together with NEW_TASK drops the guide from the back stack, so pressing
            // back on sign-up cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            guideViewPager.setCurrentItem(currentItemIndex + 1, true);
        }
    }

    @Override public void onBackPressed() {
        // On API 14 and above the default back handling finishes the activity; below that, back
        // opens the home screen and leaves this activity in place.
        if (Build.VERSION.SDK_INT >= 14) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
