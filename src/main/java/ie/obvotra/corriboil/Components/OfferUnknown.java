/*
 * Fallback card that only inflates the offer_unknown layout into itself and reads no offer data.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.widget.LinearLayout;

import ie.obvotra.corriboil.R;

public class OfferUnknown extends LinearLayout {

    /**
     * It takes no JSON, so unlike the other offer cards nothing here can fail on bad offer fields.
     */
    public OfferUnknown(Context context) {

        super(context);

        initialise(context);

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {
        inflate(context, R.layout.offer_unknown, this);
    }

}
