/*
 * Shows either a concern or a single shop as two swipeable tabs, picking which from the launching
 * intent. onCreate binds the layout and toolbar, then initData works out an id and a type from the
 * extras or link data and hands off to initDetailConcern or initDetailShop. Each of those builds a
 * ViewPagerAdapter with two fragments and links the tab strip to the pager. The adapter they store
 * is shared with onRequestPermissionsResult, which relies on initData having built one.
 */
package ua.com.obribex.obribex.ui.concern;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityConcernShopBinding;
import ua.com.obribex.obribex.ui.base.BaseActivity;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsFragment;
import ua.com.obribex.obribex.ui.shop.ShopFragment;
import ua.com.obribex.obribex.utils.AppUtil;

public class ConcernShopActivity extends BaseActivity {

    private static final String TAG = ConcernShopActivity.class.getSimpleName();

    /**
     * ID is the extra key for an int id, and TYPE is the key for CONCERN_INFORMATION or
     * SHOP_INFORMATION, which picks the pair of tabs to build.
     */
    public static final String TYPE = "type";
    public static final String ID = "id";
    public static final int CONCERN_INFORMATION = 0;
    public static final int SHOP_INFORMATION = 1;
    /**
     * Boolean extra that is passed on to ShopFragment; it reads as false when the intent has no
     * extras.
     */
    public static final String IS_FROM_SHORTCUT = "isFromShortcut";

    private ActivityConcernShopBinding mBinding;

    private ViewPagerAdapter mAdapter;
    private boolean isFromShortcut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_concern_shop);
        setSupportActionBar(mBinding.toolbar);
        // The up arrow is handled in onOptionsItemSelected, which finishes this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Asks the adapter for the fragment at each pager position and forwards the permission
        // result to it, so the fragments inside the pager see results that arrive at the activity.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Fragment fragment = (Fragment) mAdapter.instantiateItem(mBinding.viewPager, i);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        String linkData = getIntent().getDataString();
        // With neither extras nor link data, no adapter is set and the pager stays empty.
        if (bundle == null && linkData == null) {
            return;
        }
        int id = 0;
        // Type defaults to 0, which equals CONCERN_INFORMATION. A bundle with neither key and no
        // link data therefore opens the concern tabs with id 0.
        int type = 0;
        // The string extra concern_id is checked first, so it wins over ID. For example, "42"
        // opens concern 42, and a non-numeric value throws NumberFormatException.
        if (bundle != null && bundle.containsKey("concern_id")) {
            String sId = bundle.getString("concern_id");
            id = Integer.valueOf(sId);
            type = CONCERN_INFORMATION;
        } else if (bundle != null && bundle.containsKey(ID)) {
            id = bundle.getInt(ID);
            type = bundle.getInt(TYPE);
        } else if (linkData != null) {
            String sId = AppUtil.getQueryParameter(linkData, "shopId");
            if (sId != null) {
                id = Integer.valueOf(sId);
            } else {
                id = -1;
            }
            type = SHOP_INFORMATION;
        }
        // This is read before the tabs are built, because initDetailShop passes it to
        // ShopFragment.
        isFromShortcut = bundle != null && bundle.getBoolean(IS_FROM_SHORTCUT, false);
        if (type == CONCERN_INFORMATION) {
            initDetailConcern(id);
        } else if (type == SHOP_INFORMATION) {
            initDetailShop(id);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initDetailConcern(int concernId) {
        Fragment concernFragment = ConcernFragment.newInstance(concernId);
        Fragment promoObjectsFragment = PromoObjectsFragment.newInstance(concernId, true);

        // The array needs at least two entries, one per tab, in page order.
        String[] tabNames = getResources().getStringArray(R.array.concern_tabs);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(concernFragment, tabNames[0]);
        mAdapter.addFragment(promoObjectsFragment, tabNames[1]);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
    }

    private void initDetailShop(int shopId) {
        ShopFragment shopFragment = ShopFragment.newInstance(shopId, isFromShortcut);
        PromoObjectsFragment promoObjectsFragment = PromoObjectsFragment.newInstance(shopId, false);
        // In shop mode, the offers list hides its favourite button.
        promoObjectsFragment.setFavouriteButtonHidden(true);

        String[] tabNames = getResources().getStringArray(R.array.shop_tabs);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mAdapter.addFragment(shopFragment, tabNames[0]);
        mAdapter.addFragment(promoObjectsFragment, tabNames[1]);
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // The pager is already driven by setupWithViewPager. This extra listener also calls
        // shopFragment.openScreen with a format string that has two %s placeholders, one string
        // per tab position.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager.setCurrentItem(tab.getPosition());
                String formatAction = null;
                if(tab.getPosition()==0){
                    formatAction = "%s - про заклад “%s”";

                    shopFragment.openScreen(formatAction);
                }
                if(tab.getPosition()==1){
                    formatAction = "%s - пропозиції закладу “%s”";

                    shopFragment.openScreen(formatAction);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hides the app bar and pager and shows the error layout instead. Nothing in this class shows
     * them again.
     */
    public void showNoBonusesView() {
        mBinding.appBarLayout.setVisibility(View.GONE);
        mBinding.viewPager.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.VISIBLE);
    }
}
