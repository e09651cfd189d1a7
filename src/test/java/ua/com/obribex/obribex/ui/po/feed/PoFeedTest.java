/*
 * Robolectric tests of the promo feed page in the main container activity, run against the data
 * manager and REST service that AppTest supplies. openFeed must run first in each test: it signs
 * in, builds the activity, takes the feed fragment from the pager adapter and waits for the first
 * rows, filling the controller, activity and feed fields that every helper reads. The list and
 * adapter helpers go through the fragment's binding each time, so they follow whichever feed the
 * fields point at. rows() turns the adapter's contents into one string, so a single assertion
 * checks order, favourite marks and ad slots together.
 */
package ua.com.obribex.obribex.ui.po.feed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.BuildConfig;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.databinding.ActivityMainContainerBinding;
import ua.com.obribex.obribex.databinding.AdViewContainerBinding;
import ua.com.obribex.obribex.databinding.FragmentFavoritePoBinding;
import ua.com.obribex.obribex.databinding.FragmentPoFeedBinding;
import ua.com.obribex.obribex.databinding.FragmentProfileBinding;
import ua.com.obribex.obribex.databinding.ItemPoRubricBinding;
import ua.com.obribex.obribex.ui.base.adapter.BaseViewHolder;
import ua.com.obribex.obribex.ui.favorite.po.FavoritePoFragment;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.main.MainContainerPagerAdapter;
import ua.com.obribex.obribex.ui.other.FavPromosActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter;
import ua.com.obribex.obribex.ui.profile.ProfileFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promo feed on the main screen for Олена (Київ: POs 7..1 newest first, pages of 5; favourite PO 3).
 */
public class PoFeedTest extends AppTest {

    /**
     * Kept so the heart test can recreate the activity, as after a turn of the device, and then
     * read the new instance.
     */
    private ActivityController<MainContainerActivity> controller;
    private MainContainerActivity activity;
    /**
     * Reassigned after recreation, because the pager then shows a new fragment instance and the
     * old one no longer backs the list.
     */
    private PoFeedFragment feed;

    private FragmentPoFeedBinding openFeed() {
        signIn(OLENA);
        controller = Robolectric.buildActivity(MainContainerActivity.class).setup();
        activity = controller.get();
        // getItem at PAGE_PO_FEED gives the fragment the pager uses; its binding and presenter
        // back every later helper.
        feed = (PoFeedFragment) ((MainContainerPagerAdapter) ((ActivityMainContainerBinding) mainBinding())
                .mainContainerViewPager.getAdapter()).getItem(MainContainerPagerAdapter.PAGE_PO_FEED);
        // The adapter starts empty while the first page loads, so tests would otherwise read an
        // empty feed.
        await("the feed", () -> list().getAdapter().getItemCount() > 0);
        return (FragmentPoFeedBinding) feed.getBinding();
    }

