/*
 * Covers sign-in and the reset email through LoginRegisterActivity and ForgotPasswordActivity,
 * typing into their fields and reading either toasts or the next started activity. An extra
 * account with no tags shows that such a user is sent to LinkTagActivity, while the first account
 * goes to OffersActivity. AppState.logout between the two sign-ins makes the second one start
 * signed out. The saved login is checked both before and after a successful sign-in.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ie.obvotra.corriboil.Activities.*;
import ie.obvotra.corriboil.Controllers.AppState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Signing in and asking for a password reset email. */
public class SignInTest extends AppTestCase {

    private static final String EMAIL = "aoife.kilbride@example.com";

    @Test
    public void signInRefusesEmptyAndWrongDetailsAndGoesOnByTag() throws Exception {
        // This account's tags array is empty, and that decides where its sign-in leads.
        server.data.getJSONArray("accounts").put(new JSONObject().put("email", "niamh@example.com")
                .put("password", "turf456").put("first_name", "Niamh").put("tags", new JSONArray()));
        LoginRegisterActivity login = open(LoginRegisterActivity.class);

        assertEquals("Please enter your email and password", tapSignIn(login, EMAIL, ""));
        assertEquals("Invalid email or password", tapSignIn(login, EMAIL, "heating321"));
        assertFalse(AppState.isLoggedIn());
        // A refused sign-in leaves no login saved.
        assertFalse(login.checkForSavedLogin());

        tapSignIn(login, "niamh@example.com", "turf456");
        assertEquals(LinkTagActivity.class.getName(), startedNext(login));
        AppState.logout();

        tapSignIn(login, EMAIL, "heating123");
        assertEquals(OffersActivity.class.getName(), startedNext(login));
        assertTrue(AppState.isLoggedIn());
        assertTrue(login.checkForSavedLogin());
        // The saved parameters keep the password as typed.
        assertTrue(login.getSavedLoginParams().toString().contains("password=heating123"));

        tap(login, R.id.txtForgotPassword);
        assertEquals(ForgotPasswordActivity.class.getName(), startedNext(login));
    }

    @Test
    public void forgotPasswordRefusesEmptyAndUnknownAddressesAndSendsTheEmail() throws Exception {
        ForgotPasswordActivity forgot = open(ForgotPasswordActivity.class);

        assertEquals("Please enter a valid email address", toastAfterTyping(forgot, ""));
        assertEquals("There is no account with that email address.", toastAfterTyping(forgot, "nobody@example.com"));
        // Neither refused request was recorded.
        assertEquals(0, server.data.getJSONArray("reset_requests").length());

        assertEquals("Email sent", toastAfterTyping(forgot, EMAIL));
        // Once the email is sent, the field is cleared.
        assertEquals("", text(forgot, R.id.txtEmail));
        assertEquals(EMAIL, server.data.getJSONArray("reset_requests").getJSONObject(0).getString("email"));
    }

    /** Types the details, taps Sign In and returns the toast, if any, once the app has its answer. */
    private String tapSignIn(Activity login, String email, String password) {
        ShadowToast.reset();
        type(login, R.id.txtEmail, email);
        type(login, R.id.txtPassword, password);
        tap(login, R.id.btnLogin);
        // A successful sign-in may show no toast, so the wait also ends once an activity has been
        // started. Using peek leaves that intent queued for startedNext to take.
        waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Consumes the next started intent, so each call sees a newer one.
     */
    private static String startedNext(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private String toastAfterTyping(Activity forgot, String email) {
        ShadowToast.reset();
        type(forgot, R.id.txtEmail, email);
        tap(forgot, R.id.btnSendEmail);
        return waitForToast();
    }
}
