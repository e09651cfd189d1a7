/*
 * Exercises the map screen in its three uses: the nearby-promos page of the main container, a
 * concern's shops opened from the shops catalogue, and a single shop opened through a MapActivity
 * intent. The helpers read the GoogleMap from the fragment's bound MapView and fire a marker tap
 * straight into the listener the map stores. They also read the cards the fragment shows in its
 * ViewPager for the tapped marker. Each test then follows a card click to the activity it starts,
 * and the first two grant location to check that my-location is turned on.
 */
package ua.com.obribex.obribex.ui.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.data.model.DetailShop;
import ua.com.obribex.obribex.data.model.MapPromoObject;
import ua.com.obribex.obribex.databinding.FragmentMapBinding;
import ua.com.obribex.obribex.databinding.FragmentShopsBinding;
import ua.com.obribex.obribex.databinding.ItemConcernBinding;
import ua.com.obribex.obribex.ui.concern.ConcernShopActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.main.MainContainerPagerAdapter;
import ua.com.obribex.obribex.ui.po.detail.PoDetailActivity;
import ua.com.obribex.obribex.ui.shops.ShopsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map of promos (main page 1), of a concern and of a shop (MapActivity). */
public class MapTest extends AppTest {

    /**
     * Returns the map only if getMapAsync calls back before it returns; otherwise the array
     * element is still null. Callers read markers from the result straight away, so they rely on
     * that immediate callback.
     */
    private static GoogleMap map(MapFragment fragment) {
        GoogleMap[] map = new GoogleMap[1];
        ((FragmentMapBinding) fragment.getBinding()).mapView.getMapAsync(m -> map[0] = m);
        return map[0];
    }

    private static FragmentMapBinding views(MapFragment fragment) {
        return (FragmentMapBinding) fragment.getBinding();
    }

    /** A tap on a marker, as the map hands it to its listener. */
    private static void tap(GoogleMap map, Marker marker) {
        ((GoogleMap.OnMarkerClickListener) ReflectionHelpers.getField(map, "markerClickListener")).onMarkerClick(marker);
        // idle lets the fragment finish its reaction to the tap, such as filling the card pager,
        // before the test reads it.
        idle();
    }

    private static ViewPager cards(MapFragment fragment) {
        return views(fragment).viewPager;
    }

    /**
     * Returns the model behind a card. The tests cast it to MapPromoObject on the promo page and
     * to DetailShop on a concern or shop map.
     */
    private static Object card(MapFragment fragment, int position) {
        return ((MapPageAdapter) cards(fragment).getAdapter()).getItem(position);
    }

    /** Location asked for (100) through the activity and granted: the answer must reach the map. */
    private static void grantLocation(Activity activity, MapFragment fragment) {
        // The button asks for location through the host activity, whose shadow records the
        // request; 100 is the request code the fragment is expected to use.
        views(fragment).myLocationEnableButton.performClick();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Robolectric does not answer a permission request on its own, so the result is delivered
        // by hand, with the same code, the permissions just recorded and both granted. The grant
        // on the application shadow comes first so that a later permission check also passes.
        activity.onRequestPermissionsResult(100, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
    }

    /**
     * In MapActivity the map fragment sits in the container layout instead of a pager.
     */
    private static MapFragment mapOf(MapActivity activity) {
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_layout);
    }

    @Test
    public void promoMapPageShowsMarkersCardsRubricsAndMyLocation() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(MainContainerPagerAdapter.PAGE_NEARBY_MAP).select();
        ViewPager pager = main.findViewById(R.id.main_container_view_pager);
        MapFragment page = (MapFragment) ((MainContainerPagerAdapter) pager.getAdapter())
                .getItem(MainContainerPagerAdapter.PAGE_NEARBY_MAP);
        // Right after its tab is selected the map page may still have no view, so the test waits
        // for one before reading the map.
        await("page", () -> page.getView() != null);
        GoogleMap map = map(page);
        await("promo markers", () -> !map.getMarkers().isEmpty());
        // Kyiv's promos sit at 8 places (shops sharing a place share a marker).
        assertEquals(8, map.getMarkers().size());

