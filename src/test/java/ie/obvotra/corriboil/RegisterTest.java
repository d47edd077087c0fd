/*
 * Tests the register tab. It is a ViewFlipper of pages, each checked before the next button moves
 * on. New members fill all three pages, including their address. Members who were registered
 * before enter a tag number on page one and skip straight from page one to page three. Each test
 * reads the new account from the server's data. All form lookups go through the fragment container
 * kept in a field. A refusal is detected by a toast with the page left unchanged.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import ie.obvotra.corriboil.Activities.LoginRegisterActivity;
import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Controllers.AppState;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Register tab: its pages, their checks and the new account, signed in. */
public class RegisterTest extends AppTestCase {

    /**
     * Set by openRegisterTab, which each test calls first.
     */
    private LoginRegisterActivity activity;
    /**
     * Lookups are scoped to this container because the tab button on the activity and page three's
     * submit button share the btnRegister id.
     */
    private View form;

    @Test
    public void aNewMemberFillsThreePagesAndIsSignedInWithTheirAddress() throws Exception {
        openRegisterTab();
        // An empty first page is refused with the generic message.
        assertEquals("Please fill in all fields", refusal(R.id.btnNextPage));
        ((CheckBox) form.findViewById(R.id.checkedNo)).setChecked(true);
        // Name and phone alone are still refused, because the date of birth is also required.
        fillPageOne();
        assertEquals("Please fill in all fields", refusal(R.id.btnNextPage));
        pickDateOfBirth();
        // With the date picked, the same button moves on to page two.
        tap(form, R.id.btnNextPage);
        assertEquals(R.id.page_two, shownPage());

        assertEquals("Please fill in all fields", refusal(R.id.btnNextPage));
        fill(R.id.txtAddress1, "2 Bog Road");
        fill(R.id.txtAddress2, "Carrowbeg");
        // The county is chosen in the spinner below, and page two moves on only once all of these
        // are set.
        fill(R.id.txtAddress3, "Westport");
        ((Spinner) form.findViewById(R.id.spCounty)).setSelection(1);
        tap(form, R.id.btnNextPage);
        assertEquals(R.id.page_three, shownPage());

        assertEquals("Please fill in all fields", refusal(R.id.btnRegister));
        fill(R.id.txtEmail, "niamh@example.com");
        fill(R.id.txtPassword, "peat12");
        fill(R.id.txtPassword2, "peat13");
        // Passwords of 6 characters that differ are refused for not matching before length is
        // checked.
        assertEquals("The passwords must match", refusal(R.id.btnRegister));
        fill(R.id.txtPassword, "peat");
        fill(R.id.txtPassword2, "peat");
        // Passwords that match but have only 4 characters are refused for length.
        assertEquals("Please enter a password of 6 characters or longer", refusal(R.id.btnRegister));

        JSONObject account = register();
        assertEquals("niamh@example.com", account.getString("email"));
        // Picking month 4 gives May, as DatePicker months are zero-based.
        assertEquals("1990-05-17", account.getString("date_of_birth"));
        JSONObject address = account.getJSONObject("address");
        assertEquals("2 Bog Road", address.getString("address_1"));
        assertEquals("Westport", address.getString("address_3"));
        // Spinner position 1, Mayo, is stored as county id 2.
        assertEquals(2, address.getInt("county_id"));
    }

    @Test
    public void aPreviouslyRegisteredMemberHasTwoPagesAndSendsNoAddress() throws Exception {
        openRegisterTab();
        ((CheckBox) form.findViewById(R.id.checkedYes)).setChecked(true);
        fillPageOne();
        pickDateOfBirth();
        // With the yes box ticked, page one also needs the tag number.
        assertEquals("Please fill in all fields", refusal(R.id.btnNextPage));
        fill(R.id.txtTagNumber, "700100999");
        tap(form, R.id.btnNextPage);
        // A previously registered member goes from page one straight to page three.
        assertEquals(R.id.page_three, shownPage());

        JSONObject account = register();
        assertTrue(account.getBoolean("previously_registered"));
        assertEquals("700100999", account.getJSONArray("tags").getString(0));
        // Without an address the stand-in records county 0; a sent one would carry Galway's 1.
        assertEquals(0, account.getJSONObject("address").getInt("county_id"));
    }

    private void openRegisterTab() {
        activity = open(LoginRegisterActivity.class);
        // This is the register tab on the activity; after the click the form is found inside the
        // fragment container.
        activity.findViewById(R.id.btnRegister).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        form = activity.findViewById(R.id.llFragmentContainer);
        Spinner counties = form.findViewById(R.id.spCounty);
        // The form is used only after the county list has its four entries, with Mayo at position
        // 1.
        waitFor(() -> counties.getCount() == 4);
        assertEquals("Mayo", counties.getAdapter().getItem(1));
    }

    private void fillPageOne() {
        fill(R.id.txtFirstName, "Niamh");
        fill(R.id.txtLastName, "Gallagher");
        fill(R.id.txtPhone, "087 555 0199");
    }

    private void pickDateOfBirth() {
        pickDate(form.findViewById(R.id.btnDateOfBirth), 1990, 4, 17);
    }

    private void fill(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    private String refusal(int button) {
        // Clearing earlier toasts means the returned text can only come from this tap.
        ShadowToast.reset();
        int page = shownPage();
        tap(form, button);
        // A refusal must leave the flipper on the page it was on.
        assertEquals(page, shownPage());
        return ShadowToast.getTextOfLatestToast();
    }

    private int shownPage() {
        // Pages are identified by the id of the flipper's current child view.
        return ((ViewFlipper) form.findViewById(R.id.viewPager)).getCurrentView().getId();
    }

    /** Sends page three with matching passwords, as the user does, and returns the new account. */
    private JSONObject register() throws Exception {
        fill(R.id.txtEmail, "niamh@example.com");
        fill(R.id.txtPassword, "peat12");
        fill(R.id.txtPassword2, "peat12");
        tap(form, R.id.btnRegister);
        // The wait uses peek, so next() can still take the started home screen.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        next(activity, OffersActivity.class);
        assertTrue(AppState.isLoggedIn());
        // The server holds one account to begin with, so the new one is at index 1.
        assertEquals(2, server.data.getJSONArray("accounts").length());
        return server.data.getJSONArray("accounts").getJSONObject(1);
    }
}
