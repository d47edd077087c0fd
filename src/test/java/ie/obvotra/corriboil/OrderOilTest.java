/*
 * Tests ordering oil across five pages. Page 1 chooses a county, a site, a fuel type and a
 * quantity. Page 2 takes the delivery details, refusing one missing field at a time. Page 3 takes
 * the card, and page 4 loads the 3-D Secure page and sends the issuer's answer. Page 5 shows the
 * placed order. Each page is reached through next() from the intent the page before started, and
 * the order the server stores is checked directly in its data. A second test signs in first and
 * checks the delivery form is pre-filled, and that an edit survives the page stopping and
 * restarting.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import ie.obvotra.corriboil.Activities.OrderOilPage1Activity;
import ie.obvotra.corriboil.Activities.OrderOilPage2Activity;
import ie.obvotra.corriboil.Activities.OrderOilPage3Activity;
import ie.obvotra.corriboil.Activities.OrderOilPage4Activity;
import ie.obvotra.corriboil.Activities.OrderOilPage5Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

/** An oil order through its five pages: the choice, delivery, card, 3-D Secure and the placed order. */
public class OrderOilTest extends AppTestCase {

    @Test
    public void anOrderIsChosenDeliveredPaidAndPlaced() throws Exception {
        // The quantity is left unpicked here so the first Continue is refused.
        OrderOilPage1Activity page1 = chooseKerosene();
        tap(page1, R.id.btnContinue);
        assertEquals("Please enter all fields", ShadowToast.getTextOfLatestToast());
        // A refused Continue starts no activity, so no intent is queued.
        assertNull(shadowOf(page1).getNextStartedActivity());
        // Position 2 is the 900 L choice that page 5 shows later, priced at €945.50.
        pick(page1, R.id.lstFuelQuanties, 2);
        assertEquals("\u20AC945.50", text(page1, R.id.txtTotal));
        tap(page1, R.id.btnContinue);

        // Page 2 names each missing field in turn; billing is asked for only when unticked.
        OrderOilPage2Activity page2 = next(page1, OrderOilPage2Activity.class);
        // Each refused Continue shows only the first problem, in a fixed order: terms, delivery
        // name, delivery address, billing (only when unticked), date, phone, email.
        refused(page2, "You must accept the terms and conditions. ");
        tap(page2, R.id.chkReadTermsAndConditions);
        refused(page2, "Please enter your delivery name. ");
        type(page2, R.id.txtDeliveryFirstName, "Aoife");
        type(page2, R.id.txtDeliveryLastName, "Kilbride");
        refused(page2, "Please enter a full delivery address. ");
        type(page2, R.id.txtDeliveryAddress1, "12 Bog Lane");
        type(page2, R.id.txtDeliveryAddress2, "Knockduff");
        // This tap unticks the billing box, so billing details are asked for next.
        tap(page2, R.id.chkUseDeliveryAddressForBilling);
        refused(page2, "Please enter your billing name. ");
        type(page2, R.id.txtBillingFirstName, "Aoife");
        type(page2, R.id.txtBillingLastName, "Kilbride");
        refused(page2, "Please enter a full billing address. ");
        // Ticking the box again makes billing copy the delivery address, which is why the stored
        // order's billing line is 12 Bog Lane.
        tap(page2, R.id.chkUseDeliveryAddressForBilling);
        refused(page2, "Please select a preferred delivery date. ");
        // Month 2 is March, since DatePicker months are zero-based.
        pickDate(page2.findViewById(R.id.btnPreferredDeliveryDate), 2030, 2, 2);
        refused(page2, "Missing phone number. ");
        type(page2, R.id.txtPhone, "087 555 0123");
        refused(page2, "Missing email address. ");
        type(page2, R.id.txtEmail, "aoife.kilbride@example.com");
        tap(page2, R.id.btnContinue);

        // Page 3 needs every card field; the stand-in answers with its 3-D Secure page.
        OrderOilPage3Activity page3 = next(page2, OrderOilPage3Activity.class);
        type(page3, R.id.txtCardFirstName, "Aoife");
        type(page3, R.id.txtCardLastName, "Kilbride");
        type(page3, R.id.txtCardNumber, "4263970000005262");
        type(page3, R.id.txtCardExpiryMonth, "12");
        type(page3, R.id.txtCardExpiryYear, "30");
        // With the CVV still empty, the card is refused.
        refused(page3, "Please enter your full card details");
        type(page3, R.id.txtCardCVV, "123");
        tap(page3, R.id.btnContinue);
        // peekNextStartedActivity leaves the intent in place, so next() can still take it.
        waitFor(() -> shadowOf(page3).peekNextStartedActivity() != null);
        OrderOilPage4Activity page4 = next(page3, OrderOilPage4Activity.class);
        // Page 4 receives the 3-D Secure URL as an extra and must load that same URL in its
        // WebView.
        String url = page4.getIntent().getStringExtra("realex_url");
        assertTrue(url, url.startsWith("http://localhost:8080/3ds/"));
        assertEquals(url, shadowOf((WebView) page4.findViewById(R.id.webView)).getLastLoadedUrl());

        // The issuer's answer: refused unless authenticated, then the order is placed.
        String md = Uri.parse(url).getLastPathSegment();
        // The md value is the URL's last path segment, and it is sent back with each answer.
        page4.sendThreeDSecureData("not-authenticated", md);
        waitFor(() -> ShadowToast.showedToast("Your card could not be authenticated. No payment was taken."));
        // A failed authentication stores no order.
        assertEquals(0, server.data.getJSONArray("orders").length());
        // Only this answer places the order; the same md is reused after the failed attempt.
        page4.sendThreeDSecureData(ApiServer.AUTHENTICATED_PARES, md);
        waitFor(() -> shadowOf(page4).peekNextStartedActivity() != null);
        JSONObject order = server.data.getJSONArray("orders").getJSONObject(0);
        // A delta of 0 requires the stored total to be exactly 945.50.
        assertEquals(945.50, order.getDouble("total"), 0);
        assertEquals("12 Bog Lane", order.getString("billing_address_1"));

        OrderOilPage5Activity page5 = next(page4, OrderOilPage5Activity.class);
        assertEquals("900L", text(page5, R.id.txtQuantity));
        assertEquals("\u20AC945.50", text(page5, R.id.txtTotal));
        assertEquals("Depot: Knockduff Fuel Depot", text(page5, R.id.txtDepotName));
        assertEquals("Kerosene", text(page5, R.id.txtType));
    }

