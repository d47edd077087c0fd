/*
 * Drives the reward flow through the real activities. It sets the first account's balance to 450
 * points, signs in and waits for the offers list, then checks that a reward's More info opens a
 * screen only for a reward the balance covers. On the info screen it checks the details, opens and
 * closes the terms panel, and redeems twice. Each redemption of the 200-point reward must lower
 * both the balance shown and the account record held in the server data.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Activities.RewardInfoActivity;
import ie.obvotra.corriboil.Components.OfferRedeemable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A reward's "More info" screen: its details, terms and redeeming it. */
public class RewardTest extends AppTestCase {

    @Test
    public void aCoveredRewardOpensAndIsRedeemedUntilThePointsNoLongerCoverIt() throws Exception {
        // The account object is kept so that the points the server holds can be checked after each
        // redemption, not only the screen.
        JSONObject account = server.data.getJSONArray("accounts").getJSONObject(0);
        account.put("points", 450);
        signIn("aoife.kilbride@example.com", "heating123");
        OffersActivity home = open(OffersActivity.class);
        LinearLayout offers = home.findViewById(R.id.llOffers);
        // The list fills in after loading, and 13 is the number of child views it holds once
        // everything has arrived, so changing what the list shows changes this count.
        waitFor(() -> offers.getChildCount() == 13);

        tap(reward(offers, "Free premium car wash"), R.id.btnMoreInfo);
        // No activity is started for this reward, unlike the hot drink reward below.
        assertNull(shadowOf(home).getNextStartedActivity());

        tap(reward(offers, "Free hot drink"), R.id.btnMoreInfo);
        RewardInfoActivity info = next(home, RewardInfoActivity.class);
        assertEquals("Free hot drink", text(info, R.id.txtTitle2));
        assertEquals("01/01/24", text(info, R.id.dateFrom));
        assertEquals("31/12/30", text(info, R.id.dateTo));
        assertEquals("200", text(info, R.id.pointsRequiredTxt));
        assertEquals("450", text(info, R.id.balanceTxt));
        assertEquals("Any regular hot drink from the deli counter.", text(info, R.id.rewardDetails));

        tap(info, R.id.TandC);
        assertEquals(View.VISIBLE, info.findViewById(R.id.tAndCFrame).getVisibility());
        assertEquals("One per visit. Not exchangeable for cash.", text(info, R.id.tAndCTxt));
        tap(info, R.id.closeBtn);
        assertEquals(View.GONE, info.findViewById(R.id.tAndCFrame).getVisibility());

        View redeem = info.findViewById(R.id.redeemBtn);
        // 450 - 200 = 250, both on screen and in the account, and 250 still covers another 200, so
        // the button stays enabled.
        assertEquals("Successfully redeemed points", redeem(redeem));
        assertEquals("250", text(info, R.id.balanceTxt));
        assertEquals(250, account.getInt("points"));
        assertTrue(redeem.isEnabled());

        // The second redemption leaves 250 - 200 = 50, which no longer covers 200, so the button
        // is disabled.
        assertEquals("Successfully redeemed points", redeem(redeem));
        assertEquals("50", text(info, R.id.balanceTxt));
        assertEquals(50, account.getInt("points"));
        assertFalse(redeem.isEnabled());
    }

    /**
     * Earlier toasts are cleared first, so the text returned belongs to this click.
     */
    private String redeem(View button) {
        ShadowToast.reset();
        button.performClick();
        return waitForToast();
    }

    /**
     * Finds a reward row by its title and skips children that are not OfferRedeemable. Failing
     * with the reward's name makes a missing reward easy to spot.
     */
    private static View reward(LinearLayout offers, String name) {
        for (int i = 0; i < offers.getChildCount(); i++) {
            View view = offers.getChildAt(i);
            if (view instanceof OfferRedeemable
                    && ((TextView) view.findViewById(R.id.txtTitle)).getText().toString().equals(name)) {
                return view;
            }
        }
        throw new AssertionError("No reward " + name);
    }
}
