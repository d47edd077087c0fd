/*
 * Fetches the user's cards from "rewards/cards", takes the DeviceReference of the first card,
 * encodes it as a QR bitmap and shows it in the image view. The screen is held on at full
 * brightness while this activity is shown. Because onStart calls getTags, the request runs again
 * each time the activity returns to the foreground. Each failure (request error, empty array,
 * missing field, encoding error) is written to the error text view, which is cleared at the start
 * of each fetch.
 */
package ie.obvotra.corriboil.Activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidmads.library.qrgenearator.QRGEncoder;

import com.google.zxing.WriterException;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeActivity extends BaseActivity {

    // UI
    private ImageView imgQRCode;
    private TextView txtErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentWithMenu(R.layout.activity_qr_code);

        // Overrides the user's brightness setting for this window only, so it applies while this
        // activity is in front.
        setFullBrightness();

        // Reference Views
        this.imgQRCode = findViewById(R.id.imgQRCode);
        // This view must be found here, because onStart calls getTags, whose first step is
        // hideErrorMessage.
        txtErrorMessage = findViewById(R.id.txtErrorMessage);
    }

    private void setFullBrightness() {
        // Keep the screen on at full brightness while the QR code is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The window attributes are read, changed and then passed back through setAttributes,
        // since changing the returned object alone does not update the window.
        WindowManager.LayoutParams layout = this.getWindow().getAttributes();
        layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        this.getWindow().setAttributes(layout);
    }

    @Override
    public void onStart() {
        super.onStart();

        this.getTags();
    }

    public void getTags() {
        // Clears any message left by an earlier attempt before the new request.
        this.hideErrorMessage();

        this.showProgressBar();

        // No request parameters are sent. The result arrives later in one of the two callbacks
        // below.
        APIClient.get("rewards/cards", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String responseMsg) {
                // Only an array body is handled, and parseTags is passed the array.
                if (responseArray != null) {
                    parseTags(responseArray);
                }
            }

            @Override
            public void failure(int statusCode, String responseMsg, Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                showErrorMessage(responseMsg);
                hideProgressBar();
            }
        });
    }

    private void parseTags(JSONArray tagsArray) {
        try {
            // Only the entry at index 0 is used, so with three cards the other two are ignored.
            if (tagsArray.length() > 0) {
                // getString throws JSONException when the first entry has no DeviceReference, and
                // that case is reported by the catch below.
                this.setQRCodeImage(
                        tagsArray.getJSONObject(0).getString("DeviceReference")
                );
            } else {
                showErrorMessage("No tags found");
                hideProgressBar();
            }
        } catch (JSONException e) {
            showErrorMessage("Error reading tag information");
            hideProgressBar();
        }
    }

    private void setQRCodeImage(String tagCode){
        // The text is encoded as plain text, and the last argument sets the size of the generated
        // bitmap.
        QRGEncoder qrgEncoder = new QRGEncoder(tagCode, null, "TEXT_TYPE", 200);
        try {
            Bitmap qrBitmap = qrgEncoder.encodeAsBitmap();
            this.imgQRCode.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            showErrorMessage("Failed to display QR Code");
        }
        // Runs whether encoding succeeded or failed, so the progress bar is hidden in both cases.
        hideProgressBar();
    }

    public void showErrorMessage(String message) {
        txtErrorMessage.setText(message);
    }
    public void hideErrorMessage() {
        // Empty text is the "no error" state used by getTags.
        txtErrorMessage.setText("");
    }
}
