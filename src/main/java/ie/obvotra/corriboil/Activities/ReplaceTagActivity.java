/*
 * Lets the user register a replacement card by typing its number. On the button click,
 * validateFields checks that the field is not empty and parses as an int. The number is then
 * posted as "new_card_number" to "rewards/replace-card". Success shows a toast and moves to
 * OffersActivity. A validation or server error is shown as a toast, and the user stays on the
 * form.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplaceTagActivity extends BaseActivity {

    // UI
    private EditText txtTagNumber;
    private Button btnReplaceTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentWithMenu(R.layout.activity_replace_tag);

        // Reference Views
        this.txtTagNumber = findViewById(R.id.txtTagNumber);
        this.btnReplaceTag = findViewById(R.id.btnReplaceTag);

        // Add listeners for buttons
        this.btnReplaceTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnReplaceTag_onClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void btnReplaceTag_onClick(View view) {
        String validationError = validateFields();
        // An empty string from validateFields means every check passed.
        if (validationError.equals("")){
            // The field text, checked by validateFields, is converted with parseInt and sent as an int.
            replaceCard(Integer.parseInt(txtTagNumber.getText().toString()));
        } else {
            Toast.makeText(getApplicationContext(), validationError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the error text by appending to an empty string. The two checks are exclusive, so at
     * most one message is returned, each ending in a space. For example, "" gives "Missing tag
     * number. ", while "12a" or a value above Integer.MAX_VALUE such as "3000000000" makes
     * parseInt throw, giving "Invalid tag number. ". Negative input such as "-5" parses and
     * passes.
     */
    private String validateFields() {
        String validationError = "";
        if (this.txtTagNumber.getText().toString().equals("")){
            validationError += "Missing tag number. ";
        } else {
            try {
                Integer.parseInt(this.txtTagNumber.getText().toString());
            } catch (NumberFormatException e) {
                validationError += "Invalid tag number. ";
            }
        }
        return validationError;
    }

    private void replaceCard(int cardNumber) {
        RequestParams params = new RequestParams();
        // The number goes into the request parameters as an int, not as the raw field text.
        params.put("new_card_number", cardNumber);

        APIClient.post("rewards/replace-card", params, new APIClientResponseHandler() {
            @Override
            public void success(Header[] requestHeaders, JSONObject response, JSONArray responseArray, String responseMsg) {
                Toast.makeText(getApplicationContext(), "Replacement card added", Toast.LENGTH_SHORT).show();
                // OffersActivity is opened only after the server accepts the replacement.
                changeActivity(OffersActivity.class, null);
            }

            @Override
            public void failure(int statusCode, String responseMsg, Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                // The server's message is shown as is, and the form keeps its input so the user
                // can retry.
                Toast.makeText(getApplicationContext(), responseMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
