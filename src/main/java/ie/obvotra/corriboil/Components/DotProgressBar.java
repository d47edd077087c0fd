/*
 * A step indicator: a row of dots inflated from progress_bar_dot, where dots up to and including
 * the current index are tinted light blue and the rest grey. setNumberOfDots rebuilds the dots and
 * must run before setCurrentIndex, which walks numberOfDots children by index.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

public class DotProgressBar extends LinearLayout {

    private int numberOfDots = 0;
    private ColorStateList greyColorList;
    private ColorStateList corribOilLightBlueColorList;

    public DotProgressBar(Context context) {
        super(context);
        initialise(context);
    }
    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context);
    }
    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context);
    }

    private void initialise(Context context) {
        // Both tint lists are built once here and shared by every dot on each index change.
        corribOilLightBlueColorList = HelperController.getColorStateList(getResources().getColor(R.color.corribOilLightBlue));
        greyColorList = HelperController.getColorStateList(getResources().getColor(R.color.greyText));
    }

    public void setNumberOfDots(int numberOfDots) {

        this.numberOfDots = numberOfDots;

        // The old dots are removed first, so calling this again rebuilds the row instead of
        // appending to it.
        this.removeAllViews();
        for (int x = 0; x < numberOfDots; x++) {
            // Passing this as the root attaches each inflated dot layout straight into the bar.
            inflate(this.getContext(), R.layout.progress_bar_dot, this);
        }

        invalidate();
        requestLayout();
    }
    public int getNumberOfDots() {
        return numberOfDots;
    }

    public void setCurrentIndex(int index) {
        for (int x = 0; x < numberOfDots; x++) {
            // For example, with 4 dots and index 1, dots 0 and 1 are blue and 2 and 3 are grey. An
            // index of -1 greys every dot, and an index at or past the count turns them all blue.
            if (x <= index) {
                this.getChildAt(x).setBackgroundTintList(corribOilLightBlueColorList);
            } else {
                this.getChildAt(x).setBackgroundTintList(greyColorList);
            }
            this.getChildAt(x).refreshDrawableState();
        }
    }
}
