/*
 * Supplies the five pages of the main screen's view pager. The constructor creates one instance of
 * each page fragment up front, and getItem maps a position constant to the matching kept instance,
 * so repeated calls for one position return the same object. Page titles come from the tabs_values
 * string array, indexed by the same position, and getCount fixes the count at five.
 */
package ua.com.obribex.obribex.ui.main;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import ua.com.obribex.obribex.ObribexApplication;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.articles.ArticlesFragment;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment;
import ua.com.obribex.obribex.ui.map.MapFragment;
import ua.com.obribex.obribex.ui.po.feed.PoFeedFragment;
import ua.com.obribex.obribex.ui.shops.ShopsFragment;

/**
 * Adapter for the main container View Pager
 */
public class MainContainerPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These positions must follow the order of the tabs_values entries, since getPageTitle indexes
     * that array by position; PAGES_NUMBER must stay one more than the highest position.
     */
    public static final int PAGE_PO_FEED = 0;
    public static final int PAGE_NEARBY_MAP = 1;
    public static final int PAGE_ARTICLES = 2;
    public static final int PAGE_SHOPS = 3;
    public static final int PAGE_FAVOURITE_PO = 4;
    private static final int PAGES_NUMBER = 5;

    private PoFeedFragment poFeedFragment;
    private MapFragment mapFragment;
    private ArticlesFragment articlesFragment;
    private ShopsFragment shopsFragment;
    private FavoritePoFragment favoritePOFragment;

    public MainContainerPagerAdapter(FragmentManager fm) {
        super(fm);
        // All five fragments are built here, even for pages never shown, and reused for the
        // adapter's lifetime.
        poFeedFragment = new PoFeedFragment();
        mapFragment = new MapFragment();
        articlesFragment = new ArticlesFragment();
        shopsFragment = new ShopsFragment();
        favoritePOFragment = new FavoritePoFragment();
    }

    @Override
    public ViewPagerFragment getItem(int position) {
        ViewPagerFragment fragment;
        switch (position) {
            case PAGE_PO_FEED:
                fragment = poFeedFragment;
                break;
            case PAGE_NEARBY_MAP:
                fragment = mapFragment;
                break;
            case PAGE_ARTICLES:
                fragment = articlesFragment;
                break;
            case PAGE_SHOPS:
                fragment = shopsFragment;
                break;
            case PAGE_FAVOURITE_PO:
                fragment = favoritePOFragment;
                break;
            // Any position outside 0 to 4 returns null; getCount keeps pager requests within that
            // range.
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 2 returns the third array entry; if tabs_values has fewer than
        // five entries this throws ArrayIndexOutOfBoundsException.
        return ObribexApplication.getAppContext().getResources().getStringArray(R.array.tabs_values)[position];
    }

    @Override
    public int getCount() {
        return PAGES_NUMBER;
    }
}
