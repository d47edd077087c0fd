/*
 * Base for the app's Robolectric tests. Before each test it clears the session and starts an
 * ApiServer, and after each test it stops that server. Requests go through the real APIClient, but
 * their answers reach the app only when the main looper is idled, so waitFor idles it in a loop
 * until a condition holds. The other helpers open activities, follow started intents, read and set
 * text, tap views and pick dates in a dialog.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.AppState;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/**
 * Starts the API stand-in for each test, signed out, and lets the main looper run until the
 * app has what the stand-in answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected ApiServer server;

    @Before
    public void startServer() {
        // The cookie store is static and shared by every test in the JVM, so clearing it keeps a
        // session from an earlier test out of this one; logout also resets the points to 0.
        AppState.logout();
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls every 5 ms for up to 10 seconds. The condition is checked before each idle, so a
     * condition that is already true returns after one final idle. That last idle also runs work
     * queued by the callback that made the condition true.
     */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("The app did not get its answer in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's own login call, as the sign-in screen makes it. */
    protected void signIn(String email, String password) {
        // The bare handler ignores the answer; only the session cookie set by a successful login
        // matters. A wrong password never sets it, so the wait runs out after 10 seconds.
        APIClient.post("login", new RequestParams("email", email, "password", password), new APIClientResponseHandler());
        waitFor(AppState::isLoggedIn);
    }

    /**
     * setup() takes the activity through create, start and resume, so BaseActivity.onStart has
     * already built the menus.
     */
    protected <T extends Activity> T open(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Opens the screen that the activity started last, checking that it is the expected one. */
    protected <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // next screen that was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        // Building from the same intent carries its extras over, so getArguments on the new screen
        // sees what the old one passed.
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Waits only for some toast to exist, so a toast shown earlier in the same test satisfies it
     * at once.
     */
    protected String waitForToast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The cast also covers buttons and edit fields, since both extend TextView.
     */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Taps the date button and sets the date on the dialog it shows, as a user does. */
    protected static void pickDate(View button, int year, int month, int day) {
        // The idle lets the click show its dialog before it is fetched. As in Calendar, month is
        // zero-based, e.g. 1 for February. The positive button sends the date to the dialog's
        // listener, and the second idle runs whatever that queues.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
