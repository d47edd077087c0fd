/*
 * Asks for an email address and posts it to the "send-reset-password-email" endpoint, showing the
 * result in a toast; a cancel button leaves the screen as a back press would. Both buttons get
 * their listeners in onCreate, which is why the cancel handler can be private.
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

public class ForgotPasswordActivity extends BaseActivity {

    private EditText txtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_forgot_password);

        txtEmail = findViewById(R.id.txtEmail);

        // The listeners only forward to the named handler methods, which keeps the click logic out
        // of onCreate.
        Button sendEmailButton = findViewById(R.id.btnSendEmail);
        Button cancelButton = findViewById(R.id.btnCancel);

        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSendEmail_onClick(v);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCancel_onClick(v);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void btnSendEmail_onClick(View view) {
        String email = txtEmail.getText().toString();
        // Only an empty field is rejected; no format check is made, so any non-empty text is sent
        // as the address.
        if (email.equals("")) {
            Toast.makeText(getApplicationContext(), "Please enter a valid email address", Toast.LENGTH_SHORT).show();
        }
        else {
            sendResetEmail(email);
        }
    }

    private void sendResetEmail(String email) {
        RequestParams params = new RequestParams();

        params.put("email", email);

        // On success the field is cleared; on failure it keeps its text and the handler's message
        // is shown in a long toast.
        APIClient.post("send-reset-password-email", params, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject errorObj, JSONArray responseArray, String message) {
                Toast.makeText(getApplicationContext(), "Email sent", Toast.LENGTH_SHORT).show();
                txtEmail.setText("");
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject jsonObject, JSONArray jsonArray, String exception) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Goes through onBackPressed, so leaving this way behaves the same as the system back action.
     */
    private void btnCancel_onClick(View view) {
        onBackPressed();
    }
}
