/*
 * Card that shows an offer's title and picture. OfferText goes into the title as given.
 * ImageLocation is loaded with Glide when HelperController accepts it, and the offer placeholder
 * drawable is used otherwise.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDualPrice extends LinearLayout {

    private TextView txtTitle;
    private ImageView imgImage;

    public OfferDualPrice(Context context, JSONObject offer) {

        super(context);

        // The layout is inflated first so that setContent finds txtTitle and imgIcon.
        initialise(context);

        try {
            setContent(offer);
        }catch (JSONException e) {
            // When a key is missing, only an empty verbose log line is written and the card keeps
            // its inflated defaults.
            Log.v("", "");
        }

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        inflate(context, R.layout.offer_dual_price, this);

        txtTitle = findViewById(R.id.txtTitle);
        imgImage = findViewById(R.id.imgIcon);

    }

    private void setContent(JSONObject offer) throws JSONException {

        // Both strings are read before the title is set, so a missing ImageLocation also leaves
        // the title unset.
        String imgLocation = offer.getString("ImageLocation");
        String title = offer.getString("OfferText");

        txtTitle.setText(title);

        if (HelperController.validateImageLocation(imgLocation)) {
            Glide.with(this).load(imgLocation).into(imgImage);
        } else {
            // An image location that fails the check falls back to the bundled placeholder, loaded
            // through Glide like a remote image.
            Glide.with(this).load(R.drawable.offer_placeholder).into(imgImage);
        }

    }

}
