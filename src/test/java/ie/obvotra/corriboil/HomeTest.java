/*
 * Tests the home screen in three states: signed out, signed in, and started from a saved sign-in.
 * Each case opens the screen and waits for the offers list to reach its expected child count. It
 * then checks each child's class in order, the balance panel's visibility, and the texts inside
 * the children. The signed-out list has 9 children, beginning with the deli panel. The signed-in
 * list has 13, beginning with the QR code view and including the redeemable rewards. Signing out
 * restarts the screen, and its list returns to 9.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Components.*;
import ie.obvotra.corriboil.Controllers.AppState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home screen (OffersActivity), signed out and signed in. */
public class HomeTest extends AppTestCase {

    /**
     * One account is used for both the direct sign-in and the saved one, so the same points
     * balance appears in both tests.
     */
    private static final String EMAIL = "aoife.kilbride@example.com";

    @Test
    public void signedOutShowsTheDeliPanelAndEachOfferInItsComponent() {
        // The launcher intent is limited to the app's own package and must resolve to the home
        // screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(OffersActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        OffersActivity home = open(OffersActivity.class);
        LinearLayout offers = home.findViewById(R.id.llOffers);
        // The list fills after the screen is set up, so the checks below wait for all 9 children.
        waitFor(() -> offers.getChildCount() == 9);

        // The deli panel comes first, followed by eight offer views in this exact order, with
        // OfferDiscount appearing twice.
        Class<?>[] expected = {PanelDeli.class, OfferBuyXGetOneFree.class, OfferDiscount.class,
                OfferDiscount.class, OfferDualPrice.class, OfferFixedDiscountBuyMultiple.class,
                OfferFreeProduct.class, OfferImage.class, OfferUnknown.class};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], offers.getChildAt(i).getClass());
        }
        assertEquals(View.GONE, home.findViewById(R.id.llBalance).getVisibility());
        // Child 7 is the OfferImage view; its icon only counts as loaded once a BitmapDrawable has
        // been set on it.
        ImageView image = offers.getChildAt(7).findViewById(R.id.imgIcon);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

        // Tapping the deli panel's icon opens the deli URL in a view intent rather than another
        // screen in the app.
        tap(offers.getChildAt(0), R.id.imgIcon);
        Intent deli = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, deli.getAction());
        assertEquals(home.getString(R.string.deliURL), deli.getDataString());
    }

    @Test
    public void signedInShowsTheQrCodeBalanceOffersAndRewardsAndSignOutDropsThePoints() {
        // The session exists before the screen is opened, so its first load is already the
        // signed-in one.
        signIn(EMAIL, "heating123");
        OffersActivity home = open(OffersActivity.class);
        LinearLayout offers = home.findViewById(R.id.llOffers);
        // 13 children means the QR code view, 9 offer views and 3 rewards; the QR text is checked
        // too, since it may fill after the list.
        waitFor(() -> offers.getChildCount() == 13 && text(home, R.id.code).length() > 0);

        assertTrue(offers.getChildAt(0) instanceof QrCodeView);
        assertEquals("700100200", text(home, R.id.code));
        assertEquals("250 pts", text(home, R.id.txtPoints));
        // 250 points are shown as €2.50, so here each point is worth one cent.
        assertEquals("\u20AC2.50", text(home, R.id.txtPointsValue));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llBalance).getVisibility());

        StringBuilder rewards = new StringBuilder();
        int offerViews = 0;
        // Index 0 is the QR code, so the loop starts at 1. Each remaining view is either a reward,
        // which adds its title and percentage, or an offer, which is counted.
        for (int i = 1; i < offers.getChildCount(); i++) {
            View view = offers.getChildAt(i);
            if (view instanceof OfferRedeemable) {
                rewards.append(((TextView) view.findViewById(R.id.txtTitle)).getText()).append(' ')
                        .append(((TextView) view.findViewById(R.id.txtPointsPercent)).getText()).append(';');
            } else {
                offerViews++;
            }
        }
        assertEquals(9, offerViews);
        assertEquals("Free hot drink 100%;Free premium car wash 50%;20 euro off a heating oil order 17%;",
                rewards.toString());

        // Sign Out is an item on the toolbar's menu; tapping it starts a new home screen, which
        // next() returns.
        tap(home.findViewById(R.id.toolbar), R.id.menuSignOut);
        LinearLayout signedOut = next(home, OffersActivity.class).findViewById(R.id.llOffers);
        waitFor(() -> signedOut.getChildCount() == 9);
        // Children 2 and 3 are the two OfferDiscount views; with no points, their percentage reads
        // 0%.
        assertEquals("0%", text(signedOut.getChildAt(2), R.id.txtPointsPercent));
        assertEquals("0%", text(signedOut.getChildAt(3), R.id.txtPointsPercent));
    }

    @Test
    public void aSavedSignInSignsInOnStartAndOneThatFailsShowsThePublicOffers() {
        // Nothing is signed in here: the session comes only from the saved email and password.
        OffersActivity home = start("heating123");
        LinearLayout signedIn = home.findViewById(R.id.llOffers);
        waitFor(() -> signedIn.getChildCount() == 13);
        assertTrue(AppState.isLoggedIn());
        assertTrue(signedIn.getChildAt(0) instanceof QrCodeView);
        assertEquals("250 pts", text(home, R.id.txtPoints));

        // Logging out first makes the second start depend on its own saved sign-in alone.
        AppState.logout();
        OffersActivity failed = start("wrong-password");
        // A saved password the server refuses produces this toast, and the public offers are shown
        // instead.
        assertEquals("Invalid login details saved", waitForToast());
        LinearLayout offers = failed.findViewById(R.id.llOffers);
        waitFor(() -> offers.getChildCount() == 9);
        assertFalse(AppState.isLoggedIn());
        assertTrue(offers.getChildAt(0) instanceof PanelDeli);
        assertEquals(View.GONE, failed.findViewById(R.id.llBalance).getVisibility());
    }

    /** Starts the home screen with a sign-in saved on an earlier run. */
    private static OffersActivity start(String savedPassword) {
        // The activity is only created at this point, so the login is saved before start,
        // postCreate and resume, which is where it is checked.
        ActivityController<OffersActivity> controller = Robolectric.buildActivity(OffersActivity.class).create();
        controller.get().saveLogin(EMAIL, savedPassword);
        return controller.start().postCreate(null).resume().visible().get();
    }
}
