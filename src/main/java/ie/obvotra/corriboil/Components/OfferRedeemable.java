/*
 * Card for a points reward. It fills title, image, progress circle and points cost from the reward
 * JSON and the caller's point balance. It wires the "more info" button only when the balance
 * covers the cost, and that button hands the reward's details to RewardInfoActivity through the
 * stored BaseActivity. When the balance falls short, the button is recoloured and gets no click
 * listener.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ie.obvotra.corriboil.Activities.BaseActivity;
import ie.obvotra.corriboil.Activities.RewardInfoActivity;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferRedeemable extends LinearLayout {

    /**
     * Kept so the click listener can navigate later. It is set once in the constructor.
     */
    private BaseActivity activity;

    private TextView txtTitle;
    private ImageView imgIcon;
    private PercentProgressCircle percentProgressCircle;
    private TextView txtPointsRequired;
    private Button btnMoreInfo;

    public OfferRedeemable(BaseActivity activity, JSONObject offer, int pointBalance) {

        // Built from the activity, so it takes the activity's theme, and kept for navigation.
        super(activity);

        this.activity = activity;

        // Inflation must come before setContent, which fills the views found here.
        initialise(activity);

        try {
            setContent(offer, pointBalance);
        }catch (JSONException e) {
            // If any of the eight fields is missing or mistyped, the exception lands here with an
            // empty log line and the card keeps its inflated defaults.
            Log.v("", "");
        }

    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        inflate(context, R.layout.offer_redeemable, this);

        txtTitle = findViewById(R.id.txtTitle);
        imgIcon = findViewById(R.id.imgIcon);
        percentProgressCircle = findViewById(R.id.percentProgressCircle);
        txtPointsRequired = findViewById(R.id.txtPointsRequired);
        btnMoreInfo = findViewById(R.id.btnMoreInfo);

    }

    private void setContent(JSONObject offer, final int currentPoints) throws JSONException {

        // These values are final so the click listener below can capture them. All eight are read
        // before any view changes, so one bad key leaves the card untouched.
        final int id = offer.getInt("RewardID");
        final String startDate = offer.getString("StartDate");
        final String endDate = offer.getString("EndDate");
        final String rewardName = offer.getString("RewardName");
        final String rewardDetail = offer.getString("RewardDetail");
        final int pointsCost = offer.getInt("PointsCost");
        final String termsAndCond = offer.getString("TandC");
        final String imageLocation = offer.getString("AppImageLocation");

        txtTitle.setText(rewardName);

        // Set progress bar completion.
        percentProgressCircle.setValue(currentPoints, pointsCost);

        // Set points required cost.
        txtPointsRequired.setText(Integer.toString(pointsCost));

        // Set offer image.
        if (HelperController.validateImageLocation(imageLocation)) {
            Glide.with(this).load(imageLocation).into(imgIcon);
        } else {
            Glide.with(this).load(R.drawable.offer_placeholder).into(imgIcon);
        }

        // Set button listener.
        if (currentPoints >= pointsCost) {

            // Example: a balance of 500 against a cost of 400 wires this listener, while 300
            // against 400 takes the else branch.
            btnMoreInfo.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {

                    // The bundle carries every reward field read above, plus the caller's current
                    // points, as extras for RewardInfoActivity.
                    Bundle b = new Bundle();

                    b.putInt("id", id);
                    b.putString("startDate", startDate);
                    b.putString("endDate", endDate);
                    b.putString("name", rewardName);
                    b.putString("details", rewardDetail);
                    b.putInt("pointCost", pointsCost);
                    b.putString("TandC", termsAndCond);
                    b.putString("img", imageLocation);
                    b.putInt("currentPoints", currentPoints);

                    if (activity != null) {
                        activity.changeActivity(RewardInfoActivity.class, b);
                    }

                }
            });
        // Disable button.
        } else {
            // Only the colour changes here. The button stays enabled, but with no listener set a
            // tap does nothing.
            btnMoreInfo.setBackgroundColor(this.getResources().getColor(R.color.disabledBtn));
        }

    }

}
