/*
 * A button that holds a date, shows it as dd/MM/yyyy, and on tap opens a DateSpinnerFragment
 * seeded with the current value. The fragment gets this button as its listener and reports back
 * through dateSet, which stores the chosen Calendar and refreshes the label. The date travels as
 * HelperController's default string form, both through setDateString and getDateString and as the
 * picker's "date" argument.
 */
package ie.obvotra.corriboil.Components;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import ie.obvotra.corriboil.Activities.BaseActivity;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.Fragments.DateSpinnerFragment;
import ie.obvotra.corriboil.Listeners.DateSetListener;

import java.util.Calendar;

public class DateSpinnerButton extends AppCompatButton implements DateSetListener {

    private Calendar currentDate;
    private FragmentManager fragmentManager;

    public DateSpinnerButton(Context context) {
        super(context);
        initialise(context);
    }
    public DateSpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);
    }
    public DateSpinnerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context);
    }

    private void initialise(Context context) {
        // The context must be a BaseActivity; any other context makes this cast throw
        // ClassCastException as the view is built.
        fragmentManager = ((BaseActivity)context).getFragmentManager();

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(v);
            }
        });
    }

    public void setDateString(String dateString) {
        // A null parse result clears the stored date, so getDateString returns null, but the label
        // is left showing the old date.
        currentDate = HelperController.stringToCalendar(dateString);
        updateText();
    }
    public String getDateString() {
        if (currentDate != null) {
            return HelperController.calendarToString(currentDate);
        }
        return null;
    }

    private void updateText() {
        // The text only changes when a date is present, so the label is never blanked.
        if (currentDate != null) {
            setText(HelperController.calendarToString(currentDate, "dd/MM/yyyy"));
        }
    }

    //====================================================================================================
    //Date Picker
    //====================================================================================================
    private void showDatePickerDialog(View v) {
        DateSpinnerFragment newFragment = new DateSpinnerFragment();
        newFragment.listener = this;

        // This local hides the Calendar field and holds the date as a default-format string, or
        // null.
        String currentDate = getDateString();

        Bundle args = new Bundle();
        // When no date is held, the "date" argument is left out entirely rather than sent as null.
        if (currentDate != null) {
            args.putString("date", currentDate);
        }
        newFragment.setArguments(args);

        // The dialog is shown with the "datePicker" tag.
        newFragment.show(fragmentManager, "datePicker");
    }

    //====================================================================================================
    //DateListener
    //====================================================================================================
    public void dateSet(Calendar calendar) {
        // Null results are dropped, so the existing date survives them.
        if (calendar != null) {
            currentDate = calendar;
            updateText();
        }
    }
}
