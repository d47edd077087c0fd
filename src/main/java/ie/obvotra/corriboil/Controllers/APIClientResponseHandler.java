package ie.obvotra.corriboil.Controllers;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Parses each answer of the API and hands it to success or failure, as a JSONObject or a
 * JSONArray, whichever the body is; a bare value such as a number leaves both null and is only in
 * the raw body.
 */
public class APIClientResponseHandler extends TextHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // The body is parsed once and then split, so at most one of the object and the array is
        // non-null.
        Object response = parse(responseString);
        success(headers, asObject(response), asArray(response), responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Object response = parse(responseString);
        JSONObject responseObject = asObject(response);

        // The API puts its error text under "message"; without an answer a readable text is made.
        String message = null;
        if (responseObject != null) {
            message = responseObject.optString("message", null);
        }
        if (message == null) {
            // Status 0 means no HTTP answer came back at all, for example when the connection was
            // refused.
            message = statusCode == 0 ? "Could not reach the server, please try again" : "Error " + statusCode + ", please try again";
        }

        failure(statusCode, message, headers, responseObject, asArray(response), responseString);
    }

    /**
     * Both callbacks are empty by default, so a handler can override just the side it needs.
     * AppTestCase.signIn passes a bare handler.
     */
    public void success(Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
    }

    public void failure(int statusCode, String message, Header[] headers, JSONObject responseObject, JSONArray responseArray, String responseString) {
    }

    private static Object parse(String responseString) {
        try {
            // Any exception, including one from a null body, or a body that is not JSON such as an
            // HTML page, yields null.
            return new JSONTokener(responseString).nextValue();
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject asObject(Object response) {
        return response instanceof JSONObject ? (JSONObject) response : null;
    }

    private static JSONArray asArray(Object response) {
        return response instanceof JSONArray ? (JSONArray) response : null;
    }
}
