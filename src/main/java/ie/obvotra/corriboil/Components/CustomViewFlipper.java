/*
 * A ViewFlipper with no behaviour of its own. Both constructors call an empty initialise, so it
 * behaves exactly like the platform ViewFlipper.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class CustomViewFlipper extends ViewFlipper {

    public CustomViewFlipper (Context context) {
        super(context);
        initialise(context, null);
    }
    public CustomViewFlipper(Context context, AttributeSet attrs) {
        super (context, attrs);
        initialise(context, attrs);
    }

    private void initialise(Context context, AttributeSet attrs) {

    }
}
