package ie.obvotra.corriboil.Controllers;

import android.view.View;

import ie.obvotra.corriboil.Activities.BaseActivity;
import ie.obvotra.corriboil.Components.OfferBuyXGetOneFree;
import ie.obvotra.corriboil.Components.OfferDiscount;
import ie.obvotra.corriboil.Components.OfferDualPrice;
import ie.obvotra.corriboil.Components.OfferFixedDiscountBuyMultiple;
import ie.obvotra.corriboil.Components.OfferFreeProduct;
import ie.obvotra.corriboil.Components.OfferImage;
import ie.obvotra.corriboil.Components.OfferRedeemable;
import ie.obvotra.corriboil.Components.OfferUnknown;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the component for one record of the offers or rewards lists. Rewards carry a RewardID;
 * offers are told apart by their OfferType.
 */
public class OffersHelper {

    // The balance last read from the API, used by the components that show progress.
    private static int currentPoints = 0;

    /**
     * Components take the balance as a value when they are built, so views that already exist keep
     * the old figure.
     */
    public static void setCurrentPoints(int points) {
        currentPoints = points;
    }

    public static View getOfferView(BaseActivity activity, JSONObject record) throws JSONException {
        // RewardID is checked first, so a record that has both RewardID and OfferType is treated
        // as a reward.
        if (record.has("RewardID")) {
            return new OfferRedeemable(activity, record, currentPoints);
        }

        // getString throws JSONException when OfferType is missing, and the exception propagates
        // to the caller.
        switch (record.getString("OfferType")) {
            case "BuyXGetOneFree":
                return new OfferBuyXGetOneFree(activity, record);
            case "Discount":
                return new OfferDiscount(activity, record, currentPoints);
            case "DualPrice":
                return new OfferDualPrice(activity, record);
            case "FixedDiscountBuyMultiple":
                return new OfferFixedDiscountBuyMultiple(activity, record);
            case "FreeProduct":
                return new OfferFreeProduct(activity, record);
            case "Image":
                return new OfferImage(activity, record);
            default:
                // Unrecognised types still get a view instead of failing the whole list.
                return new OfferUnknown(activity);
        }
    }
}
