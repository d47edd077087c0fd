/*
 * Collects delivery, billing and preference details as the second step of an oil order, then
 * passes them on to OrderOilPage3Activity. The oil banner is filled from the litres, total, site
 * title and fuel type extras received from the earlier step. On start the county list is loaded
 * from the API into both county spinners. For a logged-in user, and only after the counties
 * arrive, the delivery fields are prefilled from the stored account details. On Continue the form
 * is validated, every field is added to the incoming extras bundle under fixed keys, and that
 * bundle is handed to the next page.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Adapters.CountiesSpinnerAdapter;
import ie.obvotra.corriboil.Components.DateSpinnerButton;
import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.AppState;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderOilPage2Activity extends BaseActivity {

    /**
     * Summary strip at the top of the page; it only shows values taken from the extras and is
     * refreshed on each start.
     */
    private OilBanner oilBanner;

    // Delivery details
    private EditText txtDeliveryFirstName;
    private EditText txtDeliveryLastName;
    private EditText txtDeliveryHouseName;
    private EditText txtDeliveryAddress1;
    private EditText txtDeliveryAddress2;
    private EditText txtDeliveryAddress3;
    private Spinner spDeliveryCounties;
    private EditText txtDeliveryPostcode;
    private EditText txtPhone;
    private EditText txtEmail;
    private DateSpinnerButton btnPreferredDeliveryDate;
    private EditText txtSpecialInstructions;
    private EditText txtRewardTagNumber;

    // Billing details
    private CheckBox chkUseDeliveryAddressForBilling;
    /**
     * Container for every billing field, collapsed whenever the "use delivery address" checkbox is
     * ticked.
     */
    private LinearLayout llBillingAddress;
    private EditText txtBillingFirstName;
    private EditText txtBillingLastName;
    private EditText txtBillingHouseName;
    private EditText txtBillingAddress1;
    private EditText txtBillingAddress2;
    private EditText txtBillingAddress3;
    private Spinner spBillingCounties;
    private EditText txtBillingPostcode;

    // Extras
    private CheckBox chkContactBeforeDelivery;
    private CheckBox chkReceiveEmails;
    private CheckBox chkReceiveSMS;
    private CheckBox chkReadTermsAndConditions;

    // Adapters
    private CountiesSpinnerAdapter deliveryCountySpinnerAdapter;
    /**
     * Two adapters share one county array, so each spinner keeps its own selection; an index into
     * items equals a spinner position, which Continue uses to turn the selected position into a
     * county id.
     */
    private CountiesSpinnerAdapter billingCountySpinnerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_order_oil_page_2);

        // Oil banner
        oilBanner = findViewById(R.id.oilBanner);

        // Get references to all UI controls
        txtDeliveryFirstName    = findViewById(R.id.txtDeliveryFirstName);
        // Every view reference is assigned here, before onStart, so the later methods and
        // callbacks can use these fields directly.
        txtDeliveryLastName     = findViewById(R.id.txtDeliveryLastName);
        txtDeliveryHouseName    = findViewById(R.id.txtDeliveryHouseName);
        txtDeliveryAddress1     = findViewById(R.id.txtDeliveryAddress1);
        txtDeliveryAddress2     = findViewById(R.id.txtDeliveryAddress2);
        txtDeliveryAddress3     = findViewById(R.id.txtDeliveryAddress3);
        spDeliveryCounties      = findViewById(R.id.spDeliveryCounty);
        txtDeliveryPostcode     = findViewById(R.id.txtDeliveryPostcode);
        txtPhone                = findViewById(R.id.txtPhone);
        txtEmail                = findViewById(R.id.txtEmail);
        btnPreferredDeliveryDate = findViewById(R.id.btnPreferredDeliveryDate);
        txtSpecialInstructions  = findViewById(R.id.txtSpecialInstructions);
        txtRewardTagNumber      = findViewById(R.id.txtRewardTagNumber);

        chkUseDeliveryAddressForBilling = findViewById(R.id.chkUseDeliveryAddressForBilling);
        llBillingAddress        = findViewById(R.id.llBillingAddress);
        txtBillingFirstName     = findViewById(R.id.txtBillingFirstName);
        txtBillingLastName      = findViewById(R.id.txtBillingLastName);
        txtBillingHouseName     = findViewById(R.id.txtBillingHouseName);
        txtBillingAddress1      = findViewById(R.id.txtBillingAddress1);
        txtBillingAddress2      = findViewById(R.id.txtBillingAddress2);
        txtBillingAddress3      = findViewById(R.id.txtBillingAddress3);
        spBillingCounties       = findViewById(R.id.spBillingCounty);
        txtBillingPostcode      = findViewById(R.id.txtBillingPostcode);

        chkContactBeforeDelivery    = findViewById(R.id.chkContactBeforeDelivery);
        chkReceiveEmails            = findViewById(R.id.chkReceiveEmails);
        chkReceiveSMS               = findViewById(R.id.chkReceiveSMS);
        chkReadTermsAndConditions   = findViewById(R.id.chkReadTermsAndConditions);

        // Create and assign adapters
        deliveryCountySpinnerAdapter = new CountiesSpinnerAdapter(getLayoutInflater());
        // The spinners show whatever the adapters hold; their items are supplied later by
        // getCounties.
        spDeliveryCounties.setAdapter(deliveryCountySpinnerAdapter);
        billingCountySpinnerAdapter = new CountiesSpinnerAdapter(getLayoutInflater());
        spBillingCounties.setAdapter(billingCountySpinnerAdapter);
    }

    /**
     * Runs on first display and again whenever the user comes back, so the banner and, through
     * refreshLayout, the billing form's visibility are reapplied each time. Counties are requested
     * only while the delivery adapter has no items; a failed request never calls setItems, so a
     * later start tries again.
     */
    public void onStart() {
        super.onStart();

        // Extras passed to this page
        Bundle extras = getIntent().getExtras();
        // Without extras the banner keeps whatever it already shows; getInt and getDouble give 0
        // for a missing key.
        if (extras != null) {
            int litres = extras.getInt("litres");
            double total = extras.getDouble("total");
            String siteTitle = extras.getString("site_title");
            String fuelTypeName = extras.getString("fuel_type_name");
            oilBanner.setLitres(litres);
            oilBanner.setTotal(total);
            oilBanner.setDepotName(siteTitle);
            oilBanner.setFuelTypeName(fuelTypeName);
        }

        // Refresh UI
        refreshLayout();

        // Get list of counties, once, so that returning to this page keeps what the user has typed
        if (deliveryCountySpinnerAdapter.items == null) getCounties();
    }

    // Load list of counties
    private void getCounties() {
        // Counties are requested before the account details because selecting the saved county
        // needs the adapter items in place, which is why getMyDetails is called only from this
        // success callback.
        APIClient.get("counties", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {

                // Store reference to counties on adapter
                deliveryCountySpinnerAdapter.setItems(responseArray);
                billingCountySpinnerAdapter.setItems(responseArray);

                // If we're logged in then load our details
                if (AppState.isLoggedIn()) getMyDetails();
            }

            @Override
            public void failure(int statusCode, String responseString, Header[] headers, JSONObject object, JSONArray array, String nativeError) {
                // On failure the API's response text is shown, neither spinner gets items, and the
                // details prefill is skipped.
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Load my details
    private void getMyDetails() {
        // The progress bar is hidden again in both callbacks, including after a parsing error.
        showProgressBar();

        APIClient.get("details", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
                // Fields are set in order, so if a key is missing and getString or getJSONObject
                // throws, the fields already set keep their new text, the rest are left as they
                // were, and the error is only logged.
                try {
                    // Get address object
                    JSONObject address = responseObject.getJSONObject("address");

                    // Populate delivery detail controls
                    txtDeliveryFirstName.setText(responseObject.getString("first_name"));
                    txtDeliveryLastName.setText(responseObject.getString("last_name"));
                    txtDeliveryHouseName.setText(address.getString("house_name"));
                    txtDeliveryAddress1.setText(address.getString("address_1"));
                    txtDeliveryAddress2.setText(address.getString("address_2"));
                    txtDeliveryAddress3.setText(address.getString("address_3"));
                    txtDeliveryPostcode.setText(address.getString("postcode"));
                    txtEmail.setText(responseObject.getString("email"));
                    txtPhone.setText(responseObject.getString("phone"));

                    // Select delivery county
                    int selectedCountyId = address.getInt("county_id");
                    // Scans every county without stopping, so with duplicate ids the last match
                    // wins and with no match the spinner keeps its current selection; for example,
                    // county_id 7 against ids [3, 7, 12] selects position 1.
                    for (int i = 0; i < deliveryCountySpinnerAdapter.items.length(); i++) {
                        if (selectedCountyId == deliveryCountySpinnerAdapter.items.getJSONObject(i).getInt("id")) {
                            spDeliveryCounties.setSelection(i);
                        }
                    }

                } catch(Exception e) {
                    Log.e("ERROR", e.getMessage(), e);
                }

                // Placed after the try/catch so the bar is hidden whether or not parsing failed.
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String responseString, Header[] headers, JSONObject object, JSONArray array, String nativeError) {
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    // Called when the "Use delivery address for billing" checkbox is clicked
    public void chkUseBillingAddressForDelivery_onClick(View view) {
        // Re-evaluates visibility from the checkbox after each click, so ticking hides the billing
        // form and unticking shows it again.
        refreshLayout();
    }

    // Toggle billing address form on/off
    public void refreshLayout() {
        if (chkUseDeliveryAddressForBilling.isChecked()) {
            // GONE rather than INVISIBLE, so the hidden billing form takes no space in the layout.
            llBillingAddress.setVisibility(View.GONE);
        } else {
            llBillingAddress.setVisibility(View.VISIBLE);
        }
    }

    // onClick function, called when "Continue" button is pressed
    public void btnContinue_onClick(View view) {
        // Validation runs first and its exception message becomes the toast, so nothing is added
        // to the extras or sent on. Any later exception in this block, such as from the county
        // lookup, is shown the same way and the page stays open.
        try {

            // Validate request parameters
            validateFormFields();

            // Access existing parameters and add the ones from this page
            Bundle extras = getIntent().getExtras();

            // The bundle already carries the earlier step's values, such as litres, total, site
            // title and fuel type, so the next pages receive those plus everything added here.
            extras.putString("delivery_first_name", txtDeliveryFirstName.getText().toString());
            extras.putString("delivery_last_name", txtDeliveryLastName.getText().toString());
            extras.putString("delivery_house_name", txtDeliveryHouseName.getText().toString());
            extras.putString("delivery_address_1", txtDeliveryAddress1.getText().toString());
            extras.putString("delivery_address_2", txtDeliveryAddress2.getText().toString());
            extras.putString("delivery_address_3", txtDeliveryAddress3.getText().toString());
            extras.putString("delivery_postcode", txtDeliveryPostcode.getText().toString());
            // The selected spinner position indexes the shared county array; for example, position
            // 2 reads items[2] and stores its "id" rather than the county name.
            int deliveryCountyId = deliveryCountySpinnerAdapter.items.getJSONObject(spDeliveryCounties.getSelectedItemPosition()).getInt("id");
            extras.putInt("delivery_county_id", deliveryCountyId);
            extras.putString("phone", txtPhone.getText().toString());
            extras.putString("email", txtEmail.getText().toString());
            extras.putString("preferred_delivery_date", btnPreferredDeliveryDate.getDateString());
            extras.putString("special_instructions", txtSpecialInstructions.getText().toString());
            extras.putString("reward_tag_number", txtRewardTagNumber.getText().toString());

            // Every billing key is written in both branches, so later pages can read billing
            // values without knowing the checkbox state; when it is ticked, the delivery values
            // and the delivery county id are copied in.
            if (chkUseDeliveryAddressForBilling.isChecked()) {
                extras.putString("billing_first_name", txtDeliveryFirstName.getText().toString());
                extras.putString("billing_last_name", txtDeliveryLastName.getText().toString());
                extras.putString("billing_house_name", txtDeliveryHouseName.getText().toString());
                extras.putString("billing_address_1", txtDeliveryAddress1.getText().toString());
                extras.putString("billing_address_2", txtDeliveryAddress2.getText().toString());
                extras.putString("billing_address_3", txtDeliveryAddress3.getText().toString());
                extras.putString("billing_postcode", txtDeliveryPostcode.getText().toString());
                extras.putInt("billing_county_id", deliveryCountyId);
            } else {
                extras.putString("billing_first_name", txtBillingFirstName.getText().toString());
                extras.putString("billing_last_name", txtBillingLastName.getText().toString());
                extras.putString("billing_house_name", txtBillingHouseName.getText().toString());
                extras.putString("billing_address_1", txtBillingAddress1.getText().toString());
                extras.putString("billing_address_2", txtBillingAddress2.getText().toString());
                extras.putString("billing_address_3", txtBillingAddress3.getText().toString());
                extras.putString("billing_postcode", txtBillingPostcode.getText().toString());
                // The billing county is looked up only when the billing form is in use, since its
                // spinner is hidden otherwise.
                int billingCountyId = billingCountySpinnerAdapter.items.getJSONObject(spBillingCounties.getSelectedItemPosition()).getInt("id");
                extras.putInt("billing_county_id", billingCountyId);
            }

            // read_terms_and_conditions is always true at this point, because validation rejects
            // an unticked box.
            extras.putBoolean("contact_before_delivery", chkContactBeforeDelivery.isChecked());
            extras.putBoolean("read_terms_and_conditions", chkReadTermsAndConditions.isChecked());
            extras.putBoolean("receive_emails", chkReceiveEmails.isChecked());
            extras.putBoolean("receive_sms", chkReceiveSMS.isChecked());

            // On to the next page
            changeActivity(OrderOilPage3Activity.class, extras);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks run in a fixed order and the first failure throws, so only one message shows at a
     * time, starting with the terms checkbox. Text is compared only with the empty string, so
     * input of spaces passes; house name, third address line and postcode are never required.
     */
    private void validateFormFields() throws Exception {
        if(!chkReadTermsAndConditions.isChecked()) {
            throw new Exception("You must accept the terms and conditions. ");
        }
        if(txtDeliveryFirstName.getText().toString().equals("") || txtDeliveryLastName.getText().toString().equals("")) {
            throw new Exception("Please enter your delivery name. ");
        }
        // Both the first and second address lines must be filled, so a one-line address is
        // rejected.
        if (txtDeliveryAddress1.getText().toString().equals("") || txtDeliveryAddress2.getText().toString().equals("")) {
            throw new Exception("Please enter a full delivery address. ");
        }
        // Billing fields are checked only when the separate billing form is in use.
        if (!chkUseDeliveryAddressForBilling.isChecked()) {
            if(txtBillingFirstName.getText().toString().equals("") || txtBillingLastName.getText().toString().equals("")) {
                throw new Exception("Please enter your billing name. ");
            }
            if (txtBillingAddress1.getText().toString().equals("") || txtBillingAddress2.getText().toString().equals("")) {
                throw new Exception("Please enter a full billing address. ");
            }
        }
        // A null date string means no preferred date has been picked yet.
        if (btnPreferredDeliveryDate.getDateString() == null) {
            throw new Exception("Please select a preferred delivery date. ");
        }
        if (txtPhone.getText().toString().equals("")) {
            throw new Exception("Missing phone number. ");
        }
        if (txtEmail.getText().toString().equals("")) {
            throw new Exception("Missing email address. ");
        }
    }

    // Handler for "Terms and Conditions"
    public void txtTermsAndConditions_onClick(View view) {
        // The link target comes from a string resource rather than code.
        openURLInBrowser(getResources().getString(R.string.termsAndConditionsURL));
    }
}
