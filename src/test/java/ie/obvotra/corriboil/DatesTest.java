/*
 * Tests the date buttons on the delivery form and on a freestanding DateButton. Each case taps a
 * button, sets a date on the dialog it opens, then checks three things: the shown text in
 * day/month/year, the ISO date the button reports, and the date the dialog reopens at. The helpers
 * share one order of steps: click, idle the main looper, take the latest dialog, check its picker
 * mode, then press a dialog button and idle again.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Spinner;

import ie.obvotra.corriboil.Activities.ContactActivity;
import ie.obvotra.corriboil.Activities.OrderOilPage2Activity;
import ie.obvotra.corriboil.Activities.OrderOilPage3Activity;
import ie.obvotra.corriboil.Components.DateButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The date buttons: the dialog each opens, the date shown and the date handed on. */
public class DatesTest extends AppTestCase {

    @Test
    public void theDeliveryDateIsPickedOnASpinnerAndSentInTheApisFormat() {
        // Page 2 is built directly from this intent rather than through page 1, so the only order
        // detail it has is the litres extra.
        Intent intent = new Intent().putExtra("litres", 500);
        OrderOilPage2Activity activity = Robolectric.buildActivity(OrderOilPage2Activity.class, intent).setup().get();
        Button date = activity.findViewById(R.id.btnPreferredDeliveryDate);

        // DatePicker months are zero-based, so 2 is March: the button shows 09/03/2030, and the
        // ISO form is 2030-03-09.
        pick(date, DatePicker.MODE_SPINNER, 2030, 2, 9);
        assertEquals("09/03/2030", date.getText().toString());
        // Reopening at the picked date shows the button passes its current date to the next
        // dialog, still in spinner mode.
        assertEquals("2030-03-09", startDate(date, DatePicker.MODE_SPINNER));

        type(activity, R.id.txtDeliveryFirstName, "Aoife");
        type(activity, R.id.txtDeliveryLastName, "Kilbride");
        type(activity, R.id.txtDeliveryAddress1, "Quay Road");
        type(activity, R.id.txtDeliveryAddress2, "Carrowbeg");
        type(activity, R.id.txtPhone, "091 555 0100");
        type(activity, R.id.txtEmail, "aoife.kilbride@example.com");
        ((CheckBox) activity.findViewById(R.id.chkUseDeliveryAddressForBilling)).setChecked(true);
        ((CheckBox) activity.findViewById(R.id.chkReadTermsAndConditions)).setChecked(true);
        // Continue is pressed only once the county spinner has entries, so validation does not
        // meet an empty county list.
        waitFor(() -> ((Spinner) activity.findViewById(R.id.spDeliveryCounty)).getCount() > 0);
        activity.findViewById(R.id.btnContinue).performClick();

        // getNextStartedActivity removes the intent it returns, so this is the activity started by
        // the Continue click.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderOilPage3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2030-03-09", next.getStringExtra("preferred_delivery_date"));
    }

    @Test
    public void aDateButtonIsPickedOnACalendar() {
        ContactActivity activity = open(ContactActivity.class);
        // The button is built in code with the activity as its context, not inflated from a
        // layout, and still opens a calendar-mode dialog.
        DateButton date = new DateButton(activity);

        // Month 11 is December, so this is the last day of 2021, shown as 31/12/2021.
        pick(date, DatePicker.MODE_CALENDAR, 2021, 11, 31);
        assertEquals("31/12/2021", date.getText().toString());
        assertEquals("2021-12-31", date.getDateString());
        assertEquals("2021-12-31", startDate(date, DatePicker.MODE_CALENDAR));
    }

    /** Taps the button and sets the date on the dialog it shows, as a user does. */
    private void pick(Button button, int mode, int year, int month, int day) {
        DatePickerDialog dialog = show(button, mode);
        dialog.updateDate(year, month, day);
        // Pressing the positive button is what commits the date to the button; updateDate alone
        // only moves the picker.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted to the main looper, so the button's text is
        // updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The date that the dialog starts at when the button is tapped again, closing it unchanged. */
    private String startDate(Button button, int mode) {
        DatePickerDialog dialog = show(button, mode);
        DatePicker picker = dialog.getDatePicker();
        // The month is shifted back to one-based and padded, e.g. year 2030, month 2, day 9 gives
        // "2030-03-09".
        String date = String.format("%d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        // The negative button closes the dialog without changing the date, so a later read still
        // sees the picked one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return date;
    }

    private DatePickerDialog show(Button button, int mode) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is assumed to be the one this click opened; the cast fails if the
        // button shows another kind of dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(mode, dialog.getDatePicker().getMode());
        return dialog;
    }
}
