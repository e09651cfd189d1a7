/*
 * Opens the promo detail screen the ways the app does: from a feed row, from a push intent with an
 * action and a string po_id, from a view link resolved through the manifest, and from an intent
 * with an int DATA id. Each test signs in and waits through shown for the loading layout to go
 * away. It then exercises one bonus path and checks the balance in the cached profile and, where
 * it matters, in the back end. The balance starts at 38, and each expected value adds the bonus
 * that promo gives.
 */
package ua.com.obribex.obribex.ui.po.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vk.sdk.VKSdk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.databinding.FragmentPoFeedBinding;
import ua.com.obribex.obribex.ui.base.fragment.ViewPagerFragment;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.main.MainContainerPagerAdapter;
import ua.com.obribex.obribex.ui.other.BrowserActivity;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promo detail screen, opened as the feed, a push and a link open it, on the seeded promo objects. */
public class PoDetailTest extends AppTest {

    @Test
    public void feedOpensThePromoThatIsFavouredAndBoughtForBonuses() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_container_view_pager);
        ViewPagerFragment feed = ((MainContainerPagerAdapter) pager.getAdapter()).getItem(0);
        // Waits for the feed page's view and for at least one row before clicking the first.
        await("feed", () -> feed.getView() != null && feedList(feed).getChildCount() > 0);
        feedList(feed).getChildAt(0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The feed starts the detail screen for result with request code 1000.
        assertEquals(1000, started.requestCode);

        // The started intent is replayed to build the detail activity.
        PoDetailActivity activity = shown(Robolectric.buildActivity(PoDetailActivity.class, started.intent).setup().get());
        assertEquals("Квиток у кіно за бонуси", activity.getTitle().toString());
        View favourite = activity.findViewById(R.id.image_favorite);
        assertFalse(favourite.isSelected());
        favourite.performClick();
        // isSelected flips only after the favourite call completes, so the test waits on it.
        await("favourite", favourite::isSelected);
        // The result reports the new favourite state and the clicked row's adapter position, 0; -1
        // is only the default for a missing extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isInFavourite", false));
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("adapterPosition", -1));

        // This promo is sold for bonuses, so its buy layout shows and the buy button opens the QR
        // code screen.
        assertTrue(activity.findViewById(R.id.layout_buy).isShown());
        activity.findViewById(R.id.button_buy).performClick();
        assertEquals(QrCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushOpensThePromoWhoseViewBonusAndRightQuizAnswerAreCredited() {
        signIn(OLENA);
        // A push carries the id as a string under po_id, together with the DETAILS_PO_CATEGORY
        // action, unlike the int DATA extra of in-app launches.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PoDetailActivity.class)
                .setAction("DETAILS_PO_CATEGORY").putExtra("po_id", "1");
        PoDetailActivity activity = shown(Robolectric.buildActivity(PoDetailActivity.class, push).setup().get());
        // The bonus circle shows the per-view bonus, 5.
        assertEquals("5", ((TextView) activity.findViewById(R.id.text_bonus_amount)).getText().toString());

        // The view bonus takes 38 to 43. Answer 2 is right for this quiz and adds 10, giving 53,
        // and the toast names those 10.
        DialogFragment quiz = viewBonus(activity, 43);
        quiz.getDialog().findViewById(R.id.text_answer_2).performClick();
        await("quiz bonus", () -> dataManager().getProfile().getBalance() == 53);
        assertEquals("Вам нараховано бонусів: 10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkOpensThePromoWhoseWrongQuizAnswerIsNotCredited() {
        signIn(OLENA);
        // The link is first resolved through the package manager, to check that the manifest
        // routes it to this activity; it is then pinned to that class for building.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/promo?poId=3"));
        assertEquals(PoDetailActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(link, 0).get(0).activityInfo.name);
        PoDetailActivity activity = shown(Robolectric.buildActivity(PoDetailActivity.class,
                link.setClass(RuntimeEnvironment.getApplication(), PoDetailActivity.class)).setup().get());
        assertEquals("Джазовий вечір", activity.getTitle().toString());

        // For this promo the view bonus takes 38 to 42, and answer 2 is wrong.
        DialogFragment quiz = viewBonus(activity, 42);
        quiz.getDialog().findViewById(R.id.text_answer_2).performClick();
        View right = quiz.getDialog().findViewById(R.id.text_answer_1);
        // After a wrong answer the right answer's background becomes a solid ColorDrawable with a
        // fixed colour value.
        await("answer", () -> right.getBackground() instanceof ColorDrawable);
        assertEquals(0xFFA5D6A7, ((ColorDrawable) right.getBackground()).getColor());
        // Neither the cached profile nor the back end's profile moves past 42, so the wrong answer
        // credited nothing.
        assertEquals(42, (int) dataManager().getProfile().getBalance());
        assertEquals(42, (int) dataManager().getRestService().getProfile().toBlocking().first().getBalance());
    }

    @Test
    public void linkFollowThroughTheBrowserCreditsTheLinkBonus() {
        signIn(OLENA);
        PoDetailActivity activity = open(4);
        // For a link promo the bonuses layout starts the browser screen for result with request
        // code 1, passing the promo's link under "link".
        activity.findViewById(R.id.layout_bonuses).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals("https://moda.example/sale", started.intent.getStringExtra("link"));

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started.intent).setup().get();
        // The browser screen credits the link bonus and sets RESULT_OK: 38 + 3 = 41.
        await("link bonus", () -> shadowOf(browser).getResultCode() == Activity.RESULT_OK);
        assertEquals(41, (int) dataManager().getProfile().getBalance());
        assertEquals("Вам нараховано 3 бонуси", ShadowToast.getTextOfLatestToast());
        // The follow stats go in a request of their own, beside the bonus one.
        await("link follow stats", () -> BackendServer.forms("link_follow_stats").size() == 1);

        // The result is delivered back by hand. After it the link-bonus image hides, and a reload
        // follows that hides the link image too.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertFalse(activity.findViewById(R.id.image_link_bonuses).isShown());
        await("reload", () -> !activity.findViewById(R.id.image_link).isShown());
        // The paid circle shows the link bonus (3) this promo gave, not a per-view amount it has none of.
        assertEquals("3", ((TextView) activity.findViewById(R.id.text_bonus_amount)).getText().toString());
    }

    @Test
    public void sharingToEachNetworkCreditsItsBonus() {
        signIn(OLENA);
        // Storage writing is granted up front so the share flows are not held at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PoDetailActivity activity = open(1);
        assertTrue(activity.findViewById(R.id.fb_bonuses_layout).isShown());

        // A cancelled share is not reported as published, so nothing is paid for it.
        activity.findViewById(R.id.fb_layout).performClick();
        ShadowActivity.IntentForResult fb = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(fb.intent, Activity.RESULT_CANCELED, null);
        idle();
        // The published-share toast must not appear after a cancelled share.
        assertNotEquals(activity.getString(R.string.post_shared), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.fb_layout).performClick();
        fb = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(fb.intent, Activity.RESULT_OK, null);
        // A completed fb share adds 3, taking 38 to 41, and its bonus badge hides so that it
        // cannot be claimed again.
        await("fb bonus", () -> dataManager().getProfile().getBalance() == 41);
        assertFalse(activity.findViewById(R.id.fb_bonuses_layout).isShown());

        // stub.vk.account is set only for the VK step and cleared in finally, and VKSdk.logout
        // ends the VK session, so later steps and tests do not inherit this login.
        System.setProperty("stub.vk.account", "2002");
        try {
            activity.findViewById(R.id.vk_layout).performClick();
            ShadowActivity.IntentForResult vkLogin = shadowOf(activity).getNextStartedActivityForResult();
            // The first vk tap starts the login for result with request code 10485. A RESULT_OK
            // answer lets the share go on and credits 3 more, taking 41 to 44.
            assertEquals(10485, vkLogin.requestCode);
            shadowOf(activity).receiveResult(vkLogin.intent, Activity.RESULT_OK, null);
            await("vk bonus", () -> dataManager().getProfile().getBalance() == 44);
        } finally {
            System.clearProperty("stub.vk.account");
            VKSdk.logout();
        }

        activity.findViewById(R.id.gp_layout).performClick();
        ShadowActivity.IntentForResult gp = shadowOf(activity).getNextStartedActivityForResult();
        // The gp share goes out as a plain ACTION_SEND intent. Its RESULT_OK adds 3, taking 44 to
        // 47, and hides its badge.
        assertEquals(Intent.ACTION_SEND, gp.intent.getAction());
        shadowOf(activity).receiveResult(gp.intent, Activity.RESULT_OK, null);
        await("gp bonus", () -> dataManager().getProfile().getBalance() == 47);
        assertFalse(activity.findViewById(R.id.gp_bonuses_layout).isShown());
    }

    @Test
    public void phoneTapSendsCallStatsThenDials() {
        signIn(OLENA);
        PoDetailActivity activity = open(1);
        activity.findViewById(R.id.text_phone).performClick();
        Intent[] dial = new Intent[1];
        // The call stats are sent before the dialer starts, so the dial intent is waited for. It
        // uses ACTION_DIAL, which opens the dialer without placing the call.
        await("dialer", () -> (dial[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_DIAL, dial[0].getAction());
        assertEquals("tel:+380441110001", dial[0].getDataString());
        // Exactly one phone-call stats form reached the server.
        assertEquals(1, BackendServer.forms("phone_call_stats").size());
    }

    @Test
    public void unknownPromoShowsTheErrorAndOtherCityHidesTheBonuses() {
        signIn(OLENA);
        // Id 99 has no promo behind it, so the screen shows its error layout instead of the
        // content.
        PoDetailActivity missing = Robolectric.buildActivity(PoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoDetailActivity.class).putExtra("DATA", 99)).setup().get();
        await("error", () -> missing.findViewById(R.id.error_layout).isShown());

        // After switching to the second seeded account, whose city differs from promo 3's, both
        // the view-bonus and share-bonus layouts stay hidden.
        signIn(ANDRIY);
        PoDetailActivity elsewhere = open(3);
        assertFalse(elsewhere.findViewById(R.id.layout_bonuses).isShown());
        assertFalse(elsewhere.findViewById(R.id.fb_bonuses_layout).isShown());
    }

    private static RecyclerView feedList(ViewPagerFragment feed) {
        return ((FragmentPoFeedBinding) feed.getBinding()).promoRecyclerView.getRecyclerView();
    }

    /**
     * Builds the detail screen the in-app way, with the int id under DATA, and returns it once
     * loading is done.
     */
    private static PoDetailActivity open(int id) {
        return shown(Robolectric.buildActivity(PoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PoDetailActivity.class).putExtra("DATA", id)).setup().get());
    }

    /**
     * Returns the activity only after its loading layout is GONE, so callers can read the loaded
     * views.
     */
    private static PoDetailActivity shown(PoDetailActivity activity) {
        await("promo object", () -> activity.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return activity;
    }

    /** Lets the loading ring close, claims the per-view bonus and returns the quiz that follows. */
    private static DialogFragment viewBonus(PoDetailActivity activity, int balanceAfter) {
        // The bonus is claimed only after the touch prompt shows, which follows the loading ring
        // closing.
        await("the loading ring to close", () -> activity.findViewById(R.id.text_touch).isShown());
        activity.findViewById(R.id.layout_bonuses).performClick();
        // Waiting on the exact balance confirms the view bonus was credited before the quiz is
        // looked up.
        await("view bonus", () -> dataManager().getProfile().getBalance() == balanceAfter);
        DialogFragment quiz = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("showQuiz");
        // The idle after the lookup lets the quiz dialog be created before callers read its views.
        idle();
        return quiz;
    }
}
