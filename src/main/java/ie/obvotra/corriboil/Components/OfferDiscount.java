/*
 * Card for a points-priced discount offer. It reads the offer JSON and builds a title whose format
 * depends on DiscountTypeId. It shows the caller's point balance against PointsCost in a progress
 * circle, prints the cost and loads the offer image or a placeholder.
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

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDiscount extends LinearLayout {

    private TextView txtTitle;
    private ImageView imgImage;
    private PercentProgressCircle percentProgressCircle;
    private TextView txtPointsRequired;

    /**
     * pointBalance is passed on as the progress value, and PointsCost becomes the circle's
     * maximum.
     */
    public OfferDiscount(Context context, JSONObject offer, int pointBalance) {

        super(context);

        initialise(context);

        try {
            setContent(offer, pointBalance);
        }catch (JSONException e) {
            // A JSON failure is logged with an empty tag and message, and the card is left showing
            // whatever setContent had set before the failure.
            Log.v("", "");
        }

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        inflate(context, R.layout.offer_discount, this);

        txtTitle = findViewById(R.id.txtTitle);
        imgImage = findViewById(R.id.imgIcon);
        percentProgressCircle = findViewById(R.id.percentProgressCircle);
        txtPointsRequired = findViewById(R.id.txtPointsRequired);

    }

    private void setContent(JSONObject offer, int currentPoints) throws JSONException {

        // All five fields are read before any view is touched, so a missing key leaves the card
        // exactly as it was inflated.
        String imgLocation = offer.getString("ImageLocation");

        String offerText = offer.getString("OfferText");
        double offerDiscount = offer.getDouble("OfferDiscount");
        // DiscountTypeId chooses the title format below. A value other than 0, 1 or 2 matches no
        // branch and leaves the title as the layout set it.
        int discountTypeId = offer.getInt("DiscountTypeId");
        int pointsCost = offer.getInt("PointsCost");

        // Set title.
        if (discountTypeId == 0) { // Discount offer
            txtTitle.setText(offerText);
        } else if (discountTypeId == 1) { // Percent offer
            // Math.round rounds half up, e.g. OfferDiscount 12.5 with text "Coffee" gives "13% off
            // Coffee".
            offerText = Math.round(offerDiscount) + "% off " + offerText;
            txtTitle.setText(offerText);
        } else if (discountTypeId == 2) { // Fixed offer
            // Two decimals are always shown, e.g. 2.5 becomes "2.50" and the title "€2.50 off
            // Coffee". DecimalFormat uses the default locale, so the decimal separator can differ,
            // e.g. "2,50".
            DecimalFormat df = new DecimalFormat("0.00");
            offerText = "\u20AC" + df.format(offerDiscount) + " off " + offerText;
            txtTitle.setText(offerText);
        }

        // Set progress bar completion
        percentProgressCircle.setValue(currentPoints, pointsCost);

        // Set points required.
        txtPointsRequired.setText(Integer.toString(pointsCost));

        // Set offer image.
        if (HelperController.validateImageLocation(imgLocation)) {
            // An image location is loaded only if HelperController accepts it. Otherwise the offer
            // placeholder drawable goes through Glide as well, so the same request path is used
            // either way.
            Glide.with(this).load(imgLocation).into(imgImage);
        } else {
            Glide.with(this).load(R.drawable.offer_placeholder).into(imgImage);
        }

    }

}
