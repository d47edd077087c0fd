/*
 * Shows the 3-D Secure verification page in a WebView and submits the order once that page reports
 * back. JavaScript is enabled, and this activity is exposed to the page as "Android", so page
 * script can call showToast and sendThreeDSecureData. The card fields and the URL come from the
 * bundle returned by getArguments in onStart. When the page sends its pares and md values,
 * submitOrder posts them to submit-order with the card fields and every argument, and success
 * opens OrderOilPage5Activity.
 */
package ie.obvotra.corriboil.Activities;

import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderOilPage4Activity extends BaseActivity {

    private WebView webView;

    // Local storage of card details for future order submission
    private String cardFirstName;
    /**
     * These card fields are copied from the arguments in onStart because sendThreeDSecureData
     * arrives later, from page script, and needs them for the order request.
     */
    private String cardLastName;
    private String cardNumber;
    private String cardCVV;
    private String cardExpiryMonth;
    private String cardExpiryYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_order_oil_page_4);

        // Initialise web view for 3D secure
        webView = findViewById(R.id.webView);
        // Required both for the verification page's own script and for the JavaScript bridge to be
        // callable.
        webView.getSettings().setJavaScriptEnabled(true);

        // From API 21, third-party cookies are allowed per WebView; older versions only have the
        // global cookie switch, which is turned on instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        // Each public method annotated with @JavascriptInterface becomes callable from page script
        // as Android.methodName.
        webView.addJavascriptInterface(this, "Android");
    }

    public void onStart() {
        super.onStart();

        // Get bundle with URL to open in WebView
        Bundle arguments = getArguments();
        // Without arguments no URL is loaded, and a long toast is the only sign of the problem.
        if (arguments != null) {
            cardFirstName = arguments.getString("card_first_name");
            cardLastName = arguments.getString("card_last_name");
            cardNumber = arguments.getString("card_number");
            cardCVV = arguments.getString("card_cvv");
            cardExpiryMonth = arguments.getString("card_expiry_month");
            cardExpiryYear = arguments.getString("card_expiry_year");
            openThreeDSecureURL(arguments.getString("realex_url"));
        } else {
            Toast.makeText(this, "Error - bundle not received", Toast.LENGTH_LONG).show();
        }
    }

    private  void openThreeDSecureURL(String url) {
        // The client is installed before loadUrl so the first load already reaches onPageFinished,
        // which runs after each finished page load, redirects included.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Hide progress bar
                hideProgressBar();
            }
        });

        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
    }

    /**
     * Invoked by page script on a WebView background thread, not the UI thread, which is why the
     * later page change is posted to the UI thread.
     */
    @JavascriptInterface
    public void sendThreeDSecureData(String pares, String md) {

        // Called from the 3D secure page with its result data
        submitOrder(pares, md);
    }

    // Send order
    public void submitOrder(String pares, String md) {
        RequestParams params = new RequestParams();

        // 3D secure data and card details
        params.put("pares", pares);
        params.put("md", md);
        params.put("card_first_name", cardFirstName);
        params.put("card_last_name", cardLastName);
        params.put("card_number", cardNumber);
        params.put("card_expiry_month", cardExpiryMonth);
        params.put("card_expiry_year", cardExpiryYear);
        params.put("card_cvv", cardCVV);

        // Pass all parameters retrieved so far
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Every argument value is copied into the request, so the order carries the delivery,
            // billing and order details alongside the 3-D Secure data.
            for (String key : arguments.keySet()) {
                params.put(key, arguments.get(key));
            }
        }

        APIClient.post("submit-order", params, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
                // On to the next page
                proceedToOrderComplete();
            }

            @Override
            public void failure(int statusCode, String responseString, Header[] headers, JSONObject object, JSONArray array, String nativeError) {
                // On failure the user stays on the WebView page with the server's message, and
                // nothing is retried.
                Toast.makeText(getApplicationContext(), responseString, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Proceed to "Order complete" page
    private void proceedToOrderComplete() {
        // Must run on UI thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Pass on bundle
                Bundle arguments = getArguments();

                // The same arguments bundle is passed on so the completion page can fill its order
                // banner.
                changeActivity(OrderOilPage5Activity.class, arguments, true);
            }
        });
    }
}
