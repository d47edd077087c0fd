/*
 * Checks the helpers directly, without a server. The handler's two hooks copy their arguments into
 * result, so each direct call to onSuccess or onFailure can be read back. Further tests cover the
 * date round trip, euro formatting, image address checks, a record that has no offer type, and the
 * saved sign-in kept in shared preferences.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.Controllers.OffersHelper;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the screens rest on: how answers are parsed, the error text, dates, currency, images
 * and the saved sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllersTest {

    /**
     * Slot 0 holds the object, 1 the array, 2 the raw body and 3 the failure message. A call keeps
     * the slots it does not write, so each assert reads only slots that the last call set.
     */
    private final Object[] result = new Object[4];

    private final APIClientResponseHandler handler = new APIClientResponseHandler() {
        @Override
        public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
            result[0] = responseObject;
            result[1] = responseArray;
            result[2] = responseString;
        }

        @Override
        public void failure(int statusCode, String message, Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
            result[0] = responseObject;
            result[3] = message;
        }
    };

    @Test
    public void answersAreParsedAsObjectArrayOrBareValue() {
        // JSONTokener.nextValue turns a body that starts with a brace into a JSONObject, so only
        // slot 0 is filled.
        handler.onSuccess(200, null, "{\"first_name\": \"Aoife\"}");
        assertEquals("Aoife", ((JSONObject) result[0]).optString("first_name"));
        assertNull(result[1]);

        handler.onSuccess(200, null, "[{\"DeviceReference\": \"1\"}]");
        assertNull(result[0]);
        assertEquals(1, ((JSONArray) result[1]).length());

        // "250" parses to a number, which is neither an object nor an array, so both slots are
        // null and only the raw string keeps the value.
        handler.onSuccess(200, null, "250");
        assertNull(result[0]);
        assertNull(result[1]);
        assertEquals("250", result[2]);
    }

    @Test
    public void failureCarriesTheServersMessageElseAReadableText() {
        handler.onFailure(401, null, "{\"message\": \"Invalid email or password\"}", null);
        assertEquals("Invalid email or password", result[3]);

        // A null body gives no parsed object, and status 0 picks the could-not-reach text.
        handler.onFailure(0, null, (String) null, new java.io.IOException("refused"));
        assertNull(result[0]);
        assertEquals("Could not reach the server, please try again", result[3]);

        // An HTML body yields no JSON object and so no "message", and status 500 builds "Error
        // 500, please try again".
        handler.onFailure(500, null, "<html>oops</html>", null);
        assertEquals("Error 500, please try again", result[3]);
    }

    @Test
    public void datesRoundTripInTheApisFormat() {
        // Parsed with the yyyy-MM-dd pattern; Calendar months are zero-based, so the month field
        // holds Calendar.FEBRUARY.
        Calendar date = HelperController.stringToCalendar("2026-02-28");
        assertEquals(2026, date.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, date.get(Calendar.MONTH));
        assertEquals("2026-02-28", HelperController.calendarToString(date));
        assertEquals("28/02/2026", HelperController.calendarToString(date, "dd/MM/yyyy"));
        // A day-first string does not fit the default pattern, so the ParseException becomes null.
        assertNull(HelperController.stringToCalendar("28/02/2026"));
    }

    @Test
    public void currencyAndImageAddresses() {
        // The "0.00" pattern always gives two decimals: 2.5 becomes 2.50 and 0 becomes 0.00, each
        // with the euro sign in front.
        assertEquals("\u20AC2.50", HelperController.formatCurrency(2.5));
        assertEquals("\u20AC0.00", HelperController.formatCurrency(0));
        assertTrue(HelperController.validateImageLocation("https://example.com/offer.png"));
        assertFalse(HelperController.validateImageLocation(""));
        // URLUtil.isNetworkUrl is false for null or empty input, so the && stops before the web
        // address matcher. A relative path fails because it has no http or https scheme.
        assertFalse(HelperController.validateImageLocation(null));
        assertFalse(HelperController.validateImageLocation("images/offer.png"));
    }

    @Test
    public void anOfferWithoutATypeIsSkipped() throws JSONException {
        // create() alone is enough here, since the activity is only needed as the context for a
        // component.
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).create().get();
        try {
            // Without "RewardID" the reward branch is skipped, and getString throws a
            // JSONException for the missing "OfferType" before any component is built.
            OffersHelper.getOfferView(activity, new JSONObject("{\"OfferText\": \"No type\"}"));
            fail("A record without OfferType has no component");
        } catch (JSONException e) {
            // insertOffers skips the record
        }
    }

    @Test
    public void aSavedSignInIsPostedBack() {
        // Robolectric starts each test with empty shared preferences, so there is no saved sign-in
        // yet.
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).create().get();
        assertFalse(activity.checkForSavedLogin());

        activity.saveLogin("aoife.kilbride@example.com", "heating123");

        assertTrue(activity.checkForSavedLogin());
        // RequestParams.toString lists the pairs as key=value, and contains checks each pair
        // whatever their order.
        String params = activity.getSavedLoginParams().toString();
        assertTrue(params.contains("email=aoife.kilbride@example.com"));
        assertTrue(params.contains("password=heating123"));
    }
}
