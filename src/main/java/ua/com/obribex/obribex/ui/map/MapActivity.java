/*
 * Shows a map fragment under a toolbar whose up arrow closes the screen. The activity creates the
 * fragment in onCreate, asks it to load data on each resume and passes permission results to it.
 * When request code 1000 returns, it reads the fragment's selected shop or concern and reports a
 * screen name with the consumer code and city through AppUtil.openScreen.
 */
package ua.com.obribex.obribex.ui.map;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MenuItem;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityPoMapBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.utils.AppUtil;

public class MapActivity extends BaseActivity {

    public static final String KEY_SHOP_NAME = "shopName";
    public static final String KEY_SHOP_ID = "shopID";
    public static final String KEY_SHOP_IS_NOT_PINNED = "shopIsNotPinned";
    public static final String KEY_CONCERN_ID = "concernID";
    public static final String KEY_CONCERN_NAME = "concernName";

    /**
     * Set in onCreate; onResume, the permission callback and onActivityResult all dereference it,
     * so they rely on onCreate having run first.
     */
    private MapFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPoMapBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_po_map);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // просто <-

        // A new fragment replaces whatever fills the container on every onCreate, including
        // recreation; commitAllowingStateLoss lets the commit go through even after state was
        // saved.
        mFragment = new MapFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_layout, mFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from another activity; the fragment decides
        // whether a reload is needed.
        mFragment.loadFragmentDataIfNeeded();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment asks for location (100) through this activity, so the answer is handed on.
        mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home: {
                // кнопка "назад"
                finish();
                result = true;
                break;
            }
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored, and code 1000 never reaches the superclass. Both checks run
        // independently, so if both conditions hold, two screen names are reported.
        if (requestCode == 1000) {
            String consumerCode = mFragment.getDataManager().getConsumerPrefs().getConsumerCode();
            int cityID = mFragment.getDataManager().getCityID(true);
            if (mFragment.isSelectedShopOnMap()) {
                AppUtil.openScreen(String.format("Карта - заклад %s", mFragment.getSelectedShopName()), consumerCode, cityID);
            }
            if (mFragment.isConcernShopsMap()) {
                AppUtil.openScreen(String.format("Карта - мережа %s", mFragment.getConcernName()), consumerCode, cityID);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
