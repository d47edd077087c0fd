package ie.obvotra.corriboil.Fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import ie.obvotra.corriboil.Activities.BaseActivity;

/**
 * Fragment of a BaseActivity, reaching its toasts and navigation through the activity.
 */
public class BaseFragment extends Fragment {

    public void showToast(String message) {
        // Must be called while the fragment is attached, because getActivity supplies the toast's
        // context.
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only valid when the host is a BaseActivity; with any other host the cast fails.
     */
    public void changeActivity(Class<?> activityClass, Bundle arguments) {
        ((BaseActivity) getActivity()).changeActivity(activityClass, arguments);
    }
}
