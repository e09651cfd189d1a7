/*
 * Covers the shops tab of the main screen and the ConcernShopActivity pages it leads to. The tests
 * follow and unfollow shops from catalogue rows, open a shop page, route to a shop through a map
 * app, install a shortcut, open a shop from a link, buy a permanent offer and open a concern page
 * from a notice intent. Each test signs in as Олена, builds activities with Robolectric and polls
 * with await until asynchronous loads have filled the views. followedShops reads the server's
 * followed list. The main field keeps the main screen, so a shop page's result can be handed back
 * to it.
 */
package ua.com.obribex.obribex.ui.shop;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.Shop;
import ua.com.obribex.obribex.databinding.FragmentConcernInfoBinding;
import ua.com.obribex.obribex.databinding.FragmentShopInfoBinding;
import ua.com.obribex.obribex.databinding.FragmentShopsBinding;
import ua.com.obribex.obribex.databinding.ItemConcernBinding;
import ua.com.obribex.obribex.databinding.ItemPermanentOfferBinding;
import ua.com.obribex.obribex.databinding.ItemShopBinding;
import ua.com.obribex.obribex.databinding.FragmentPromoObjectsBinding;
import ua.com.obribex.obribex.databinding.ViewAddressAccordionBinding;
import ua.com.obribex.obribex.ui.concern.ConcernFragment;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.main.MainContainerPagerAdapter;
import ua.com.obribex.obribex.ui.map.MapActivity;
import ua.com.obribex.obribex.ui.other.MapAppChooser;
import ua.com.obribex.obribex.ui.po.list.PromoObjectsFragment;
import ua.com.obribex.obribex.ui.qr.QrCodeActivity;
import ua.com.obribex.obribex.ui.shops.ShopsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shops catalogue and followed shops, concern page, shop page, its shortcut, buying a permanent offer. */
public class ShopsTest extends AppTest {

    /**
     * Set by openShopsPage; the catalogue test later delivers the shop page's result to this
     * activity.
     */
    private MainContainerActivity main;

    @After
    public void clearLocation() {
        // Runs after each test, so the location set by the map test cannot carry over into other
        // tests.
        System.clearProperty("stub.location");
    }

    /** The main screen with its shops tab pressed and the catalogue of Kyiv loaded. */
    private ShopsFragment openShopsPage() {
        signIn(OLENA);
        main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        // Lets the main screen finish its start-up work before the tab is selected.
        idle();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(MainContainerPagerAdapter.PAGE_SHOPS).select();
        ViewPager pager = main.findViewById(R.id.main_container_view_pager);
        // The pager adapter's item for the shops page is taken as the fragment under test; its
        // view may not exist yet, so the wait below checks for it before reading rows.
        ShopsFragment page = (ShopsFragment) ((MainContainerPagerAdapter) pager.getAdapter())
                .getItem(MainContainerPagerAdapter.PAGE_SHOPS);
        await("catalogue", () -> page.getView() != null && rows(page).getChildCount() > 0);
        return page;
    }

    private static RecyclerView rows(ShopsFragment page) {
        return ((FragmentShopsBinding) page.getBinding()).shopsRecyclerView.getRecyclerView();
    }

