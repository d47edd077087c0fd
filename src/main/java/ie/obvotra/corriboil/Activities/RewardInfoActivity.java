/*
 * Shows one reward whose details come from the activity's argument bundle: name, cost, balance,
 * description, terms, start and end dates, and image. The form is filled in onStart, and only when
 * the bundle has an "id". The terms panel is opened by tapping the terms text and closed with the
 * close button. When the balance covers the cost, the redeem button posts to
 * "rewards/<id>/redeem". On success the balance is lowered on screen, and the button is disabled
 * once the remaining points no longer cover the cost.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardInfoActivity extends BaseActivity {
    private ImageView img;
    private TextView to, from, cost, name, details, balance,tAndC , tAndCTxt;
    /**
     * Copied from the bundle in setForm. They are read again by redeemReward, and currentPoints is
     * updated after each successful redemption.
     */
    private int currentPoints, pointCost, id;
    private Button redeem;
    private ImageButton close;
    private ConstraintLayout tAndCFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentWithMenu(R.layout.activity_reward_info);
        cost = findViewById(R.id.pointsRequiredTxt);
        details = findViewById(R.id.rewardDetails);
        img = findViewById(R.id.rewardImg);
        from = findViewById(R.id.dateFrom);
        tAndC = findViewById(R.id.TandC);
        to = findViewById(R.id.dateTo);
        tAndCFrame = findViewById(R.id.tAndCFrame);
        balance = findViewById(R.id.balanceTxt);
        tAndCTxt = findViewById(R.id.tAndCTxt);
        redeem = findViewById(R.id.redeemBtn);
        close = findViewById(R.id.closeBtn);
        name = findViewById(R.id.txtTitle2);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Bundle rewardDetails = this.getArguments();
        // Without an "id" key, setForm is skipped and the views keep their layout defaults.
        if (rewardDetails != null && rewardDetails.containsKey("id")) {
            setForm(rewardDetails);
        }
    }

    private void setForm(Bundle b) {
        // setForm runs on every onStart. It re-reads these values from the bundle, so a balance
        // lowered by an earlier redemption is reset to the bundle's value when the activity is
        // restarted. Bundle.getInt returns 0 for a missing key.
        currentPoints = b.getInt("currentPoints");
        pointCost = b.getInt("pointCost");
        id = b.getInt("id");
        String tFrom = b.getString("startDate");
        String tTo = b.getString("endDate");
        String tDetails = b.getString("details");
        String tTAndC = b.getString("TandC");
        String tName = b.getString("name");
        String imgUrl = b.getString("img");
        name.setText(tName);
        // parseDate returns an empty string when a date cannot be parsed, which leaves the field
        // blank.
        String parsedFrom = parseDate(tFrom);
        from.setText(parsedFrom);
        String parsedTo = parseDate(tTo);
        to.setText(parsedTo);
        cost.setText(String.valueOf(pointCost));
        balance.setText(String.valueOf(currentPoints));
        details.setText(tDetails);
        tAndCTxt.setText(tTAndC);

        // Loads the remote image only when the helper accepts the URL. Otherwise the bundled
        // placeholder drawable is shown.
        if(HelperController.validateImageLocation(imgUrl)){
            Glide.
                    with(RewardInfoActivity.this)
                    .load(imgUrl)
                    .into(img);
        } else {
            Glide.
                    with(RewardInfoActivity.this)
                    .load(R.drawable.offer_placeholder)
                    .into(img);

        }

        tAndC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tAndCFrame.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
                // The title's padding changes while the terms panel is open and is set back when
                // the panel is closed.
                name.setPadding(40,0,0,40);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tAndCFrame.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
                name.setPadding(10,0,0,10);

            }
        });
        // The check is inclusive: with a balance of 100 and a cost of 100, the button works. When
        // the balance is lower, the button is disabled and drawn in the disabled colour.
        if (currentPoints >= pointCost)
            redeem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redeemReward();
                }
            });
        else {
            redeem.setEnabled(false);
            redeem.setBackgroundColor(getResources().getColor(R.color.disabledBtn));
        }

    }

    private void redeemReward(){
        APIClient.post("rewards/" + id + "/redeem", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String responseMsg) {
                // Keeps the base handler's success behaviour before updating this screen.
                super.success(headers, response, responseArray, responseMsg);
                Toast.makeText(getApplicationContext(), "Successfully redeemed points", Toast.LENGTH_SHORT).show();

                // The balance is tracked locally, without reloading. For example, 250 points with
                // a cost of 100 leaves 150, and the button stays enabled. A second redemption
                // leaves 50, which is below 100, so the button is disabled.
                currentPoints -= pointCost;
                balance.setText(String.valueOf(currentPoints));
                if (currentPoints < pointCost){
                    redeem.setEnabled(false);
                    redeem.setBackgroundColor(getResources().getColor(R.color.disabledBtn));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Toast.makeText(getApplicationContext(), "Failed to redeem points, please try again later", Toast.LENGTH_SHORT).show();
                Log.d("OffersActivity - ", statusCode + ": " + responseString);
            }
        });
    }

    /**
     * Parses the server's "yyyy-MM-dd hh:mm:ss" form and outputs a short "dd/MM/yy" form using the
     * default locale. A ParseException prints the stack trace and yields an empty string.
     */
    private String parseDate(String dateString){
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return new SimpleDateFormat("dd/MM/yy").format(date);
    }
}
