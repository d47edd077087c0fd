/*
 * Drives ContactActivity against the ApiServer. First it taps send on an incomplete form, then on
 * a complete one, and checks the toast, the cleared fields and what the server stored. Last, it
 * checks that the phone, email and three social links each start a view intent with the expected
 * address.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ie.obvotra.corriboil.Activities.ContactActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The contact form, sent to the stand-in, and the phone, email and social links. */
public class ContactTest extends AppTestCase {

    @Test
    public void aCompleteFormIsSentAndTheLinksOpen() throws Exception {
        ContactActivity activity = open(ContactActivity.class);
        View screen = activity.getWindow().getDecorView();
        type(activity, R.id.txtName, "Aoife Kilbride");
        type(activity, R.id.txtEmail, "aoife.kilbride@example.com");
        tap(screen, R.id.btnSend);
        // This is read at once, without waitFor, so the refusal must come from the tap itself,
        // before any request is made.
        assertEquals("Please fill out all fields", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.txtMessage, "When is the next delivery to Knockduff?");
        tap(screen, R.id.btnSend);
        // Waits for the exact text, because the refusal toast stays the latest one until the
        // answer arrives.
        waitFor(() -> "Email sent".equals(ShadowToast.getTextOfLatestToast()));
        // Joining the three fields checks in one assert that all of them were cleared.
        assertEquals("", text(activity, R.id.txtName) + text(activity, R.id.txtEmail) + text(activity, R.id.txtMessage));
        // Exactly one stored message also shows that the first, incomplete tap sent nothing.
        assertEquals(1, server.data.getJSONArray("messages").length());
        JSONObject message = server.data.getJSONArray("messages").getJSONObject(0);
        assertEquals("Aoife Kilbride", message.getString("name"));
        assertEquals("aoife.kilbride@example.com", message.getString("email"));
        assertEquals("When is the next delivery to Knockduff?", message.getString("message"));

        assertOpens(activity, R.id.txtContactPhone, "tel:0901234567");
        assertOpens(activity, R.id.txtContactEmail, "mailto:info@example.com");
        assertOpens(activity, R.id.btnTwitter, activity.getString(R.string.twitterURL));
        assertOpens(activity, R.id.btnFacebook, activity.getString(R.string.facebookURL));
        assertOpens(activity, R.id.btnInstagram, activity.getString(R.string.instagramURL));
    }

    /**
     * Taps the view, then takes the next started intent. Each link must be an ACTION_VIEW intent
     * whose data string is the full address.
     */
    private static void assertOpens(ContactActivity activity, int id, String address) {
        tap(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }
}
