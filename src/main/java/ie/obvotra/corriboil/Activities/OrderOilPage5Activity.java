/*
 * Last page of the order flow, opened after a successful order submission; it only fills the order
 * banner with the litres, total, site title and fuel type passed along from the earlier steps.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;

import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.R;

public class OrderOilPage5Activity extends BaseActivity {

    private OilBanner oilBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_order_oil_page_5);
        oilBanner = findViewById(R.id.oilBanner);
    }

    public void onStart() {
        super.onStart();

        // Extras passed from previous pages
        Bundle extras = getIntent().getExtras();
        // Values are read again on every start; without extras the banner keeps its current
        // content, and a missing number reads as 0.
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
    }
}