        Marker marker = map.getMarkers().get(0);
        tap(map, marker);
        // A tap shows one card per entry grouped under that marker, so the card count equals the
        // size of the marker's list in getMarkerMap.
        assertEquals(page.getMarkerMap().get(marker).size(), cards(page).getAdapter().getCount());
        MapPromoObject promo = (MapPromoObject) card(page, 0);
        // Clicking the first card starts the detail screen for result, with the promo's id under
        // DATA.
        cards(page).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((int) promo.getId(), detail.getIntExtra("DATA", 0));

        // Rubric "food" (after "all"): promos 1 and 2 at the places of shops 1-4.
        RecyclerView rubrics = views(page).rubricsRecyclerView;
        await("rubrics", () -> rubrics.getChildCount() > 1);
        // Selecting a rubric replaces the markers on the same map object, so the map read earlier
        // sees the new count.
        rubrics.getChildAt(1).performClick();
        await("rubric markers", () -> map.getMarkers().size() == 4);

        // The main activity is passed because the permission request goes through the host
        // activity, not through the page.
        grantLocation(main, page);
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void concernMapFromTheCatalogueShowsItsShopsAndMyLocation() {
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        idle();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(MainContainerPagerAdapter.PAGE_SHOPS).select();
        ViewPager pager = main.findViewById(R.id.main_container_view_pager);
        ShopsFragment shops = (ShopsFragment) ((MainContainerPagerAdapter) pager.getAdapter())
                .getItem(MainContainerPagerAdapter.PAGE_SHOPS);
        RecyclerView list = ((FragmentShopsBinding) shops.getBinding()).shopsRecyclerView.getRecyclerView();
        await("catalogue", () -> list.getChildCount() > 0);
        // The open-map button of the first concern row starts MapActivity for result. That intent
        // is replayed to build the map activity, so the extras the catalogue puts in it are what
        // reach the map.
        shown(((ItemConcernBinding) DataBindingUtil.getBinding(list.getChildAt(0))).openMap).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;

        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        MapFragment fragment = mapOf(activity);
        GoogleMap map = map(fragment);
        // Concern 1 has three shops, one of them in Lviv.
        await("shop markers", () -> map.getMarkers().size() == 3);
        // The activity title is built from the concern's name.
        assertEquals("Заклади мережі Кавова Гавань", activity.getTitle().toString());
        tap(map, map.getMarkers().get(0));
        DetailShop shop = (DetailShop) card(fragment, 0);
        cards(fragment).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ConcernShopActivity.class.getName(), next.getComponent().getClassName());
        // A shop card opens the concern shop screen with that shop's id under "id".
        assertEquals(shop.getId(), next.getIntExtra("id", 0));

        grantLocation(activity, fragment);
        assertTrue(map.isMyLocationEnabled());
    }

    @Test
    public void shopMapOpensWithThatShopsCard() {
        signIn(OLENA);
        // The extras name one shop, its concern and whether it is pinned. With them the map shows
        // all three of the concern's shops, yet only this shop's card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("shopID", 2).putExtra("shopName", "Кавова Гавань на Подолі")
                .putExtra("concernID", 1).putExtra("shopIsNotPinned", false);
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        MapFragment fragment = mapOf(activity);
        await("shop markers", () -> map(fragment).getMarkers().size() == 3);
        // The extra idle after the markers appear lets the shop's card be selected before the
        // adapter count is read.
        idle();
        assertEquals(1, cards(fragment).getAdapter().getCount());
        assertEquals(2, ((DetailShop) card(fragment, 0)).getId());
        // Its close button deselects it.
        cards(fragment).getChildAt(0).findViewById(R.id.action_close).performClick();
        idle();
        // The close button empties the card adapter; the pager itself stays.
        assertEquals(0, cards(fragment).getAdapter().getCount());
    }
}
