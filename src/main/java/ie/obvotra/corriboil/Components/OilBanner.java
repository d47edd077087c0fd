/*
 * Banner that shows a fuel order's type, quantity, total and depot name. Values can come from XML
 * styleable attributes when the banner is inflated from a layout. They can also come later from
 * the setters, which format the numbers before display.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

public class OilBanner extends RelativeLayout {

    private TextView txtType;
    private TextView txtQuantity;
    private TextView txtTotal;
    private TextView txtDepotName;

    public OilBanner (Context context, AttributeSet attrs) {
        super(context, attrs);
        // All three constructors run the same initialise, and the code-only constructor passes
        // null attrs.
        initialise(context, attrs);
    }

    public OilBanner (Context context) {
        super(context);
        initialise(context, null);
    }

    public OilBanner (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise(context, attrs);
    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context, AttributeSet attrs) {

        // Inflate layout

        inflate(context, R.layout.component_oil_banner, this);

        // Components

        txtType = findViewById(R.id.txtType);
        // These lookups must come before the attribute block, which writes into these views.
        txtQuantity = findViewById(R.id.txtQuantity);
        txtTotal = findViewById(R.id.txtTotal);
        txtDepotName = findViewById(R.id.txtDepotName);

        // Get stylable attributes if the attribute set is sent as part of an xml component.

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.OilBanner);

        // Each attribute is applied only when present, so a layout can set some fields and leave
        // the others to the setters. With null attrs every getString returns null and nothing is
        // written.
        try {
            String quantity = a.getString(R.styleable.OilBanner_oilBannerQuantity);
            String fuelTypeName = a.getString(R.styleable.OilBanner_oilBannerType);
            String total = a.getString(R.styleable.OilBanner_oilBannerTotal);
            String depotName = a.getString(R.styleable.OilBanner_oilBannerDepotName);

            if (quantity != null) {
                txtQuantity.setText(quantity);
            }

            if (fuelTypeName != null) {
                txtType.setText(fuelTypeName);
            }

            if (total != null) {
                txtTotal.setText(total);
            }

            if (depotName != null) {
                // The depot name goes through setDepotName so an XML value also gets the "Depot: "
                // prefix, while the other attributes are shown as written.
                this.setDepotName(depotName);
            }

        } catch (Exception e) {

            e.getMessage();

        }

        // Recycling happens after the try block, so the TypedArray is released even when an
        // exception was caught.
        a.recycle();

    }

    //----------------------------------------------------------------------------------------------
    // Set Methods
    //----------------------------------------------------------------------------------------------

    public void setLitres(double litres) {

        // Update Litres display in format "[Value]L".
        String litresString = String.format("%.0f", litres);
        // "%.0f" rounds half up with no decimals, e.g. 1234.6 becomes "1235" and then "1235L".
        litresString += "L";
        txtQuantity.setText(litresString);

    }

    public void setFuelTypeName(String fuelTypeName) {

        // Update fuel type name display.
        txtType.setText(fuelTypeName);

    }

    public void setTotal(double total) {

        // Update total display.
        String totalString = HelperController.formatCurrency(total);
        // The currency text is whatever HelperController.formatCurrency returns.
        txtTotal.setText(totalString);

    }

    public void setDepotName(String depotName) {

        // Update Depot name display.
        String depotNameString = "Depot: " + depotName;
        // Example: "North" is shown as "Depot: North".
        txtDepotName.setText(depotNameString);

    }

}
