/*
 * Signs a user in from an email and password form. A tap on the login button checks that both
 * fields have text, then posts them to the API's "login" call through APIClient. On success the
 * host BaseActivity saves the pair for the next start, and the JSON answer's "has_tag" picks
 * between the offers and linking a tag. A failure shows the text that APIClientResponseHandler
 * built, and the forgot-password link starts its own screen.
 */
package ie.obvotra.corriboil.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Activities.BaseActivity;
import ie.obvotra.corriboil.Activities.ForgotPasswordActivity;
import ie.obvotra.corriboil.Activities.LinkTagActivity;
import ie.obvotra.corriboil.Activities.OffersActivity;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sign-in tab: a successful login is saved for the next start and goes on to linking a tag when
 * the account has none, else to the offers.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Set in onCreateView and read on each login tap, so they stay null until the view has been
     * made.
     */
    private EditText txtEmail;
    private EditText txtPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        txtEmail = view.findViewById(R.id.txtEmail);
        txtPassword = view.findViewById(R.id.txtPassword);

        // Method references keep both click handlers as private methods of the fragment instead of
        // anonymous listeners.
        view.findViewById(R.id.btnLogin).setOnClickListener(this::btnLogin_onClick);
        view.findViewById(R.id.txtForgotPassword).setOnClickListener(this::txtForgotPassword_onClick);

        return view;
    }

    private void btnLogin_onClick(View v) {
        String email = txtEmail.getText().toString();
        String password = txtPassword.getText().toString();

        // Only empty strings are refused here; a field holding just spaces is sent as typed and
        // left to the API to reject.
        if (email.equals("") || password.equals("")) {
            showToast("Please enter your email and password");
        }
        else {
            login(email, password);
        }
    }

    private void login(final String email, final String password) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("password", password);

        // The answer arrives later on this handler, which parses the body before calling success
        // or failure. A successful login also leaves its session cookie in APIClient's shared
        // store, and that cookie is what makes AppState.isLoggedIn true.
        APIClient.post("login", params, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject response, JSONArray responseArray, String rawResponse) {
                ((BaseActivity) getActivity()).saveLogin(email, password);

                // optBoolean gives false for a missing key. So an answer without "has_tag", or a
                // body that is an array or a bare value (response null), leads to LinkTagActivity.
                if (response != null && response.optBoolean("has_tag")) {
                    changeActivity(OffersActivity.class, null);
                }
                else {
                    changeActivity(LinkTagActivity.class, null);
                }
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject errorResponse, JSONArray errorResponseArray, String rawResponse) {
                // message is never null here: it is either the API's "message" or the handler's
                // own text, such as "Error 500, please try again".
                showToast(message);
            }
        });
    }

    private void txtForgotPassword_onClick(View v) {
        changeActivity(ForgotPasswordActivity.class, null);
    }
}
