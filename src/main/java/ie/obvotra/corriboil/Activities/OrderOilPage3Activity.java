/*
 * Collects the card holder name, card number, CVV and expiry as the third step of an oil order,
 * below the same order banner as the previous page. On Continue the six fields must be non-empty;
 * they are then posted with the site, fuel type and litres to the verify-3d-secure-enrollment
 * endpoint. A successful reply must contain a "url" value. That URL and the card fields are added
 * to the incoming extras, and OrderOilPage4Activity is opened with them.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderOilPage3Activity extends BaseActivity {

    private OilBanner oilBanner;
    private EditText txtCardFirstName;
    private EditText txtCardLastName;
    private EditText txtCardNumber;
    private EditText txtCardCVV;
    private EditText txtCardExpiryMonth;
    private EditText txtCardExpiryYear;
    /**
     * Kept as a field so it can be disabled while the enrollment request is pending.
     */
    private Button btnContinue;

    // Request parameters passed in the extras
    private int siteId;
    /**
     * Together with siteId and litres, filled in onStart from the extras and sent with the
     * enrollment request; each stays 0 if the extras are absent or lack the key.
     */
    private int fuelTypeId;
    private int litres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_order_oil_page_3);

        // Oil banner
        oilBanner = findViewById(R.id.oilBanner);

        // Get references to all UI controls
        txtCardFirstName        = findViewById(R.id.txtCardFirstName);
        txtCardLastName         = findViewById(R.id.txtCardLastName);
        txtCardNumber           = findViewById(R.id.txtCardNumber);
        txtCardCVV              = findViewById(R.id.txtCardCVV);
        txtCardExpiryMonth      = findViewById(R.id.txtCardExpiryMonth);
        txtCardExpiryYear       = findViewById(R.id.txtCardExpiryYear);
        btnContinue             = findViewById(R.id.btnContinue);
    }

    /**
     * Runs on every start, so the banner and the three request values are read again whenever the
     * page returns to view.
     */
    public void onStart() {
        super.onStart();

        // Extras passed from previous pages
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            siteId = extras.getInt("site_id");
            fuelTypeId = extras.getInt("fuel_type_id");
            litres = extras.getInt("litres");
            Double total = extras.getDouble("total");
            String siteTitle = extras.getString("site_title");
            String fuelTypeName = extras.getString("fuel_type_name");
            oilBanner.setLitres(litres);
            oilBanner.setTotal(total);
            oilBanner.setDepotName(siteTitle);
            oilBanner.setFuelTypeName(fuelTypeName);
        }
    }

    // On Continue button click
    public void btnContinue_onClick(View view) {
        try {
            // validateFormFields throws before any request is built, so empty fields never reach
            // the network and its message becomes the toast.
            validateFormFields();
            verify3DSecureEnrollment();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // Validation
    private void validateFormFields() throws Exception {
        // Only emptiness is checked; card number length, CVV digits and expiry ranges are not
        // checked here.
        if(txtCardFirstName.getText().toString().equals("") || txtCardLastName.getText().toString().equals("") ||
                txtCardNumber.getText().toString().equals("") || txtCardCVV.getText().toString().equals("") ||
                txtCardExpiryMonth.getText().toString().equals("") || txtCardExpiryYear.getText().toString().equals("")
                ){
            throw new Exception("Please enter your full card details");
        }
    }

    // Verify 3D secure enrollment
    private void verify3DSecureEnrollment() {
        // Card values are sent as text exactly as typed, while the three order values go as
        // integers.
        RequestParams params = new RequestParams();
        params.put("card_first_name", txtCardFirstName.getText().toString());
        params.put("card_last_name", txtCardLastName.getText().toString());
        params.put("card_number", txtCardNumber.getText().toString());
        params.put("card_expiry_month", txtCardExpiryMonth.getText().toString());
        params.put("card_expiry_year", txtCardExpiryYear.getText().toString());
        params.put("card_cvv", txtCardCVV.getText().toString());
        params.put("site_id", siteId);
        params.put("fuel_type_id", fuelTypeId);
        params.put("litres", litres);

        // Show loading bar
        showProgressBar();
        // Disabling Continue stops a second request while the first is pending; both callbacks
        // enable it again.
        btnContinue.setEnabled(false);

        APIClient.post("verify-3d-secure-enrollment", params, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
                try {
                    // A reply without "url" throws JSONException, which shows a fixed error toast
                    // instead of moving on.
                    String url = responseObject.getString("url"); // Realex 3DS URL
                    proceedWithURL(url);
                } catch(JSONException e) {
                    Toast.makeText(getApplicationContext(), "Error validating card with 3D secure", Toast.LENGTH_SHORT).show();
                }

                // Hide loading bar
                hideProgressBar();
                // Re-enabled even after a successful handoff, so the button works again if the
                // user comes back to this page.
                btnContinue.setEnabled(true);
            }

            @Override
            public void failure(int statusCode, String responseString, Header[] headers, JSONObject object, JSONArray array, String nativeError) {
                // The server's response text is shown as-is, and the user stays on the card form.
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_SHORT).show();

                // Hide loading bar
                hideProgressBar();
                btnContinue.setEnabled(true);
            }
        });
    }

    // Proceed to next page with URL for WebView
    private void proceedWithURL(String url) {
        // Access existing parameters and add ones retrieved so far
        Bundle extras = getIntent().getExtras();
        // The bundle keeps the delivery, billing and order values from earlier steps; the card
        // fields and the verification URL are added on top.
        extras.putString("card_first_name", txtCardFirstName.getText().toString());
        extras.putString("card_last_name", txtCardLastName.getText().toString());
        extras.putString("card_number", txtCardNumber.getText().toString());
        extras.putString("card_cvv", txtCardCVV.getText().toString());
        extras.putString("card_expiry_month", txtCardExpiryMonth.getText().toString());
        extras.putString("card_expiry_year", txtCardExpiryYear.getText().toString());
        // Stored under the key that OrderOilPage4Activity reads to load the verification page.
        extras.putString("realex_url", url);

        // On to the next page
        changeActivity(OrderOilPage4Activity.class, extras);
    }
}
