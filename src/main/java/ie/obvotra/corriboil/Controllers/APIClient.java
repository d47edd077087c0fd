package ie.obvotra.corriboil.Controllers;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.BasicCookieStore;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Sends every request to the API through one client. The cookie store keeps the session cookie
 * that the API sets at login and register, so later requests are made as that user.
 */
public class APIClient {

    // The API the app talks to; here the stand-in on this machine.
    private static final String BASE_URL = "http://localhost:8080/";

    /**
     * This field is package-visible so that AppState can read and clear it. Because every request
     * shares it, one login signs in every screen.
     */
    static final BasicCookieStore cookieStore = new BasicCookieStore();
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // Each request gets its own context over the shared one (which holds the cookie store):
        // requests running at once would otherwise put their connections in the same context and
        // one would fail with "Connection has been shut down".
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        // The store is set once at class load, before any request can go out, so the cookie from
        // the login answer lands in it.
        client.setCookieStore(cookieStore);
    }

    public static void get(String url, RequestParams params, APIClientResponseHandler responseHandler) {
        // get puts the params in the query string, while post sends them as a form body.
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, APIClientResponseHandler responseHandler) {
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        // This is a plain concatenation, so relative urls take no leading slash. For example,
        // "login" is appended directly to BASE_URL.
        return BASE_URL + relativeUrl;
    }
}
