/*
 * Drives the app from its launcher through Robolectric: it builds the first screen, then keeps
 * building whichever screen the current one started until a screen starts nothing. It finally
 * prints that screen's title and the texts of its visible views.
 */
package ua.com.obribex.obribex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import ua.com.obribex.obribex.ui.signup.SignUpActivity;
import ua.com.obribex.stub.server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (left out of the test run): boots the app from the manifest against the stand-in
 * backend, opens the launcher, follows the screens it opens by itself and prints what the last one shows.
 */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + BackendServer.baseUrl());
        // setup runs create, start and resume; idle then runs work posted to the main looper so
        // any screen start is recorded.
        Activity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        Intent next;
        // Only the first intent each screen started is followed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println(activity.getClass().getSimpleName() + " opened " + next.getComponent().getShortClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(screen, next).setup().get();
            idle();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the printout is flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
