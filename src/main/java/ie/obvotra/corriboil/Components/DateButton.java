/*
 * A button that holds a date, shows it as dd/MM/yyyy, and on tap opens a DatePickerFragment seeded
 * with that date. The fragment gets this button as its listener and reports back through dateSet,
 * which stores the Calendar and refreshes the label. setDateString and getDateString convert to
 * and from HelperController's default string form, and the same string goes to the picker under
 * the "date" argument.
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
import ie.obvotra.corriboil.Fragments.DatePickerFragment;
import ie.obvotra.corriboil.Listeners.DateSetListener;

import java.util.Calendar;

public class DateButton extends AppCompatButton implements DateSetListener {

    private Calendar currentDate;
    private FragmentManager fragmentManager;

    public DateButton(Context context) {
        super(context);
        initialise(context);
    }
    public DateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);
    }
    public DateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context);
    }

    private void initialise(Context context) {
        // The context is cast to BaseActivity, so inflating this button under any other context
        // throws ClassCastException during construction.
        fragmentManager = ((BaseActivity)context).getFragmentManager();

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(v);
            }
        });
    }

    public void setDateString(String dateString) {
        // If parsing yields null, currentDate becomes null, getDateString then returns null, and
        // the label keeps its previous text.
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
        // A null date never clears the text; the label is only ever overwritten with a real date.
        if (currentDate != null) {
            setText(HelperController.calendarToString(currentDate, "dd/MM/yyyy"));
        }
    }

    //====================================================================================================
    //Date Picker
    //====================================================================================================
    private void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.listener = this;

        // This local shadows the Calendar field and holds the default-format string form.
        String currentDate = getDateString();

        Bundle args = new Bundle();
        // With no date set, the bundle stays empty, so the picker receives no starting value from
        // this button.
        if (currentDate != null) {
            args.putString("date", currentDate);
        }
        newFragment.setArguments(args);

        newFragment.show(fragmentManager, "datePicker");
    }

    //====================================================================================================
    //DateListener
    //====================================================================================================
    public void dateSet(Calendar calendar) {
        // A null calendar is ignored, which keeps the date that was already held.
        if (calendar != null) {
            currentDate = calendar;
            updateText();
        }
    }
}
