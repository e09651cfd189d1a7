/*
 * Exercises the search screen opened from the feed. Typing runs a quick search whose results fill
 * a separate list. Submitting hides that list and fills the full list with shop and promo
 * sections, whose rows open shop or offer pages. openFromTheFeed must run first in each test,
 * since it sets the activity, searchView and binding fields the other helpers read. rows flattens
 * an adapter into one string, so a whole list is checked in a single assertion.
 */
package ua.com.obribex.obribex.ui.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.PromoObject;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.ActivitySearchBinding;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.po.list.PromoObjectAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the feed for Олена in Київ. "кав" finds PO 1 and shops 1, 2; "на" finds
 * shops 1, 2, 4, 6, 7 and POs 7, 6, 3, 2, 1 (full search pages by 4).
 */
public class SearchTest extends AppTest {

    private SearchActivity activity;
    private SearchView searchView;
    private ActivitySearchBinding binding;

    private void openFromTheFeed() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        searchView = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        binding = DataBindingUtil.findBinding(toolbar);
    }

    /**
     * The full results sit in a RecyclerView held inside the binding's search list view.
     */
    private RecyclerView full() {
        return binding.searchRecyclerView.getRecyclerView();
    }

    /** Rows: p<id> ("*" a favourite), s<id>, headers by name; in order for the full list. */
    private static String rows(RecyclerView list) {
        // Items other than offers and shops, such as section headers, are printed through
        // toString, which the tests expect as HEADER_SHOP and HEADER_PROMO; a list holding an
        // offer 1 and a shop 1 gives "p1 s1".
        SearchAdapter adapter = (SearchAdapter) list.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            rows.append(rows.length() > 0 ? " " : "").append(item instanceof PromoObject
                    ? "p" + ((PromoObject) item).getId() + (((PromoObject) item).isFavorite() ? "*" : "")
                    : item instanceof Shop ? "s" + ((Shop) item).getId() : item);
        }
        return rows.toString();
    }

    /**
     * Scrolls and lets layout run first, because findViewHolderForAdapterPosition gives null for a
     * position that has not been laid out.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void typingGivesTheQuickListSubmittingTheFullOneAndResultsOpen() {
        openFromTheFeed();
        // Two keystrokes without submitting; only the last query's result is awaited, three items:
        // PO 1 and shops 1 and 2.
        searchView.setQuery("ка", false);
        searchView.setQuery("кав", false);
        RecyclerView fast = binding.fastSearchRecyclerView;
        await("the quick list", () -> fast.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, fast.getVisibility());
        assertTrue(rows(fast).contains("p1") && rows(fast).contains("s1 s2"));

        searchView.setQuery("кав", true);
        assertEquals(View.GONE, fast.getVisibility());
        await("the full list", () -> "HEADER_SHOP s1 s2 HEADER_PROMO p1".equals(rows(full())));

        // In HEADER_SHOP s1 s2 HEADER_PROMO p1, position 4 is p1 and position 1 is s1; the offer
        // page gets the id in DATA, while the shop page is started for a result with type 1 and id
        // 1.
        row(full(), 4).itemView.performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(PoDetailActivity.class.getName(), promo.getComponent().getClassName());
        assertEquals(1, promo.getIntExtra("DATA", 0));
        row(full(), 1).itemView.performClick();
        ShadowActivity.IntentForResult shop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConcernShopActivity.class.getName(), shop.intent.getComponent().getClassName());
        assertEquals(1, shop.intent.getIntExtra("type", 0));
        assertEquals(1, shop.intent.getIntExtra("id", 0));

        ((PromoObjectAdapter.PromoObjectViewHolder) row(full(), 4)).getBinding().imageFavorite.performClick();
        // Tapping the heart on p1's row marks it as a favourite, and the full list redraws it as
        // p1*.
        await("PO 1 favourite", () -> rows(full()).endsWith("p1*"));
    }

    @Test
    public void submittingBeforeTheQuickSearchFiresKeepsTheFullList() {
        openFromTheFeed();
        searchView.setQuery("кав", false);
        searchView.setQuery("кав", true);
        await("the full list", () -> rows(full()).endsWith("HEADER_PROMO p1"));
        long submitted = System.currentTimeMillis();
        // Waits more than 1000 ms of wall-clock time, so any quick search left pending by the
        // unsubmitted query would have fired; the full list must still be unchanged afterwards.
        await("the quick search delay to pass", () -> System.currentTimeMillis() - submitted > 1000);
        assertEquals("HEADER_SHOP s1 s2 HEADER_PROMO p1", rows(full()));
    }

    @Test
    public void fullListPagesPromosThenShopsAfterMore() {
        openFromTheFeed();
        searchView.setQuery("на", true);
        // The first page holds four shops and four offers; scrolling to the last row loads the
        // next offer page, which appends p1.
        await("the full list", () -> "HEADER_SHOP s1 s2 s4 s6 HEADER_PROMO p7 p6 p3* p2".equals(rows(full())));
        full().scrollToPosition(full().getAdapter().getItemCount() - 1);
        await("promo page 2", () -> rows(full()).endsWith("p2 p1"));

        // Row 0 is the shop header; its more action switches the list to shops only, and scrolling
        // near its end loads shop page 2 with s7.
        View more = row(full(), 0).itemView.findViewById(R.id.action_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals("s1 s2 s4 s6", rows(full()));
        full().scrollToPosition(3);
        await("shop page 2", () -> "s1 s2 s4 s6 s7".equals(rows(full())));
    }
}
