package ie.obvotra.corriboil.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.Listeners.DateSetListener;

import java.util.Calendar;

/**
 * Date picker dialog in calendar style. It starts at the "date" argument, else today, and hands
 * the chosen date to the listener.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set by the caller before the dialog is shown. When it is null, the chosen date is dropped.
     */
    public DateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar date = Calendar.getInstance();

        // The "date" argument must be in the API's yyyy-MM-dd format.
        String dateString = getArguments() != null ? getArguments().getString("date") : null;
        if (dateString != null) {
            date = HelperController.stringToCalendar(dateString);
        }

        // DatePickerDialog months are zero-based, like Calendar's, so the value passes straight
        // through.
        return new DatePickerDialog(getActivity(), getPickerTheme(), this,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 0 takes the default date picker theme, which shows a calendar.
     */
    protected int getPickerTheme() {
        return 0;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        // clear drops the current time of day, so the date handed on is midnight with no leftover
        // hours or milliseconds.
        date.clear();
        date.set(year, month, dayOfMonth);

        if (listener != null) {
            listener.dateSet(date);
        }
    }
}
