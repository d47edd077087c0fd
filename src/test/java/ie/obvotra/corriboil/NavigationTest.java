/*
 * Tests the side menu and the toolbar's Sign In and Sign Out, with and without a session. The
 * drawer is opened through the toolbar's navigation button and stepped frame by frame until it is
 * open. Each menu entry is then checked for its visibility, and every visible entry is clicked to
 * check which screen it starts. The entry for the current screen is the one whose highlight child
 * is visible. One test signs in and cycles the activity through its lifecycle to see the menu
 * update. The other signs out, then checks that the session and the saved login are both gone.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ie.obvotra.corriboil.Activities.ContactActivity;
import ie.obvotra.corriboil.Activities.LocationsActivity;
import ie.obvotra.corriboil.Activities.LoginRegisterActivity;
import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Activities.OrderOilPage1Activity;
import ie.obvotra.corriboil.Activities.QRCodeActivity;
import ie.obvotra.corriboil.Activities.TagsActivity;
import ie.obvotra.corriboil.Activities.TransactionsActivity;
import ie.obvotra.corriboil.Controllers.AppState;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The side menu and the toolbar's drawer button and Sign In / Sign Out, with and without a session. */
public class NavigationTest extends AppTestCase {

    /**
     * Each pair of arrays is parallel: PUBLIC[i] must start PUBLIC_SCREENS[i], and MEMBER[i] must
     * start MEMBER_SCREENS[i].
     */
    private static final int[] PUBLIC = {R.id.btnSidemenuOffers, R.id.btnSidemenuOrderOil, R.id.btnSidemenuLocations, R.id.btnSidemenuContact};
    private static final Class<?>[] PUBLIC_SCREENS = {OffersActivity.class, OrderOilPage1Activity.class, LocationsActivity.class, ContactActivity.class};
    private static final int[] MEMBER = {R.id.btnSidemenuQRCode, R.id.btnSidemenuTags, R.id.btnSidemenuTransactions};
    private static final Class<?>[] MEMBER_SCREENS = {QRCodeActivity.class, TagsActivity.class, TransactionsActivity.class};

    @Test
    public void signedOutTheMenuHasThePublicEntriesAndSignInAndFollowsTheSessionOnReturn() {
        // The controller is kept so the same activity can later be paused, stopped and brought
        // back after signing in.
        ActivityController<OffersActivity> controller = Robolectric.buildActivity(OffersActivity.class).setup();
        OffersActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ArrayList<View> navigation = new ArrayList<>();
        // The navigation button has no id, so it is found by the content description the toolbar
        // reports for it.
        toolbar.findViewsWithText(navigation, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigation.get(0).performClick();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // Without stepping the slide, the drawer would not report itself as open.
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        assertEntries(activity, PUBLIC_SCREENS, PUBLIC, View.VISIBLE);
        assertEntries(activity, MEMBER_SCREENS, MEMBER, View.GONE);
        // Only the current screen's entry is highlighted: Offers is, and Contact is not.
        assertTrue(highlighted(activity, R.id.btnSidemenuOffers));
        assertFalse(highlighted(activity, R.id.btnSidemenuContact));

        // Signed out, the menu shows Sign In, not Sign Out.
        assertFalse(toolbar.getMenu().findItem(R.id.menuSignOut).isVisible());
        tap(toolbar, R.id.menuSignIn);
        next(activity, LoginRegisterActivity.class);

        signIn("aoife.kilbride@example.com", "heating123");
        // The menu is only re-read when the activity comes back, so the lifecycle cycle is what
        // makes it follow the new session.
        controller.pause().stop().restart().start().resume();
        assertTrue(toolbar.getMenu().findItem(R.id.menuSignOut).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.menuSignIn).isVisible());
        assertEntries(activity, MEMBER_SCREENS, MEMBER, View.VISIBLE);
    }

    @Test
    public void signedInTheMenuAddsTheMemberEntriesAndSignOutForgetsTheSession() {
        // The session is made before the screen opens, so the member entries are visible from the
        // start.
        signIn("aoife.kilbride@example.com", "heating123");
        ContactActivity activity = open(ContactActivity.class);
        // A login is saved here so the checkForSavedLogin call below shows that signing out also
        // clears it.
        activity.saveLogin("aoife.kilbride@example.com", "heating123");

        assertEntries(activity, MEMBER_SCREENS, MEMBER, View.VISIBLE);
        assertTrue(highlighted(activity, R.id.btnSidemenuContact));
        assertFalse(highlighted(activity, R.id.btnSidemenuOffers));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.menuSignIn).isVisible());
        tap(toolbar, R.id.menuSignOut);
        assertFalse(AppState.isLoggedIn());
        assertFalse(activity.checkForSavedLogin());
        OffersActivity offers = next(activity, OffersActivity.class);
        // The new home screen is started with FLAG_ACTIVITY_CLEAR_TASK, which removes the
        // signed-in screens left beneath it.
        assertNotEquals(0, offers.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(((Toolbar) offers.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSignIn).isVisible());
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms add up to about a second of looper time, with computeScroll moving
        // the drawer one step after each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /** Each entry has the given visibility and, when shown, opens its screen. */
    private void assertEntries(Activity activity, Class<?>[] screens, int[] ids, int visibility) {
        for (int i = 0; i < ids.length; i++) {
            View entry = activity.findViewById(ids[i]);
            assertEquals(visibility, entry.getVisibility());
            // Hidden entries are only checked for visibility, since clicking them is not part of
            // the check.
            if (visibility == View.VISIBLE) {
                entry.performClick();
                // getNextStartedActivity removes what it returns, so each click is checked against
                // its own started screen.
                assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    private static boolean highlighted(Activity activity, int id) {
        // Each menu entry holds a child view with the highlight id, and its visibility marks the
        // current screen.
        return activity.findViewById(id).findViewById(R.id.highlight).getVisibility() == View.VISIBLE;
    }
}
