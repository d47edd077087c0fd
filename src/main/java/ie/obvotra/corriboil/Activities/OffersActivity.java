/*
 * Shows a rewards screen that rebuilds its contents every time the activity starts: a default
 * panel or, for a signed-in user, a points balance, followed by a column of offer views. onStart
 * picks one of three paths: fetch the balance when already logged in, try a saved login first, or
 * load only the public offers. Every path ends in getOffers, and a successful balance also calls
 * getRewards. Offers and rewards are therefore appended to llOffers in the order their responses
 * are handled.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Components.PanelDeli;
import ie.obvotra.corriboil.Components.QrCodeView;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.AppState;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.Controllers.OffersHelper;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OffersActivity extends BaseActivity {
    /**
     * The points count and its money value, shown only inside llBalance.
     */
    private TextView txtPoints;
    private TextView txtPointsValue;
    /**
     * getBalance swaps these two panels, and the default panel stays shown until a balance is
     * received.
     */
    private LinearLayout llDefault;
    private LinearLayout llBalance;
    /**
     * Holds every dynamic view: the QR code, the deli panel and each offer or reward view.
     */
    private LinearLayout llOffers;
    private TextView txtNoOffersAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithMenu(R.layout.activity_offers);

        txtPoints = findViewById(R.id.txtPoints);
        txtPointsValue = findViewById(R.id.txtPointsValue);
        llDefault = findViewById(R.id.llDefault);
        llBalance = findViewById(R.id.llBalance);
        llOffers = findViewById(R.id.llOffers);
        txtNoOffersAvailable = findViewById(R.id.txtNoOffersAvailable);
    }

    @Override
    protected void onStart() {
        super.onStart();

        setupNotifications();

        // Resets to the logged-out layout and empties the list on every start, so returning to the
        // screen does not stack a second copy of each view.
        llDefault.setVisibility(View.VISIBLE);
        llBalance.setVisibility(View.GONE);
        llOffers.removeAllViews();

        // The QR code is added before any request is made, so it sits at the top of llOffers.
        setQrCode();

        if (AppState.isLoggedIn()) {
            getBalance();
        }
        else if (checkForSavedLogin()) {
            loginWithSavedLoginParams();
        }
        else {
            getOffers();
        }

        logUsage();
    }

    /**
     * On success the QR code check, the balance request and both menus run again so they match the
     * new login. On failure a toast is shown and the screen falls back to public offers only.
     */
    private void loginWithSavedLoginParams() {
        APIClient.post("login", getSavedLoginParams(), new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                setQrCode();
                getBalance();
                setTopmenuButtons();
                setSidemenu();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                Toast.makeText(getApplicationContext(), "Invalid login details saved", Toast.LENGTH_SHORT).show();
                getOffers();
            }
        });
    }

    /**
     * Adds the QR code only when AppState reports a login; otherwise llOffers is left unchanged.
     */
    private void setQrCode() {
        if (AppState.isLoggedIn()) {
            llOffers.addView(new QrCodeView(this));
        }
    }

    /**
     * On failure the message is shown and the default panel stays visible with the public offers,
     * as when a saved login fails.
     */
    private void getBalance() {
        APIClient.get("rewards/balance", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                // The response body is used as a bare whole number of points. For example, "1250"
                // shows "1250 pts", and 1250 / 100 = 12.5 is passed to formatCurrency, so 100
                // points are worth one currency unit.
                txtPoints.setText(rawResponse + " pts");
                String val = HelperController.formatCurrency(Double.valueOf(rawResponse) / 100);
                txtPointsValue.setText(val);
                llDefault.setVisibility(View.GONE);
                llBalance.setVisibility(View.VISIBLE);

                // Recorded in OffersHelper before getOffers and getRewards start building views
                // from their responses.
                OffersHelper.setCurrentPoints(Integer.parseInt(rawResponse));

                // Logged-in users get both the public offers and their rewards appended to the
                // same list.
                getOffers();
                getRewards();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                getOffers();
            }
        });
    }

    /**
     * The deli panel is appended before the offers are requested, so it comes before them in
     * llOffers. A failure leaves the panel in place and only shows the server message.
     */
    private void getOffers() {
        showProgressBar();
        llOffers.addView(new PanelDeli(this));

        APIClient.get("offers", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                insertOffers(responseArray);
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    /**
     * Reached only after a balance is received; reward entries are rendered through the same
     * insertOffers path as offers.
     */
    private void getRewards() {
        showProgressBar();

        APIClient.get("rewards/all", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                insertOffers(responseArray);
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    /**
     * Appends one view per record. A null array adds nothing, and a record for which OffersHelper
     * returns null is skipped. An entry that is not a JSON object is dropped, and the loop carries
     * on with the rest.
     */
    public void insertOffers(JSONArray response) {
        if (response != null) {
            for (int i=0; i < response.length(); i++) {
                try {
                    JSONObject offerRecord = response.getJSONObject(i);

                    View offerView = OffersHelper.getOfferView(this, offerRecord);

                    if (offerView != null) {
                        llOffers.addView(offerView);
                    }
                }
                catch (JSONException e) {
                    Timber.tag("").v("");
                }
            }
        }
    }

}
