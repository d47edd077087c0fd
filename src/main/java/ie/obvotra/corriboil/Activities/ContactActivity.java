/*
 * Collects a name, email address and message, checks that none is empty and posts them to the
 * "contact" endpoint through APIClient, reporting the result in a toast. Other handlers open the
 * dialer or a mail app from the tapped text, or open social pages whose addresses come from string
 * resources via openURLInBrowser.
 */
package ie.obvotra.corriboil.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactActivity extends BaseActivity {

    private EditText txtName;
    private EditText txtEmail;
    private EditText txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_contact);

        txtName = findViewById(R.id.txtName);
        txtEmail = findViewById(R.id.txtEmail);
        txtMessage = findViewById(R.id.txtMessage);
    }

    /**
     * The number is read from the tapped view's own text, so the view passed in must be a
     * TextView; a "tel:" URI with ACTION_VIEW opens the dialer with the number filled in rather
     * than placing the call.
     */
    public void txtContactPhone_onClick(View view) {
        String phone = ((TextView)view).getText().toString();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone)));
    }

    /**
     * Builds a "mailto:" URI from the tapped TextView's text in the same way, so whatever the view
     * displays becomes the recipient.
     */
    public void txtContactEmail_onClick(View view) {
        String email = ((TextView)view).getText().toString();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + email)));
    }

    public void btnSend_onClick(View view) {
        String name = txtName.getText().toString();
        String email = txtEmail.getText().toString();
        String message = txtMessage.getText().toString();

        // Only exactly empty strings are rejected; a field holding only spaces counts as filled
        // and is sent.
        if (name.equals("") || email.equals("") || message.equals("")) {
            Toast.makeText(getApplicationContext(), "Please fill out all fields", Toast.LENGTH_SHORT).show();
        }
        else {
            sendEmail(name , email, message);
        }
    }

    private void sendEmail(String name, String email, String message) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("email", email);
        params.put("message", message);

        // The fields are cleared only on success, so after a failure the typed text stays for
        // another try.
        APIClient.post("contact", params, new APIClientResponseHandler() {

            @Override
            public void success(Header[] headers, JSONObject errorObj, JSONArray responseArray, String message) {
                Toast.makeText(getApplicationContext(), "Email sent", Toast.LENGTH_SHORT).show();
                txtName.setText("");
                txtEmail.setText("");
                txtMessage.setText("");
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject jsonObject, JSONArray jsonArray, String exception) {
                // The failure toast shows the message handed over by the response handler rather
                // than fixed text.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each social button looks up its address in a string resource and hands it to
     * openURLInBrowser; the three handlers differ only in the resource used.
     */
    public void btnTwitter_onClick(View view) {
        String url = getResources().getString(R.string.twitterURL);
        openURLInBrowser(url);
    }

    public void btnFacebook_onClick(View view) {
        String url = getResources().getString(R.string.facebookURL);
        openURLInBrowser(url);
    }

    public void btnInstagram_onClick(View view) {
        String url = getResources().getString(R.string.instagramURL);
        openURLInBrowser(url);
    }
}
