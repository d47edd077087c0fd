/*
 * Circular progress view that shows a value against a maximum as a bar and a percentage label.
 * setValue rescales large maxima down to 100, caps the progress at the maximum and writes the bar
 * and the text together.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.R;

public class PercentProgressCircle extends RelativeLayout {

    /**
     * These are package-visible and are set once by initialise after inflation.
     */
    ProgressBar pointsProgressBar;
    TextView txtPointsPercent;

    public PercentProgressCircle (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise();
    }

    public PercentProgressCircle (Context context) {
        super(context);
        initialise();
    }

    public PercentProgressCircle (Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }

    //----------------------------------------------------------------------------------------------

    // Inflate layout.
    private void initialise() {

        // Inflate layout

        inflate(getContext(), R.layout.percent_progress_circle, this);

        // Components

        pointsProgressBar = findViewById(R.id.pointsProgressBar);
        txtPointsPercent = findViewById(R.id.txtPointsPercent);

    }

//---------------------------------------------------------------------------------------------
// Value
//---------------------------------------------------------------------------------------------

    public void setValue(float progress, float max) {

        // If the maximum is greater than 100 bring down to 100 and adjust the progress
        // accordingly.
        if (max > 100) {
            // Example: max 400 and progress 300 give a scalar of 0.25, so max becomes 100 and
            // progress 75, keeping the same ratio.
            float scalar = 100/max;
            max = max * scalar;
            progress = progress * scalar;
        }

        // Set upper limit of progress to the maximum.
        if (progress > max) {
            // Example: 500 points against a cost of 400 scales to 125 of 100 and is capped to 100,
            // so the bar reads full rather than overflowing.
            progress = max;
        }

        int progressInt = Math.round(progress);
        int maxInt = Math.round(max);
        // The secondary progress carries the value, and the primary progress is never set here.
        pointsProgressBar.setSecondaryProgress(progressInt);
        pointsProgressBar.setMax(maxInt);

        // Set text value
        int percentage = Math.round((progress/max)*100);
        // Example: 75 of 100 shows "75%". With max 0, progress is capped to 0 and 0/0 is NaN,
        // which Math.round turns into 0, so the label reads "0%".
        String percentageString = Integer.toString(percentage) + "%";
        txtPointsPercent.setText(percentageString);

        // Both the bar and the label changed, so the view is redrawn and remeasured.
        invalidate();
        requestLayout();

    }

}
