/*
 * Tests of the articles tab on the main screen and of ArticleDetailActivity, against the stub
 * backend. The feed test opens the tab, lays out the list so a row can be clicked, and follows the
 * result intent into the detail screen. There it toggles the favourite and checks that the backend
 * stored it. It then delivers a share result and waits for the balance. The other two tests open
 * the detail screen directly with a DATA id and check its failure paths: a link no app can open,
 * and an unknown id.
 */
package ua.com.obribex.obribex.ui.articles;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Article;
import ua.com.obribex.obribex.ui.articles.detail.ArticleDetailActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The articles page of the main screen, an article's detail, its favourite and sharing for bonuses. */
public class ArticlesTest extends AppTest {

    /**
     * A RecyclerView creates no rows until it is measured and laid out; exact sizes this large
     * leave room for both rows, so getChildAt(1) exists.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 5000);
    }

    @Test
    public void readsFavouritesAndSharesAnArticleFromTheFeed() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        idle();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        SuperRecyclerView feed = main.findViewById(R.id.articles_recycler_view);
        // Kyiv sees the article for every city and its own, newest first.
        await("articles", () -> feed.getAdapter().getItemCount() == 2);
        // Newest first puts article 2 on top, so the second row clicked below is article 1, the
        // one the detail checks expect.
        assertEquals(2, (int) ((ArticlesAdapter) feed.getAdapter()).getItem(0).getId());
        RecyclerView rows = feed.getRecyclerView();
        layout(rows);
        rows.getChildAt(1).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ArticleDetailActivity.class.getName(), open.intent.getComponent().getClassName());

        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, open.intent).setup().get();
        RecyclerView body = detail.findViewById(R.id.article_items_recycler_view);
        // Article 1: a paragraph, a paragraph with an image, a list.
        await("article", () -> body.getAdapter().getItemCount() == 3);
        assertEquals("Як отримати більше бонусів", ((android.widget.TextView) detail.findViewById(R.id.article_name)).getText().toString());
        // The second item, the paragraph with an image, has view type 1; the list after it has
        // type 0.
        assertEquals(1, body.getAdapter().getItemViewType(1));
        assertEquals(0, body.getAdapter().getItemViewType(2));

        View favourite = detail.findViewById(R.id.image_favorite);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        await("favourite", favourite::isSelected);
        // Article 1 is read back from the backend, so the favourite is checked where it is stored
        // and not only in the view.
        Article stored = dataManager().getRestService().getArticle(1).toBlocking().first();
        assertTrue(stored.isFavorite());

        // Sharing on a paying network pays once and marks the network paid.
        View fbBadge = detail.findViewById(R.id.fb_bonuses_layout);
        assertEquals(View.VISIBLE, fbBadge.getVisibility());
        detail.findViewById(R.id.fb_layout).performClick();
        ShadowActivity.IntentForResult share = shadowOf(detail).getNextStartedActivityForResult();
        // The share starts an activity for a result with this request code; receiveResult then
        // returns RESULT_OK to the detail screen as a finished share.
        assertEquals(64207, share.requestCode);
        shadowOf(detail).receiveResult(share.intent, Activity.RESULT_OK, null);
        // The balance is polled until the bonus lands; the badge is then expected to be hidden.
        await("bonus", () -> dataManager().getProfile().getBalance() == 43);
        assertEquals(View.GONE, fbBadge.getVisibility());
    }

    /** A link in an article that no app opens leaves the article open. */
    @Test
    public void aLinkNoAppOpensLeavesTheArticleOpen() {
        signIn(OLENA);
        // With activity checks on, an intent no activity resolves throws, so the link click takes
        // the no-app path; the screen must handle it and stay open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent intent = new Intent().putExtra("DATA", 1);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        detail.onLinkClick("/promo/1");
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aMissingArticleShowsTheErrorLayout() {
        signIn(OLENA);
        // No article has id 99 in the stub backend, so loading fails and the error layout must
        // appear.
        Intent intent = new Intent().putExtra("DATA", 99);
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        View error = detail.findViewById(R.id.error_layout);
        await("error", () -> error.getVisibility() == View.VISIBLE);
    }
}