    @Test
    public void aSignedInUsersDetailsFillTheDeliveryFormAndEditsStayOnReturn() {
        // The session comes before page 1, so page 2 can fill in the member's saved details.
        signIn("aoife.kilbride@example.com", "heating123");

        OrderOilPage1Activity page1 = chooseKerosene();
        pick(page1, R.id.lstFuelQuanties, 1);
        tap(page1, R.id.btnContinue);
        // Page 2 is built through a controller from page 1's intent, so its lifecycle can be
        // driven below.
        ActivityController<OrderOilPage2Activity> controller = Robolectric.buildActivity(
                OrderOilPage2Activity.class, shadowOf(page1).getNextStartedActivity()).setup();
        OrderOilPage2Activity page2 = controller.get();
        // The details arrive after setup, so the checks wait for the email field to be filled.
        waitFor(() -> !text(page2, R.id.txtEmail).isEmpty());
        assertEquals("Aoife", text(page2, R.id.txtDeliveryFirstName));
        assertEquals("Rushfield House", text(page2, R.id.txtDeliveryHouseName));
        assertEquals("12 Bog Lane", text(page2, R.id.txtDeliveryAddress1));
        assertEquals("H00 X1Y2", text(page2, R.id.txtDeliveryPostcode));
        assertEquals("087 555 0123", text(page2, R.id.txtPhone));
        assertEquals("aoife.kilbride@example.com", text(page2, R.id.txtEmail));

        // Back from reading the terms in the browser, the edited name stays.
        type(page2, R.id.txtDeliveryFirstName, "Ann");
        // Pausing and stopping, then restarting and resuming, is what happens when the user comes
        // back from the browser.
        controller.pause().stop().restart().start().resume();
        long back = System.currentTimeMillis() + 1000;
        // About a second of real time passes, so any refill started on return would have run
        // before the name is read.
        waitFor(() -> System.currentTimeMillis() > back);
        assertEquals("Ann", text(page2, R.id.txtDeliveryFirstName));
    }

    /** Page 1 with Galway, its depot and kerosene chosen; the quantity is left to the test. */
    private OrderOilPage1Activity chooseKerosene() {
        OrderOilPage1Activity page1 = open(OrderOilPage1Activity.class);
        Spinner counties = page1.findViewById(R.id.lstCounties);
        // More than one county entry is needed, since position 1 is picked next.
        waitFor(() -> counties.getCount() > 1);
        pick(page1, R.id.lstCounties, 1);
        pick(page1, R.id.lstSites, 1);
        pick(page1, R.id.lstFuelTypes, 1);
        // The chosen fuel type offers three quantities, so positions 1 and 2 both exist.
        assertEquals(3, ((Spinner) page1.findViewById(R.id.lstFuelQuanties)).getCount());
        return page1;
    }

    private void pick(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        // Idling lets the selection listener fill the dependent spinners and the total before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Continuing is refused with the message, and the page stays. */
    private static void refused(Activity page, String message) {
        tap(page, R.id.btnContinue);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The toast must match exactly, and no activity may be started.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

}
