/*
 * Drives the main container activity under Robolectric for a signed-in seeded account and checks
 * what its tabs, toolbar menu, drawer and start intent produce. Each test opens the activity
 * through open, which signs in before building, so the first load runs for that account. The
 * helpers then reach the pager, its adapter and the tab strip through the activity's data binding.
 * Page contents are checked through await rather than asserted at once, because lists and map
 * markers fill in after setup returns.
 */
package ua.com.obribex.obribex.ui.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.ActivityMainContainerBinding;
import ua.com.obribex.obribex.databinding.FragmentArticlesBinding;
import ua.com.obribex.obribex.databinding.FragmentFavoritePoBinding;
import ua.com.obribex.obribex.databinding.FragmentMapBinding;
import ua.com.obribex.obribex.databinding.FragmentPoFeedBinding;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The main screen opened as the launcher leaves it, for Олена (Київ, balance 38, favourite PO 3). */
public class MainScreenTest extends AppTest {

    /**
     * Signing in must come first, because setup creates and resumes the activity and any data it
     * requests at start is asked for under the account already signed in.
     */
    private static MainContainerActivity open(Intent intent) {
        signIn(OLENA);
        return Robolectric.buildActivity(MainContainerActivity.class, intent).setup().get();
    }

    private static MainContainerPagerAdapter pages(MainContainerActivity activity) {
        return (MainContainerPagerAdapter) binding(activity).mainContainerViewPager.getAdapter();
    }

    /**
     * The binding is recovered from a view inside the inflated layout. DataBindingUtil.findBinding
     * returns null if that layout was not set through data binding, and every caller would then
     * fail on the null.
     */
    private static ActivityMainContainerBinding binding(MainContainerActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.main_container_view_pager));
    }

    /**
     * Clicks the tab's own view instead of selecting the Tab object, so the path of a user's touch
     * is exercised. The TabLayout's first child is the strip that holds one view per tab, in tab
     * order.
     */
    private static void clickTab(MainContainerActivity activity, int position) {
        TabLayout tabs = binding(activity).tabLayout;
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    @Test
    public void tabsShowPagesThatLoadWhenShownWithTheirMenus() {
        MainContainerActivity activity = open(null);
        TabLayout tabs = binding(activity).tabLayout;
        String[] titles = activity.getResources().getStringArray(R.array.tabs_values);
        // Five tabs are expected. The loop then checks each title in order, so the string array
        // and the tab count must match: a longer array would make getTabAt return null.
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        FragmentPoFeedBinding feed = (FragmentPoFeedBinding) pages(activity).getItem(0).getBinding();
        // The feed is expected to show five promos for this account's city.
        await("the feed", () -> feed.promoRecyclerView.getAdapter().getItemCount() == 5);

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The balance action view shows the account's balance, 38, as plain text, and search is
        // visible on the feed page.
        assertEquals("38", ((TextView) menu.findItem(R.id.action_balance).getActionView()).getText().toString());
        assertTrue(menu.findItem(R.id.action_search).isVisible());

        clickTab(activity, MainContainerPagerAdapter.PAGE_ARTICLES);
        FragmentArticlesBinding articles =
                (FragmentArticlesBinding) pages(activity).getItem(MainContainerPagerAdapter.PAGE_ARTICLES).getBinding();
        await("the articles", () -> articles.articlesRecyclerView.getAdapter().getItemCount() == 2);
        menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // On the articles page the search item is absent from the menu, not merely hidden, while
        // the balance item stays. The menu is fetched again after the tab change instead of
        // reusing the earlier reference.
        assertNull(menu.findItem(R.id.action_search));
        assertTrue(menu.findItem(R.id.action_balance).isVisible());

        clickTab(activity, MainContainerPagerAdapter.PAGE_FAVOURITE_PO);
        FragmentFavoritePoBinding favourites =
                (FragmentFavoritePoBinding) pages(activity).getItem(MainContainerPagerAdapter.PAGE_FAVOURITE_PO).getBinding();
        // The favourites list holds one promo, the account's single favourite.
        await("the favourites", () -> favourites.favPoRecyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void drawerHoldsTheProfile() {
        MainContainerActivity activity = open(null);
        ActivityMainContainerBinding binding = binding(activity);
        // Opened without animation so the drawer's state does not wait on animation frames. idle
        // runs before the profile fragment is looked up in the drawer's container.
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.profile_container);
        // The profile shown in the drawer carries the signed-in account's full name.
        assertEquals("Олена Коваль", ((FragmentProfileBinding) profile.getBinding()).nameText.getText().toString());
    }

    @Test
    public void pageIdOpensTheMapPage() {
        // A page index passed under key_page_id picks the page selected at start. Here it is 1,
        // which the test expects to equal the nearby map page constant.
        MainContainerActivity activity = open(new Intent().putExtra("key_page_id", 1));
        ViewPager pager = binding(activity).mainContainerViewPager;
        assertEquals(MainContainerPagerAdapter.PAGE_NEARBY_MAP, pager.getCurrentItem());
        FragmentMapBinding map = (FragmentMapBinding) pages(activity).getItem(1).getBinding();
        GoogleMap[] googleMap = new GoogleMap[1];
        // The one-element array lets the lambda store the map, since a lambda can only capture
        // effectively final locals.
        map.mapView.getMapAsync(m -> googleMap[0] = m);
        await("the map markers", () -> !googleMap[0].getMarkers().isEmpty());
    }
}
