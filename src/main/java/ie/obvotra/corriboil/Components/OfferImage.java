/*
 * Card that shows only an offer's picture, loaded straight from the offer's ImageLocation with
 * Glide and clipped to the image view's outline.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import ie.obvotra.corriboil.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferImage extends LinearLayout {

    private ImageView imgImage;

    public OfferImage(Context context, JSONObject offer) {

        super(context);

        // Inflation comes first because setContent loads into imgImage.
        initialise(context);

        try {
            setContent(offer);
        }catch (JSONException e) {
            // A missing ImageLocation key is swallowed here with a blank log line, and no image is
            // loaded.
            Log.v("", "");
        }

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        inflate(context, R.layout.offer_image, this);

        imgImage = findViewById(R.id.imgIcon);
        // Clipping to the outline trims the drawn image to the view's outline shape, such as
        // rounded corners from its background.
        imgImage.setClipToOutline(true);

    }

    private void setContent(JSONObject offer) throws JSONException {

        // Unlike the other offer cards, the location is not checked with HelperController and has
        // no placeholder fallback.
        String imgLocation = offer.getString("ImageLocation");

        if (imgLocation != null) {
            Glide.with(this).load(imgLocation).into(imgImage);
        }

    }

}