    /**
     * The binding is found through the pager view, so it follows the current activity after a
     * recreate.
     */
    private ActivityMainContainerBinding mainBinding() {
        return android.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.main_container_view_pager));
    }

    /**
     * The promo view wraps its RecyclerView, so the list is taken through getRecyclerView() rather
     * than from the binding directly.
     */
    private RecyclerView list() {
        return ((FragmentPoFeedBinding) feed.getBinding()).promoRecyclerView.getRecyclerView();
    }

    private PromoObjectAdapter adapter() {
        return (PromoObjectAdapter) list().getAdapter();
    }

    /** The feed's rows: promo ids ("*" marks a favourite) and "ad". */
    private String rows() {
        // Rows are joined by single spaces: promos 7, 6 and 3 with 3 favourite give "7 6 3*", and
        // an ad item adds "ad".
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter().getItemCount(); i++) {
            Object item = adapter().getItem(i);
            rows.append(rows.length() > 0 ? " " : "").append(item instanceof PromoObject
                    ? ((PromoObject) item).getId() + (((PromoObject) item).isFavorite() ? "*" : "") : "ad");
        }
        return rows.toString();
    }

    /**
     * Scrolling first makes the row get laid out; findViewHolderForAdapterPosition returns only
     * rows that are attached, so an off-screen position would give null.
     */
    private static BaseViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void feedPagesOnScrollFiltersByRubricAndRefreshes() {
        FragmentPoFeedBinding binding = openFeed();
        // The first page holds five promos, newest first, and PO 3 is already a favourite on the
        // server.
        assertEquals("7 6 5 4 3*", rows());
        // The catalogue: the main rubric first, then the four used in Київ.
        await("the rubrics", () -> binding.rubricsRecyclerView.getAdapter().getItemCount() == 5);

        // Reaching position 4, the last row of the first page, asks the presenter for the next
        // page; its two promos bring the count to 7.
        list().scrollToPosition(4);
        await("page 2", () -> adapter().getItemCount() == 7);
        assertEquals("7 6 5 4 3* 2 1", rows());

        // The rubric rows must be laid out before getChildAt can reach them; child 1 is the first
        // rubric after the main one.
        idle();
        ItemPoRubricBinding food = DataBindingUtil.getBinding(binding.rubricsRecyclerView.getChildAt(1));
        assertEquals("Їжа та напої", food.titleText.getText().toString()); // the catalogue in the device's language
        binding.rubricsRecyclerView.getChildAt(1).performClick(); // Їжа та напої
        await("the rubric's promos", () -> "2 1".equals(rows()));
        // The adapter is cleared at once, which the zero count proves, and is then refilled for
        // the same rubric rather than for the whole feed.
        feed.onRefresh(); // pull to refresh keeps the rubric
        assertEquals(0, adapter().getItemCount());
        await("the refreshed rubric", () -> "2 1".equals(rows()));
        // Child 0, the main rubric, removes the filter and brings back the first page of the whole
        // feed.
        binding.rubricsRecyclerView.getChildAt(0).performClick();
        await("the whole feed again", () -> "7 6 5 4 3*".equals(rows()));
    }

    @Test
    public void heartOnARowAndDetailResultUpdateTheRow() {
        openFeed();
        // Row 0 is PO 7, the newest promo.
        PromoObjectAdapter.PromoObjectViewHolder first = (PromoObjectAdapter.PromoObjectViewHolder) row(list(), 0);
        first.getBinding().imageFavorite.performClick();
        // The heart's state is read back through both the promo model (the "*" in rows()) and the
        // view's selected flag.
        await("PO 7 favourite", () -> rows().startsWith("7*"));
        assertTrue(((PromoObjectAdapter.PromoObjectViewHolder) row(list(), 0)).getBinding().imageFavorite.isSelected());
        // The server list held PO 3 alone, so one heart makes 2; the second tap brings it back to
        // 1.
        assertEquals(2, favouritesOnServer().size());

        ((PromoObjectAdapter.PromoObjectViewHolder) row(list(), 0)).getBinding().imageFavorite.performClick();
        await("PO 7 no longer favourite", () -> rows().startsWith("7 "));
        assertEquals(1, favouritesOnServer().size());

        // The detail screen answers with the new state for the row it was opened from, to the feed
        // the pager shows again after a turn of the device meanwhile.
        row(list(), 4).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PoDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(3, detail.intent.getIntExtra("DATA", 0));
        // Recreation drops the old fragment; instantiateItem then returns the feed fragment that
        // the pager of the new activity holds.
        activity = controller.recreate().get();
        ViewPager pager = mainBinding().mainContainerViewPager;
        feed = (PoFeedFragment) pager.getAdapter().instantiateItem(pager, MainContainerPagerAdapter.PAGE_PO_FEED);
        await("the feed again", () -> "7 6 5 4 3*".equals(rows()));
        // The result names row 4 and a cleared favourite, and it reaches the feed only after the
        // recreate, which checks that the new fragment applies it.
        shadowOf(activity).callOnActivityResult(1000, Activity.RESULT_OK,
                new Intent().putExtra("isInFavourite", false).putExtra("adapterPosition", 4));
        assertFalse(((PromoObject) adapter().getItem(4)).isFavorite());
    }

    /**
     * Reads account 1's favourites straight from the REST service, blocking, so the check sees the
     * server's state and not the adapter's.
     */
    private static List<PromoObject> favouritesOnServer() {
        return dataManager().getRestService().getConsumerFavoritePo(1).toBlocking().first().getPromoObjectList();
    }

    @Test
    public void everyEighthRowIsAnAdSlotThatLoadsNothing() {
        openFeed();
        list().scrollToPosition(4);
        await("page 2", () -> adapter().getItemCount() == 7);
        // A further page, as the presenter hands it on: the 8th promo goes after an ad.
        List<PromoObject> more = dataManager().getRestService().getConsumerPO(2, 1).toBlocking().first().getPromoObjectList();
        feed.showPromoObjects(more, null, false, null);
        // Seven promos fill positions 0 to 6; position 7 becomes an ad, so the three new promos 8,
        // 7 and 1 land at 8 to 10.
        assertEquals("7 6 5 4 3* 2 1 ad 8 7 1", rows());

        AdViewContainerBinding ad = (AdViewContainerBinding) row(list(), 7).getBinding();
        // The slot's AdView takes the first unit id from ADS_LIST; no child views means no ad was
        // filled in the test.
        AdView adView = (AdView) ad.adCardView.getChildAt(0);
        assertEquals(BuildConfig.ADS_LIST[0], adView.getAdUnitId());
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void cityPickedInTheDrawerReloadsTheFeedUnderABannerThatCloses() {
        FragmentPoFeedBinding binding = openFeed();
        // The banner is hidden before any change of city.
        assertFalse(binding.messageBanner.isShown());
        mainBinding().drawerLayout.openDrawer(GravityCompat.START, false);
        idle();
        // The city picker lives in the profile fragment inside the drawer, so the drawer is opened
        // without animation and the loop is run idle first.
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.profile_container);
        ((FragmentProfileBinding) profile.getBinding()).cityText.performClick();
        await("the cities", () -> activity.getSupportFragmentManager().findFragmentByTag("cityChooser") != null);
        ListView cities = ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("cityChooser")).getDialog()).getListView();
        cities.performItemClick(null, 1, 1); // Львів
        idle();
        ((DialogFragment) profile.getChildFragmentManager().findFragmentByTag("CONFIRM_LOCATION")).getDialog()
                .findViewById(R.id.discard_location).performClick();
        mainBinding().drawerLayout.closeDrawer(GravityCompat.START, false);

        // The feed now shows the other city's promos, the same three that page 2 gave above.
        await("the feed of Львів", () -> "8 7 1".equals(rows()));
        assertTrue(binding.messageBanner.isShown());
        assertTrue(binding.messageBanner.getText().toString().contains("Львів"));
        // An ACTION_UP 2 px inside the banner's right edge closes it; the test expects this also
        // to clear the unconfirmed flag stored in the prefs.
        binding.messageBanner.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, binding.messageBanner.getRight() - 2, 5, 0));
        assertFalse(binding.messageBanner.isShown());
        assertFalse(dataManager().getConsumerPrefs().isUnconfirmedViewVisible());
    }

    @Test
    public void favouritePromosOpenFromTheFeedMenu() {
        openFeed();
        // PO 3 is already a favourite, so these five bring the server list to 6.
        for (int id : new int[]{1, 2, 4, 5, 6}) {
            dataManager().getRestService().addPoToFavorite(id).toBlocking().first();
        }
        // The menu item starts FavPromosActivity with a plain intent, and the test builds that
        // activity from the same intent.
        shadowOf(activity).clickMenuItem(R.id.action_favourite_promo);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavPromosActivity.class.getName(), intent.getComponent().getClassName());

        FavPromosActivity favourites = Robolectric.buildActivity(FavPromosActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.menu_favourite_promo), favourites.getTitle().toString());
        FavoritePoFragment fragment = (FavoritePoFragment) favourites.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // With pages of 5 the first load shows 5 favourites; the last one arrives only when the
        // grid's end shows, so 6 proves the second page loaded.
        RecyclerView grid = ((FragmentFavoritePoBinding) fragment.getBinding()).favPoRecyclerView.getRecyclerView();
        // Pages of 5: the second one comes as the grid's end shows.
        await("both pages of favourites", () -> grid.getAdapter().getItemCount() == 6);
    }
}
