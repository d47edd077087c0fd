/*
 * Reads a rewards tag number, checks that it parses as an int and posts it to
 * "rewards/link-account"; on success, or when the user chooses not to link, it moves on to
 * OffersActivity. validateFields returns an empty string when the input passes and a run of error
 * sentences otherwise, so btnLink_onClick shows a toast only when that string is non-empty.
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

public class LinkTagActivity extends BaseActivity {

    private EditText txtTagNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_link_tag);

        txtTagNumber = findViewById(R.id.txtTagNumber);

        Button linkButton = findViewById(R.id.btnLink);
        Button noLinkButton = findViewById(R.id.btnNoLink);

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnLink_onClick(v);
            }
        });

        noLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNoLink_onClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void btnLink_onClick(View view) {
        String validationMessage = validateFields();

        // An empty result means every check passed; any other text is the collected error list
        // shown to the user.
        if (validationMessage.equals("")) {
            // validateFields has checked that parseInt can read the number.
            linkRewardsAccount(Integer.parseInt(txtTagNumber.getText().toString()));
        } else {
            Toast.makeText(getApplicationContext(), validationMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Worked cases: "" gives "Missing tag number. ", "12a" gives "Invalid tag number. ",
     * "99999999999" overflows int and also gives "Invalid tag number. ", while "-5" parses and
     * passes with "".
     */
    private String validateFields() {
        String message = "";

        // Further failures should be appended to message in the same way.
        if (txtTagNumber.getText().toString().equals(""))
            message += "Missing tag number. ";
        else {
            try {
                Integer.parseInt(txtTagNumber.getText().toString());
            } catch (NumberFormatException e) {
                message += "Invalid tag number. ";
            }
        }

        return message;
    }

    private void linkRewardsAccount(int tagNumber) {
        RequestParams params = new RequestParams();

        // Sent as an int, so leading zeros typed into the field, such as "007", reach the server
        // as 7.
        params.put("tag_number", tagNumber);

        APIClient.post("rewards/link-account", params, new APIClientResponseHandler() {

            @Override
            public void success(Header[] headers, JSONObject errorObj, JSONArray responseArray, String message) {
                Toast.makeText(getApplicationContext(), "Reward Account linked", Toast.LENGTH_SHORT).show();
                // Success goes straight to OffersActivity with null as the second argument, the
                // same call the skip button makes.
                changeActivity(OffersActivity.class, null);
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject jsonObject, JSONArray jsonArray, String exception) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Skips linking and leads to the same screen that a successful link does.
     */
    public void btnNoLink_onClick(View view) {
        changeActivity(OffersActivity.class, null);
    }
}
