package ie.obvotra.corriboil;

import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import ie.obvotra.corriboil.Activities.OffersActivity;

import org.junit.Test;

public class SmokeTest extends AppTestCase {
    @Test
    public void opens() {
        OffersActivity activity = open(OffersActivity.class);
        LinearLayout llOffers = activity.findViewById(R.id.llOffers);
        waitFor(() -> llOffers.getChildCount() > 1);
        for (int i = 0; i < llOffers.getChildCount(); i++) System.out.println(llOffers.getChildAt(i));
        assertTrue(llOffers.getChildCount() > 5);
    }
}