    /**
     * Returns the data binding of the row at that adapter position, typed by the caller's
     * assignment; the row must be laid out, or findViewHolderForAdapterPosition gives null and
     * this throws.
     */
    private static <T extends android.databinding.ViewDataBinding> T row(RecyclerView list, int position) {
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static List<Integer> followedShops() {
        List<Integer> ids = new ArrayList<>();
        // Asks the server for page 1 of the user's followed shops, blocking on the first emission,
        // and keeps only the ids in the server's order.
        for (Shop shop : dataManager().getRestService().getConsumerFavoriteShops(1).toBlocking().first().getShopList()) {
            ids.add(shop.getId());
        }
        return ids;
    }

    /**
     * Returns the first attached fragment of the type that already has a view, or null when none
     * does, so callers can poll until a page has been created.
     */
    private static <T> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) return type.cast(fragment);
        }
        return null;
    }

    private static FragmentShopInfoBinding shopInfo(ConcernShopActivity activity) {
        return DataBindingUtil.getBinding(fragment(activity, ShopFragment.class).getView());
    }

    private static ConcernShopActivity openShop(Intent intent) {
        ConcernShopActivity shop = Robolectric.buildActivity(ConcernShopActivity.class, intent).setup().get();
        // Waits until a shop fragment exists and its binding has received a shop, which marks the
        // page's data as loaded.
        await("shop page", () -> fragment(shop, ShopFragment.class) != null && shopInfo(shop).getShop() != null);
        return shop;
    }

    private static Intent shopIntent(int id) {
        // Type 1 with an id is the same extra pair the search, catalogue and concern pages send to
        // open a shop page.
        return new Intent(RuntimeEnvironment.getApplication(), ConcernShopActivity.class)
                .putExtra("type", 1).putExtra("id", id);
    }

    @Test
    public void catalogueFollowsAShopAndTheFollowedClassListsIt() {
        ShopsFragment page = openShopsPage();
        RecyclerView list = rows(page);
        // The Kyiv catalogue has five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 1: concern 2 has one Kyiv shop (4), so it shows as a shop row.
        ItemShopBinding shop4 = row(list, 1);
        assertEquals("Стежити", shop4.btnFollow.getText().toString());
        shop4.btnFollow.performClick();
        await("followed", () -> "Ви стежите".equals(((ItemShopBinding) row(list, 1)).btnFollow.getText().toString()));
        // Shop 1 was already followed, so following shop 4 gives the server list [4, 1].
        assertEquals(Arrays.asList(4, 1), followedShops());

        // The "followed" class lists both; a row's cross unfollows it.
        ((FragmentShopsBinding) page.getBinding()).shopsCategoriesRecyclerView.getChildAt(ShopsFragment.PAGE_SHOPS_FAVOURITE).performClick();
        // Both counts are checked, so the adapter has switched to the followed class and both rows
        // are laid out before row 0 is used.
        await("followed shops", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Row 0 is shop 4; its cross removes it, leaving shop 1 alone on the server.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_image).performClick();
        await("unfollowed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(1), followedShops());
    }

    @Test
    public void catalogueShopOpensItsPageAndTheUnfollowComesBackToTheRow() {
        RecyclerView list = rows(openShopsPage());
        // Row 0: concern 1 with Kyiv shops 1 (followed) and 2 shows its header; a tap unfolds them.
        ItemConcernBinding concern = row(list, 0);
        shown(concern.imageLogo);
        assertEquals("Кавова Гавань", shown(concern.concernTitle).getText().toString());
        assertEquals("Пропозицій: 1", shown(concern.textConcernOffersCount).getText().toString());
        // Each shown call checks that its view is visible. The tap unfolds the concern, and the
        // row binding is read again after layout because the row has been rebound.
        shown(concern.getRoot()).performClick();
        idle();
        concern = row(list, 0);
        // The unfolded content holds one child for each Kyiv shop; tapping the first one starts
        // the shop page for a result from the main activity.
        assertEquals(2, concern.layoutContent.getChildCount());
        shown(concern.layoutContent.getChildAt(0)).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();

        ConcernShopActivity shop = openShop(started.intent);
        FragmentShopInfoBinding info = shopInfo(shop);
        assertEquals("Кавова Гавань на Хрещатику", shop.getTitle().toString());
        assertEquals("Зателефонувати", shown(info.textPhone).getText().toString());
        assertEquals("Перейти на сайт", shown(info.textSite).getText().toString());
        // The concern has three shops in all, though only two are in Kyiv.
        assertEquals("Усі заклади мережі (3)", shown(info.textMapShops).getText().toString());
        // Shop 1 is followed, so the follow button starts out selected; one click unfollows it,
        // and the server list becomes empty.
        assertTrue(info.btnFollow.isSelected());
        info.btnFollow.performClick();
        await("unfollowed", () -> !info.btnFollow.isSelected());
        assertEquals(Arrays.asList(), followedShops());

        // The shop page's result code and intent are delivered to the main activity by hand, and
        // the catalogue row must then read Стежити again.
        shadowOf(main).receiveResult(started.intent, shadowOf(shop).getResultCode(), shadowOf(shop).getResultIntent());
        idle();
        concern = row(list, 0);
        assertEquals("Стежити", ((Button) concern.layoutContent.getChildAt(0).findViewById(R.id.btn_follow)).getText().toString());
    }

    @Test
    public void shopPageRoutesThroughTheChosenMapAppAndShowsTheShopOnTheMap() {
        signIn(OLENA);
        System.setProperty("stub.location", "50.45,30.52");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers one handler activity for each of two URI schemes, each named after its scheme
        // with dots turned into underscores, so the chooser lists exactly two apps.
        for (String scheme : new String[]{"google.navigation", "yandexmaps"}) {
            ComponentName app = new ComponentName("maps." + scheme.replace('.', '_'), "maps.Route");
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(scheme);
            packages.addActivityIfNotPresent(app);
            packages.addIntentFilterForActivity(app, filter);
        }
        ConcernShopActivity shop = openShop(shopIntent(4));
        FragmentShopInfoBinding info = shopInfo(shop);
        ShopFragment page = fragment(shop, ShopFragment.class);

        // The direction row opens the MapAppChooser dialog as a child fragment of the shop page;
        // child 1 is the second app, whose route uses the yandexmaps scheme.
        info.openDirectionLayout.performClick();
        idle();
        MapAppChooser chooser = (MapAppChooser) page.getChildFragmentManager().findFragmentByTag("MapAppChooser");
        ViewGroup apps = chooser.getDialog().findViewById(R.id.apps_layout);
        assertEquals(2, apps.getChildCount());
        apps.getChildAt(1).performClick();
        // No location permission yet: asked for (100), then the answer reaches the page.
        assertEquals(100, shadowOf(shop).getLastRequestedPermission().requestCode);
        // The request is answered by calling onRequestPermissionsResult directly, with request
        // code 100 and both permissions granted, after the application has been given them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shop.onRequestPermissionsResult(100, shadowOf(shop).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The route runs from the stub.location coordinates 50.45,30.52, printed with six
        // decimals, to shop 4's coordinates.
        assertEquals("yandexmaps://maps.yandex.ru/?rtext=50.450000,30.520000~50.501000,30.498000",
                shadowOf(shop).getNextStartedActivity().getDataString());

        // Tapping the address starts MapActivity for a result, with shop id 4 and its concern id
        // 2.
        info.textAddress.performClick();
        Intent map = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(4, map.getIntExtra("shopID", 0));
        assertEquals(2, map.getIntExtra("concernID", 0));
    }

    @Test
    public void shortcutAndShopLinkOpenTheShop() {
        signIn(OLENA);
        // Installing the shortcut sends a broadcast; the last INSTALL_SHORTCUT broadcast is kept,
        // and its shortcut intent must reopen shop 4.
        shopInfo(openShop(shopIntent(4))).installShortcutLayout.performClick();
        idle();
        Intent broadcast = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) broadcast = sent;
        }
        assertEquals("Піца Майстер на Оболоні", broadcast.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = broadcast.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(4, shopInfo(openShop(shortcut)).getShop().getId());

        // A view link with shopId=4 in its query opens the same page; it reaches the activity
        // through its class name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/shop?shopId=4"))
                .setClassName(RuntimeEnvironment.getApplication(), ConcernShopActivity.class.getName());
        ConcernShopActivity linked = openShop(link);
        idle();
        // The page is shown whole, with no extras to read the row position from.
        assertEquals("Піцерія з терасою.", shopInfo(linked).textDescription.getText().toString());
    }

    @Test
    public void permanentOfferIsBoughtForBonusesThroughTheQrCode() {
        signIn(OLENA);
        FragmentShopInfoBinding info = shopInfo(openShop(shopIntent(1)));
        // Each child of layoutPermanentOffers is a container whose first child holds an offer's
        // binding; shop 1 has two offers.
        await("offers", () -> info.layoutPermanentOffers.getChildCount() == 2);
        ItemPermanentOfferBinding espresso = DataBindingUtil.getBinding(
                ((ViewGroup) info.layoutPermanentOffers.getChildAt(0)).getChildAt(0));
        assertEquals("Еспресо", espresso.textName.getText().toString());
        // The buy button shows the bonus price, 20 for the espresso; tapping it starts the QR code
        // screen, which is read from the application's started activities.
        assertTrue(espresso.btnBuy.getText().toString().contains("20"));
        espresso.btnBuy.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QrCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void concernPageFromItsNoticeShowsInfoShopsAndOffers() {
        signIn(OLENA);
        // A notice gives the concern id as a string extra; the title turns into the concern name
        // once the concern has loaded.
        Intent notice = new Intent(RuntimeEnvironment.getApplication(), ConcernShopActivity.class).putExtra("concern_id", "1");
        ConcernShopActivity concern = Robolectric.buildActivity(ConcernShopActivity.class, notice).setup().get();
        await("concern", () -> "Кавова Гавань".equals(String.valueOf(concern.getTitle())));
        FragmentConcernInfoBinding info = DataBindingUtil.getBinding(fragment(concern, ConcernFragment.class).getView());
        assertEquals("info@kava.example", info.emailText.getText().toString());
        TabLayout tabs = concern.findViewById(R.id.tab_layout);
        // The concern page has two tabs; the info and offers fragments are each found by type.
        assertEquals(2, tabs.getTabCount());
        FragmentPromoObjectsBinding offers = DataBindingUtil.getBinding(fragment(concern, PromoObjectsFragment.class).getView());
        await("concern offers", () -> offers.poRecyclerView.getAdapter().getItemCount() > 0);

        // All three shops of the concern are listed; a tap opens the shop page.
        ViewAddressAccordionBinding shops = DataBindingUtil.getBinding(info.addressAccordion.getChildAt(0));
        await("concern shops", () -> shops.contentLayout.getChildCount() == 3);
        // The accordion title unfolds the list; the third entry is shop 3, opened with type 1.
        shops.addressesTitleLayout.performClick();
        shops.contentLayout.getChildAt(2).performClick();
        Intent next = shadowOf(concern).getNextStartedActivity();
        assertEquals(ConcernShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("id", 0));
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
