/*
 * Runs the first step of an oil order as a chain of four dependent drop-downs: county, site, fuel
 * type and quantity. Only the counties come from the server; sites, fuel types and quantities are
 * read from nested arrays inside the item chosen one level up. Each change handler rebuilds the
 * next list and then calls the next handler directly. A change at any level therefore clears or
 * refreshes every level below it and finally recomputes the displayed total. The continue button
 * reads all four selections and passes the chosen site, fuel type and quantity to the second page.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Components.JSONSpinner;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderOilPage1Activity extends BaseActivity {
    /**
     * The spinners are ordered county, site, fuel type, quantity, and each lower one is filled
     * from the selection of the one above.
     */
    private JSONSpinner lstCounties;
    private JSONSpinner lstSites;
    private JSONSpinner lstFuelTypes;
    private JSONSpinner lstFuelQuanties;

    private JSONArray sites;
    private JSONArray fuelTypes;
    private JSONArray fuelQuantities;

    private TextView txtTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithMenu(R.layout.activity_order_oil_page_1);

        lstCounties = findViewById(R.id.lstCounties);
        lstSites = findViewById(R.id.lstSites);
        lstFuelTypes = findViewById(R.id.lstFuelTypes);
        lstFuelQuanties = findViewById(R.id.lstFuelQuanties);

        txtTotal = findViewById(R.id.txtTotal);

        // These keys give the visible label for each item; lstCounties gets none here.
        lstSites.setDisplayName("title");
        lstFuelTypes.setDisplayName("name");
        lstFuelQuanties.setDisplayName("name");

        // Selecting an item at any level starts the cascade from that level downward.
        lstCounties.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                onCountyChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        lstSites.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                onSiteChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        lstFuelTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                onFuelTypeChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        lstFuelQuanties.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                onFuelQuantityChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // Counties are requested again on every start, not only on creation.
        setCounties();
    }

    private void setCounties() {
        showProgressBar();

        APIClient.get("order-counties", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                lstCounties.setItemsWithPlaceholder(responseArray, "Select County");

                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                // On failure the county list keeps whatever it held, and only a toast is shown.
                Toast.makeText(getApplicationContext(), "Error retrieving counties", Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    private void onCountyChange() {
        // With no county selected, the site list is emptied. If the county lacks a sites array,
        // the exception is ignored and the site list keeps its previous items.
        JSONObject county = lstCounties.getSelectedItemJSONObject();

        if (county != null) {
            try {
                sites = county.getJSONArray("sites");
                // The placeholder entry makes getSelectedItemJSONObject return null
                // until a real item is picked, keeping later levels empty.
                lstSites.setItemsWithPlaceholder(sites, "Select Site");
            }
            catch (JSONException e) {
            }
        }
        else {
            lstSites.clearItems();
        }

        // Called in every case, so the levels below are rebuilt or cleared even when the site
        // list's own selection did not change.
        onSiteChange();
    }

    private void onSiteChange() {
        JSONObject site = lstSites.getSelectedItemJSONObject();

        if (site != null) {
            try {
                // Each site carries a fuel_types array, and each fuel type in it carries a
                // quantities array whose items hold litres and total.
                fuelTypes = site.getJSONArray("fuel_types");
                lstFuelTypes.setItemsWithPlaceholder(fuelTypes, "Select Fuel Type");
            }
            catch (JSONException e) {
            }
        }
        else {
            lstFuelTypes.clearItems();
        }

        onFuelTypeChange();
    }

    private void onFuelTypeChange() {
        JSONObject fuelType = lstFuelTypes.getSelectedItemJSONObject();

        if (fuelType != null) {
            try {
                fuelQuantities = fuelType.getJSONArray("quantities");
                lstFuelQuanties.setItemsWithPlaceholder(fuelQuantities, "Select Fuel Quantity");
            }
            catch (JSONException e) {
            }
        }
        else {
            lstFuelQuanties.clearItems();
        }

        // Ends the cascade by recomputing the total.
        onFuelQuantityChange();
    }

    private void onFuelQuantityChange() {
        updateAndDisplayTotal();
    }

    /**
     * With a quantity picked, its total field is formatted; for example {"litres": 500, "total":
     * 450.0} shows formatCurrency(450.0). With none picked, formatCurrency(0.0) is shown. A
     * quantity without a total leaves the previous text in place.
     */
    public void updateAndDisplayTotal() {
        JSONObject fuelQuantity = lstFuelQuanties.getSelectedItemJSONObject();

        if (fuelQuantity != null) {
            try {
                double total = fuelQuantity.getDouble("total");
                String formattedTotal = HelperController.formatCurrency(total);
                txtTotal.setText(formattedTotal);
            }
            catch (JSONException e) {
            }
        }
        else {
            String formattedTotal = HelperController.formatCurrency(0.0);
            txtTotal.setText(formattedTotal);
        }
    }

    /**
     * Placeholders read as null, so leaving any of the four lists on its placeholder gives the
     * "Please enter all fields" toast and no navigation.
     */
    public void btnContinue_onClick(View view) {
        JSONObject county = lstCounties.getSelectedItemJSONObject();
        JSONObject site = lstSites.getSelectedItemJSONObject();
        JSONObject fuelType = lstFuelTypes.getSelectedItemJSONObject();
        JSONObject fuelQuantity = lstFuelQuanties.getSelectedItemJSONObject();

        if (county != null && site != null && fuelType != null && fuelQuantity != null) {
            try {
                // If any of these six fields is missing or of the wrong type, a JSONException is
                // thrown; its message is shown and the user stays on this page.
                int siteId = site.getInt("id");
                String siteTitle = site.getString("title");
                int litres = fuelQuantity.getInt("litres");
                double total = fuelQuantity.getDouble("total");
                int fuelTypeID = fuelType.getInt("id");
                String fuelTypeName = fuelType.getString("name");

                // Page 2 receives the site, fuel type, litres and total under these keys. The
                // county itself is not passed; it only has to be selected.
                Bundle params = new Bundle();
                params.putInt("site_id", siteId);
                params.putString("site_title", siteTitle);
                params.putInt("fuel_type_id", fuelTypeID);
                params.putString("fuel_type_name", fuelTypeName);
                params.putInt("litres", litres);
                params.putDouble("total", total);

                changeActivity(OrderOilPage2Activity.class, params);
            }
            catch (JSONException e) {
                Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            catch (Exception e) {
                Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(this, "Please enter all fields", Toast.LENGTH_SHORT).show();
        }
    }
}
