package ie.obvotra.corriboil.Fragments;

import android.app.AlertDialog;

/**
 * The same date picker dialog, in spinner style.
 */
public class DateSpinnerFragment extends DatePickerFragment {

    @Override
    protected int getPickerTheme() {
        // The holo light theme shows spinners instead of a calendar.
        return AlertDialog.THEME_HOLO_LIGHT;
    }
}
