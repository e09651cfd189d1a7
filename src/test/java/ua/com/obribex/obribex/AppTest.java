package ua.com.obribex.obribex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import ua.com.obribex.obribex.data.local.DataManager;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the real ObribexApplication from the manifest, on a host with a network, talking to the
 * stand-in backend (started once, reset before each test) through the base-URL setting. The device speaks Ukrainian.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "uk")
public abstract class AppTest {

    public static final String OLENA = "token-olena";
    public static final String ANDRIY = "token-andriy";

    static {
        System.setProperty("obribex.base_url", BackendServer.start());
    }

    @Before
    public void setUpHost() {
        BackendServer.reset();
        // Robolectric's default networks have no type name; NetworkUtil reads it.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    protected static DataManager dataManager() {
        return ObribexApplication.getAppComponent().getDataManager();
    }

    /** A stored session of a seeded account: token in the prefs and its profile saved, as the launcher leaves them. */
    protected static void signIn(String token) {
        dataManager().getConsumerPrefs().setFirstStart(false);
        dataManager().getConsumerPrefs().setAuthToken(token);
        dataManager().saveProfile(dataManager().getRestService().getProfile().toBlocking().first());
    }

    /** Olena's main screen, a feed menu item pressed, and the screen it starts, set up. */
    protected static <T extends Activity> ActivityController<T> openFromFeedMenu(int menuItem, Class<T> screen) {
        signIn(OLENA);
        return openFromFeedMenu(Robolectric.buildActivity(MainContainerActivity.class).setup(), menuItem, screen);
    }

    /** The main screen's feed menu item pressed, and the screen it starts, set up. */
    protected static <T extends Activity> ActivityController<T> openFromFeedMenu(
            ActivityController<MainContainerActivity> mainController, int menuItem, Class<T> screen) {
        MainContainerActivity main = mainController.get();
        idle();
        shadowOf(main).clickMenuItem(menuItem);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** The view as a user finds it: it and all its ancestors visible, with a height after layout. */
    protected static <T extends View> T shown(T view) {
        assertTrue(view + " is not shown", view.isShown() && view.getHeight() > 0);
        return view;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: Retrofit answers arrive on Rx's io threads. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }
}
