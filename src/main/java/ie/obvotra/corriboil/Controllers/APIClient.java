package ie.obvotra.corriboil.Controllers;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.impl.client.BasicCookieStore;

/**
 * Sends every request to the API through one client. The cookie store keeps the session cookie
 * that the API sets at login and register, so later requests are made as that user.
 */
public class APIClient {

    // The API the app talks to; here the stand-in on this machine.
    private static final String BASE_URL = "http://localhost:8080/";

    static final BasicCookieStore cookieStore = new BasicCookieStore();
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        client.setCookieStore(cookieStore);
    }

    public static void get(String url, RequestParams params, APIClientResponseHandler responseHandler) {
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, APIClientResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        return BASE_URL + relativeUrl;
    }
}
