/*
 * Exercises the tag screens against accounts held in the server data. Before each test a second
 * account with an empty tags array is added. Both accounts' tags arrays are kept in fields, so a
 * test can add a tag before opening a screen or read back what a screen changed. The QR code is
 * decoded from the image's pixels with ZXing. The replace and link screens are checked by their
 * toasts, the arrays and the next started activity.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ie.obvotra.corriboil.Activities.LinkTagActivity;
import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Activities.QRCodeActivity;
import ie.obvotra.corriboil.Activities.ReplaceTagActivity;
import ie.obvotra.corriboil.Activities.TagsActivity;
import ie.obvotra.corriboil.Controllers.AppState;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rewards tag screens: the QR code, the tag list, replacing and linking a tag. */
public class TagsTest extends AppTestCase {

    /**
     * The first account's tags, the same array the server reads. The assertions on it after
     * replacing show that changes go both ways.
     */
    private JSONArray seedTags;
    /**
     * Tags of the account added before each test. The array is empty until the link test adds one.
     */
    private JSONArray newTags;

    @Before
    public void addAccountWithNoTag() throws Exception {
        seedTags = server.data.getJSONArray("accounts").getJSONObject(0).getJSONArray("tags");
        newTags = new JSONArray();
        server.data.getJSONArray("accounts").put(new JSONObject().put("email", "new@example.com")
                .put("password", "secret99").put("first_name", "Ciara").put("tags", newTags));
    }

    @Test
    public void qrCodeShowsTheFirstTagElseNoTagsFound() throws Exception {
        // A second tag is added, but the code shown must still be the first tag, 700100200.
        seedTags.put("700100201");
        signIn("aoife.kilbride@example.com", "heating123");
        QRCodeActivity activity = open(QRCodeActivity.class);
        ImageView image = activity.findViewById(R.id.imgQRCode);
        waitFor(() -> image.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied out so ZXing can binarise them and decode the QR
        // code back to its text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("700100200", new QRCodeReader().decode(code).getText());
        // The progress bar is hidden once the code is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());

        AppState.logout();
        signIn("new@example.com", "secret99");
        QRCodeActivity noTag = open(QRCodeActivity.class);
        // The account added in addAccountWithNoTag has no tags, so the screen shows its error text
        // and no image.
        waitFor(() -> !text(noTag, R.id.txtErrorMessage).isEmpty());
        assertEquals("No tags found", text(noTag, R.id.txtErrorMessage));
        assertNull(((ImageView) noTag.findViewById(R.id.imgQRCode)).getDrawable());
        assertEquals(View.GONE, noTag.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void tagsAreListedAndReplaceTagOpensItsScreen() throws Exception {
        seedTags.put("700100201");
        signIn("aoife.kilbride@example.com", "heating123");
        TagsActivity activity = open(TagsActivity.class);
        ListView list = activity.findViewById(R.id.lstMyTags);
        // Two tags give two rows, in the array's order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Tag No. 700100200", text(list.getChildAt(0), R.id.btnTag));
        assertEquals("Tag No. 700100201", text(list.getChildAt(1), R.id.btnTag));

        ArrayList<View> found = new ArrayList<>();
        // The Replace Tag control is located by its visible text, and the first match is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, "Replace Tag", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertNextScreen(activity, ReplaceTagActivity.class);
    }

    @Test
    public void replaceTagRefusesAnEmptyTooLongOrUsedNumberThenReplaces() throws Exception {
        signIn("aoife.kilbride@example.com", "heating123");
        ReplaceTagActivity activity = open(ReplaceTagActivity.class);
        assertEquals("Missing tag number. ", toastAfter(activity, R.id.btnReplaceTag, ""));
        // 2147483648 is one more than Integer.MAX_VALUE, so it does not fit in an int.
        assertEquals("Invalid tag number. ", toastAfter(activity, R.id.btnReplaceTag, "2147483648"));
        // 700100200 is already the first account's tag.
        assertEquals("That tag number is already in use.", toastAfter(activity, R.id.btnReplaceTag, "700100200"));
        // No refused number led to another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("Replacement card added", toastAfter(activity, R.id.btnReplaceTag, "700100999"));
        // The array still has one entry, so the new number took the place of the account's only
        // tag instead of being added.
        assertEquals("[\"700100999\"]", seedTags.toString());
        assertNextScreen(activity, OffersActivity.class);
    }

    @Test
    public void linkTagRefusesAnEmptyTooLongOrHeldNumberLinksOrSkips() throws Exception {
        signIn("new@example.com", "secret99");
        LinkTagActivity skipping = open(LinkTagActivity.class);
        // A number typed before skipping is not linked. The test later finds newTags holding only
        // 700100555.
        type(skipping, R.id.txtTagNumber, "700100777");
        tap(skipping, R.id.btnNoLink);
        assertNextScreen(skipping, OffersActivity.class);

        LinkTagActivity activity = open(LinkTagActivity.class);
        assertEquals("Missing tag number. ", toastAfter(activity, R.id.btnLink, ""));
        assertEquals("Invalid tag number. ", toastAfter(activity, R.id.btnLink, "2147483648"));
        // 700100200 belongs to the first account, so it cannot be linked to the new one.
        assertEquals("That tag is already linked to an account.", toastAfter(activity, R.id.btnLink, "700100200"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("Reward Account linked", toastAfter(activity, R.id.btnLink, "700100555"));
        assertEquals("[\"700100555\"]", newTags.toString());
        assertNextScreen(activity, OffersActivity.class);
    }

    /** Types the number, taps the button and returns the toast the user is then shown. */
    private String toastAfter(Activity activity, int button, String number) {
        // Resetting first means the toast returned comes from this tap, not from an earlier one in
        // the same test.
        ShadowToast.reset();
        type(activity, R.id.txtTagNumber, number);
        tap(activity, button);
        return waitForToast();
    }

    /**
     * Consumes the next started intent and compares its class name.
     */
    private static void assertNextScreen(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

}
