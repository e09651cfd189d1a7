/*
 * Robolectric tests of the launcher flow: the guide handing over to SignUpActivity, a remote
 * minimum version code routing to MinAppVersionActivity, Facebook and VK sign-in of accounts that
 * already exist, and log out. Provider answers are chosen through stub.* system properties, so the
 * @After method clears them and the remote minimum after each test to keep tests independent of
 * order. Helpers build a SignUpActivity, drive it with clicks and delivered results, and then
 * search the intents it started; awaitStarted is also used by SignUpTest.
 */
package ua.com.obribex.obribex.ui.signup;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import ua.com.obribex.obribex.AppTest;
import ua.com.obribex.obribex.R;
import ua.com.obribex.obribex.ui.guide.AppGuideActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.other.MinAppVersionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The guide, the forced update, social sign-in of a known account, log out. */
public class SignInTest extends AppTest {

    @After
    public void clearSettings() {
        System.clearProperty("stub.facebook.account");
        System.clearProperty("stub.vk.account");
        System.clearProperty("stub.firebase.token");
        // Resetting the minimum keeps a value set in one test from blocking launches in the next.
        FirebaseRemoteConfig.getInstance().setValue("app_min_version_code", null);
    }

    @Test
    public void guideEndsOnItsLastPageInSignUp() {
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class).setup().get();
        // A single next press is expected to reach the guide's last page, where the start button
        // is pressed after idle().
        guide.findViewById(R.id.next_button).performClick();
        idle();
        guide.findViewById(R.id.start_button).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // Finishing the guide must also clear the first-start flag.
        assertFalse(dataManager().getConsumerPrefs().isFirstStart());
    }

    @Test
    public void remoteMinimumAboveVersionCodeBlocksTheApp() {
        // 52 blocks and 51 does not, so the launch is blocked only when the minimum is above the
        // version code; with first start still set, the unblocked launch goes to the guide.
        FirebaseRemoteConfig.getInstance().setValue("app_min_version_code", "52");
        assertEquals(MinAppVersionActivity.class.getName(), launch().getComponent().getClassName());
        FirebaseRemoteConfig.getInstance().setValue("app_min_version_code", "51");
        assertEquals(AppGuideActivity.class.getName(), launch().getComponent().getClassName());

        // A minimum fetched after the launcher let Олена's session through blocks her main screen,
        // and her unrated order is not asked about over the blocking screen.
        dataManager().getConsumerPrefs().setFirstStart(false);
        dataManager().getConsumerPrefs().setAuthToken(OLENA);
        // The launcher with a stored token goes straight to the main screen; that intent is kept
        // so the main screen can be built from it after the minimum is raised.
        Intent toMain = awaitStarted(Robolectric.buildActivity(SignUpActivity.class).setup().get(), MainContainerActivity.class);
        FirebaseRemoteConfig.getInstance().setValue("app_min_version_code", "52");
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class, toMain).setup().get();
        assertEquals(MinAppVersionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void knownFacebookAndVkAccountsSignIn() {
        // With first start cleared, the launcher shows the sign-in buttons instead of the guide.
        dataManager().getConsumerPrefs().setFirstStart(false);
        // The stub LoginManager turns the bare id into {"id": "1001"} with token "token-1001";
        // 64206 is its login request code.
        System.setProperty("stub.facebook.account", "1001");
        assertEquals("Олена", signInWith(R.id.fb_image, 64206));
        // The session and stored profiles are dropped so the VK sign-in starts signed out and
        // getProfile() then reads the VK account's profile.
        dataManager().getConsumerPrefs().clearSettings();
        dataManager().getRealm().clearAllProfilesFromRealm();
        System.setProperty("stub.vk.account", "2002");
        assertEquals("Андрій", signInWith(R.id.vk_image, 10485));
    }

    @Test
    public void logoutClearsTheSessionAndOpensSignUp() {
        System.setProperty("stub.firebase.token", "push-1");
        signIn(OLENA);
        MainContainerActivity main = Robolectric.buildActivity(MainContainerActivity.class).setup().get();
        // idle() runs before the logout menu item is clicked.
        idle();
        shadowOf(main).clickMenuItem(R.id.action_logout);
        awaitStarted(main, SignUpActivity.class);
        // Log out must clear both the token and the stored profile.
        assertEquals(null, dataManager().getConsumerPrefs().getAuthToken());
        assertEquals(null, dataManager().getProfile());
    }

    /**
     * Returns the first activity the launcher started after idle(); Robolectric gives null when it
     * started none.
     */
    private static Intent launch() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a network's button on the launcher, answers the provider's screen and waits for the main screen. */
    private static String signInWith(int button, int requestCode) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        activity.findViewById(button).performClick();
        // The button must start the provider for result with the expected request code; answering
        // RESULT_OK with no data lets the stub callback read the account from its system property.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        awaitStarted(activity, MainContainerActivity.class);
        return dataManager().getProfile().getFirstName();
    }

    /** Waits until the activity has started the given screen (the providers' own intents on the way are passed over). */
    static Intent awaitStarted(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] next = new Intent[1];
        await(screen.getSimpleName(), () -> {
            Intent intent;
            // Each check drains the started intents in order, so intents ahead of the screen are
            // discarded and not seen again.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                // Provider intents such as the stub's "stub.action.LOGIN" action intent have no
                // component, so they are checked for null before the class name is compared.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }
}
