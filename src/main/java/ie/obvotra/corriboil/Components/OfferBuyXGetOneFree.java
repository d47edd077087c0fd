/*
 * Card for a stamp-style offer. It inflates its layout into itself and reads the title, image,
 * stamp total and earned count from the offer JSON. It then adds one stamp view per slot to a
 * grid, with earned slots highlighted and the rest drawn as plain circles.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferBuyXGetOneFree extends LinearLayout {

    private TextView txtTitle;
    private ImageView imgIcon;
    private GridLayout grdStamps;

    /**
     * initialise must run before setContent, because setContent writes into the views that
     * initialise looks up.
     */
    public OfferBuyXGetOneFree(Context context, JSONObject offer) {

        super(context);

        initialise(context);

        try {
            setContent(offer);
        }catch (JSONException e) {
            // A missing or mistyped offer field ends up here with a blank log line, and the card
            // keeps its layout's default content.
            Log.v("", "");
        }

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        inflate(context, R.layout.offer_buy_x_get_1_free, this);

        txtTitle = findViewById(R.id.txtTitle);
        imgIcon = findViewById(R.id.imgIcon);
        grdStamps = findViewById(R.id.grdStamps);

    }

    private void setContent(JSONObject offer) throws JSONException {

        // All four fields are read before any view changes, so one bad field leaves the title,
        // icon and grid untouched.
        String img = offer.getString("ImageLocation");
        String title = offer.getString("OfferText");
        int multiple = offer.getInt("Multiple");
        int units = offer.getInt("UnitsEarned");

        txtTitle.setText(title);

        if (HelperController.validateImageLocation(img)) {
            // Glide.with(this) ties the load to this view, and into() replaces any earlier request
            // on imgIcon.
            Glide.with(this).load(img).into(imgIcon);
        } else {
            imgIcon.setImageResource(R.drawable.stamp_placeholder);
        }

        // Example: Multiple 10 and UnitsEarned 3 add ten stamps, where numbers 0 to 2 are
        // highlighted and 3 to 9 are plain. A Multiple of 0 or less adds none, and UnitsEarned
        // above Multiple highlights every stamp.
        for (int number=0; number<multiple; number++) {

            View stamp = getStampView(number, units, img);
            grdStamps.addView(stamp);

        }

    }

    /**
     * With a null root the inflated stamp comes back unattached, so the caller must add it to the
     * grid itself.
     */
    private View getStampView(int number, int count, String image) {

        // Layout
        View layout = inflate(getContext(), R.layout.stamp_new, null);

        // Stamp Image
        ImageView imgStamp = layout.findViewById(R.id.imgStamp);

        // Grey circle if not stamped
        if (number >= count) {
            // This covers slots at or beyond the earned count, e.g. number 3 when count is 3.
            imgStamp.setImageResource(R.drawable.circle);

            // Set stamp image if stamped
        } else {
            imgStamp.setImageResource(R.drawable.circle_with_highlight);
        }

        return layout;

    }


}
