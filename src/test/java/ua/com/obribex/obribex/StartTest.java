/*
 * Checks where the launcher screen sends the user. With fresh prefs it opens the guide; with first
 * start cleared and a token stored it opens the main screen and saves the profile the backend
 * returns for that token.
 */
package ua.com.obribex.obribex;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import ua.com.obribex.obribex.ui.guide.AppGuideActivity;
import ua.com.obribex.obribex.ui.main.MainContainerActivity;
import ua.com.obribex.obribex.ui.signup.SignUpActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void firstStartOpensTheGuide() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // Runs pending main-looper work before the started intent is read.
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppGuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedSessionOpensTheMainScreen() {
        dataManager().getConsumerPrefs().setFirstStart(false);
        dataManager().getConsumerPrefs().setAuthToken(OLENA);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // The one-element array carries the intent out of the lambda, which can capture only
        // effectively final locals.
        Intent[] next = new Intent[1];
        await("main screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MainContainerActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored first name shows the profile was fetched for the OLENA token and saved.
        assertEquals("Олена", dataManager().getProfile().getFirstName());
    }
}
