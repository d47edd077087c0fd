// Stand-in for the app's own API server, for the tests and the command that starts the app.
// It serves the endpoints the app calls on http://localhost:8080/, working on its own state:
// seed.json beside this file, loaded afresh at each start, then kept in memory. The images that
// seed.json names are the PNG files beside it, at /images/<file name>.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    public static final String SEED_PATH = "stubs/api/server/seed.json";

    private static final SecureRandom RANDOM = new SecureRandom();

    // The issuer's authenticated result: new in each run, so only code holding this constant
    // (a test standing in for the issuer's page) can pass it.
    public static final String AUTHENTICATED_PARES = "authenticated-" + new BigInteger(96, RANDOM).toString(16);

    // What the stand-in 3-D Secure page always reports: card payment is not available here.
    private static final String NOT_AUTHENTICATED_PARES = "not-authenticated";

    private static final String[] CARD_FIELDS = {
            "card_first_name", "card_last_name", "card_number",
            "card_expiry_month", "card_expiry_year", "card_cvv"};

    private static final Pattern REDEEM_PATH = Pattern.compile("/rewards/([^/]+)/redeem");

    // The whole live state: accounts, catalogue, messages, reset requests, payments, orders.
    public final JSONObject data;

    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private ApiServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public static ApiServer start() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(SEED_PATH)), StandardCharsets.UTF_8);
            ApiServer server = new ApiServer(new JSONObject(seed));
            server.http.start();
            return server;
        } catch (IOException | JSONException e) {
            throw new RuntimeException("Could not start the API stand-in: " + e.getMessage(), e);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        start();
        System.out.println("API stand-in listening on http://localhost:8080/");
    }

    //----------------------------------------------------------------------------------------------
    // Requests
    //----------------------------------------------------------------------------------------------

    // An error answer: a 4xx status with a message the app shows to the user.
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/3ds/")) {
                threeDSecurePage(ex, path.substring("/3ds/".length()));
                return;
            }
            if (method.equals("GET") && path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("json")) {
                parseForm(raw, params);
            }
            synchronized (data) {
                body = String.valueOf(route(ex, method, path, params, raw));
            }
        } catch (Refusal r) {
            status = r.status;
            body = message(r.getMessage()).toString();
        } catch (Exception e) {
            status = 500;
            body = message("Something went wrong on the server. Please try again.").toString();
        }
        respond(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(HttpExchange ex, String method, String path, Map<String, String> params,
                         String raw) throws JSONException {
        String route = method + " " + path;
        switch (route) {
            case "POST /login": return login(ex, params);
            case "POST /register": return register(ex, raw);
            case "POST /send-reset-password-email": return sendResetPasswordEmail(params);
            case "POST /contact": return contact(params);
            case "GET /offers": return data.getJSONArray("offers");
            case "GET /rewards/all": return data.getJSONArray("rewards");
            case "GET /rewards/balance": return account(ex).getInt("points");
            case "GET /rewards/cards": return cards(account(ex));
            case "GET /rewards/transactions": return account(ex).getJSONArray("transactions");
            case "POST /rewards/link-account": return linkAccount(account(ex), params);
            case "POST /rewards/replace-card": return replaceCard(account(ex), params);
            case "GET /sites": return data.getJSONArray("sites");
            case "GET /order-counties": return data.getJSONArray("order_counties");
            case "GET /counties": return data.getJSONArray("counties");
            case "GET /details": return details(account(ex));
            case "POST /verify-3d-secure-enrollment": return verifyEnrollment(ex, params);
            case "POST /submit-order": return submitOrder(ex, params);
        }
        Matcher redeem = REDEEM_PATH.matcher(path);
        if (method.equals("POST") && redeem.matches()) {
            return redeem(account(ex), redeem.group(1));
        }
        throw new Refusal(404, "This address is not part of the API.");
    }

    //----------------------------------------------------------------------------------------------
    // Accounts and sessions
    //----------------------------------------------------------------------------------------------

    private JSONObject login(HttpExchange ex, Map<String, String> params) throws JSONException {
        JSONObject account = findAccount(params.get("email"));
        if (account == null || !account.getString("password").equals(params.get("password"))) {
            throw new Refusal(401, "Invalid email or password");
        }
        startSession(ex, account);
        return loginAnswer(account);
    }

    private JSONObject register(HttpExchange ex, String raw) throws JSONException {
        JSONObject user;
        try {
            user = new JSONObject(raw).getJSONObject("user");
        } catch (JSONException e) {
            throw new Refusal(400, "Your registration details could not be read.");
        }
        String email = user.optString("email").trim();
        if (email.isEmpty() || user.optString("password").isEmpty()
                || user.optString("first_name").trim().isEmpty() || user.optString("last_name").trim().isEmpty()) {
            throw new Refusal(400, "Please enter your email, password and name.");
        }
        if (findAccount(email) != null) {
            throw new Refusal(409, "An account with this email address already exists.");
        }
        String tag = user.optString("tag_number").trim();
        if (!tag.isEmpty() && tagHolder(tag) != null) {
            throw new Refusal(409, "That tag is already linked to an account.");
        }

        JSONObject given = user.optJSONObject("address");
        JSONObject address = new JSONObject();
        for (String field : new String[] {"house_name", "address_1", "address_2", "address_3", "postcode"}) {
            address.put(field, given == null ? "" : given.optString(field));
        }
        address.put("county_id", given == null ? 0 : given.optInt("county_id"));

        JSONObject account = new JSONObject();
        account.put("email", email);
        account.put("password", user.getString("password"));
        account.put("first_name", user.getString("first_name").trim());
        account.put("last_name", user.getString("last_name").trim());
        account.put("phone", user.optString("phone"));
        account.put("date_of_birth", user.optString("date_of_birth"));
        account.put("request_tag", user.optBoolean("request_tag"));
        account.put("previously_registered", user.optInt("previously_registered") == 1);
        account.put("receive_promotions_email", user.optInt("receive_promotions_email"));
        account.put("receive_promotions_sms", user.optInt("receive_promotions_sms"));
        account.put("receive_promotions_post", user.optInt("receive_promotions_post"));
        account.put("address", address);
        account.put("points", 0);
        account.put("tags", tag.isEmpty() ? new JSONArray() : new JSONArray().put(tag));
        account.put("transactions", new JSONArray());
        data.getJSONArray("accounts").put(account);

        startSession(ex, account);
        return loginAnswer(account);
    }

    private JSONObject loginAnswer(JSONObject account) throws JSONException {
        JSONObject answer = new JSONObject();
        answer.put("first_name", account.getString("first_name"));
        answer.put("has_tag", account.getJSONArray("tags").length() > 0);
        return answer;
    }

    private void startSession(HttpExchange ex, JSONObject account) {
        String token = new BigInteger(128, RANDOM).toString(16);
        sessions.put(token, account);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/; HttpOnly");
    }

    // The signed-in account, or null.
    private JSONObject sessionAccount(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("session") && sessions.containsKey(pair[1])) {
                        return sessions.get(pair[1]);
                    }
                }
            }
        }
        return null;
    }

    // The signed-in account; answers 401 without one.
    private JSONObject account(HttpExchange ex) {
        JSONObject account = sessionAccount(ex);
        if (account == null) {
            throw new Refusal(401, "Please sign in to continue.");
        }
        return account;
    }

    private JSONObject findAccount(String email) throws JSONException {
        if (email == null) {
            return null;
        }
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            if (account.getString("email").equalsIgnoreCase(email.trim())) {
                return account;
            }
        }
        return null;
    }

    private JSONObject tagHolder(String tag) throws JSONException {
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONArray tags = accounts.getJSONObject(i).getJSONArray("tags");
            for (int t = 0; t < tags.length(); t++) {
                if (tags.getString(t).equals(tag)) {
                    return accounts.getJSONObject(i);
                }
            }
        }
        return null;
    }

    private JSONObject details(JSONObject account) throws JSONException {
        JSONObject answer = new JSONObject();
        for (String field : new String[] {"first_name", "last_name", "email", "phone", "address"}) {
            answer.put(field, account.get(field));
        }
        return answer;
    }

    private JSONObject sendResetPasswordEmail(Map<String, String> params) throws JSONException {
        String email = params.getOrDefault("email", "").trim();
        if (email.isEmpty()) {
            throw new Refusal(400, "Please enter your email address.");
        }
        if (findAccount(email) == null) {
            throw new Refusal(404, "There is no account with that email address.");
        }
        JSONObject request = new JSONObject();
        request.put("email", email);
        request.put("requested_at", now("yyyy-MM-dd HH:mm:ss"));
        data.getJSONArray("reset_requests").put(request);
        return message("A password reset email has been sent.");
    }

    private JSONObject contact(Map<String, String> params) throws JSONException {
        JSONObject stored = new JSONObject();
        for (String field : new String[] {"name", "email", "message"}) {
            String value = params.getOrDefault(field, "").trim();
            if (value.isEmpty()) {
                throw new Refusal(400, "Please fill in your name, email and message.");
            }
            stored.put(field, value);
        }
        stored.put("received_at", now("yyyy-MM-dd HH:mm:ss"));
        data.getJSONArray("messages").put(stored);
        return message("Thank you, your message has been sent.");
    }

    //----------------------------------------------------------------------------------------------
    // Rewards
    //----------------------------------------------------------------------------------------------

    private JSONArray cards(JSONObject account) throws JSONException {
        JSONArray cards = new JSONArray();
        JSONArray tags = account.getJSONArray("tags");
        for (int i = 0; i < tags.length(); i++) {
            cards.put(new JSONObject().put("DeviceReference", tags.getString(i)));
        }
        return cards;
    }

    private JSONArray linkAccount(JSONObject account, Map<String, String> params) throws JSONException {
        String tag = params.getOrDefault("tag_number", "").trim();
        if (tag.isEmpty()) {
            throw new Refusal(400, "Please enter a tag number.");
        }
        if (tagHolder(tag) != null) {
            throw new Refusal(409, "That tag is already linked to an account.");
        }
        account.getJSONArray("tags").put(tag);
        return cards(account);
    }

    private JSONArray replaceCard(JSONObject account, Map<String, String> params) throws JSONException {
        String tag = params.getOrDefault("new_card_number", "").trim();
        if (tag.isEmpty()) {
            throw new Refusal(400, "Please enter the new tag number.");
        }
        if (tagHolder(tag) != null) {
            throw new Refusal(409, "That tag number is already in use.");
        }
        JSONArray tags = account.getJSONArray("tags");
        if (tags.length() == 0) {
            throw new Refusal(400, "Your account has no tag to replace. Please link a tag instead.");
        }
        tags.put(0, tag);
        return cards(account);
    }

    private JSONObject redeem(JSONObject account, String id) throws JSONException {
        JSONObject reward = null;
        JSONArray rewards = data.getJSONArray("rewards");
        for (int i = 0; i < rewards.length(); i++) {
            if (String.valueOf(rewards.getJSONObject(i).getInt("RewardID")).equals(id)) {
                reward = rewards.getJSONObject(i);
            }
        }
        if (reward == null) {
            throw new Refusal(404, "That reward does not exist.");
        }
        int cost = reward.getInt("PointsCost");
        int points = account.getInt("points");
        if (points < cost) {
            throw new Refusal(400, "You do not have enough points for this reward.");
        }
        account.put("points", points - cost);

        JSONObject transaction = new JSONObject();
        transaction.put("Description", "Reward redeemed: " + reward.getString("RewardName"));
        transaction.put("Name", "Rewards app");
        transaction.put("Transdate", now("yyyy-MM-dd HH:mm"));
        transaction.put("Points", -cost);
        transaction.put("TotalValue", 0);
        account.getJSONArray("transactions").put(transaction);

        return new JSONObject().put("points", points - cost);
    }

    //----------------------------------------------------------------------------------------------
    // Oil orders and card payment
    //----------------------------------------------------------------------------------------------

    private JSONObject verifyEnrollment(HttpExchange ex, Map<String, String> params) throws JSONException {
        for (String field : CARD_FIELDS) {
            if (params.getOrDefault(field, "").trim().isEmpty()) {
                throw new Refusal(400, "Please enter your full card details.");
            }
        }

        String md = new BigInteger(64, RANDOM).toString(16);
        String number = params.get("card_number").trim();
        JSONObject payment = catalogueItem(params.get("site_id"), params.get("fuel_type_id"), params.get("litres"));
        payment.put("md", md);
        payment.put("card_last_digits", number.substring(Math.max(0, number.length() - 4)));
        JSONObject account = sessionAccount(ex);
        payment.put("account_email", account == null ? JSONObject.NULL : account.getString("email"));
        data.getJSONObject("payments").put(md, payment);

        return new JSONObject().put("url", "http://localhost:8080/3ds/" + md);
    }

    // The stand-in for the card issuer's 3-D Secure page: it always reports not authenticated.
    private void threeDSecurePage(HttpExchange ex, String md) throws IOException {
        boolean pending;
        synchronized (data) {
            pending = data.optJSONObject("payments").has(md);
        }
        String html = pending
                ? "<!DOCTYPE html>\n<html><head><title>Card check</title></head><body>\n"
                  + "<p>Checking your card with its issuer...</p>\n"
                  + "<script>Android.sendThreeDSecureData(\"" + NOT_AUTHENTICATED_PARES + "\", \"" + md + "\");</script>\n"
                  + "</body></html>\n"
                : "<!DOCTYPE html>\n<html><body><p>This payment is not pending.</p></body></html>\n";
        respond(ex, pending ? 200 : 404, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // The PNG files beside seed.json, which the offers' and rewards' image addresses name.
    private static void image(HttpExchange ex, String name) throws IOException {
        Path file = Paths.get(SEED_PATH).resolveSibling(name);
        if (name.matches("[\\w-]+\\.png") && Files.isRegularFile(file)) {
            respond(ex, 200, "image/png", Files.readAllBytes(file));
        } else {
            respond(ex, 404, "text/plain; charset=utf-8", "No such image".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject submitOrder(HttpExchange ex, Map<String, String> params) throws JSONException {
        String md = params.getOrDefault("md", "");
        JSONObject payments = data.getJSONObject("payments");
        if (md.isEmpty() || !payments.has(md)) {
            throw new Refusal(404, "This payment was not found. Please start your order again.");
        }
        if (!AUTHENTICATED_PARES.equals(params.get("pares"))) {
            throw new Refusal(402, "Your card could not be authenticated. No payment was taken.");
        }
        JSONObject payment = (JSONObject) payments.remove(md);
        JSONArray orders = data.getJSONArray("orders");

        // Everything the order pages gathered, less the card secrets, then the paid item.
        JSONObject order = new JSONObject();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String key = param.getKey();
            if (!key.equals("card_number") && !key.equals("card_cvv") && !key.equals("pares")) {
                order.put(key, param.getValue());
            }
        }
        Iterator<String> keys = payment.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            order.put(key, payment.get(key));
        }
        order.put("order_id", orders.length() + 1);
        order.put("placed_at", now("yyyy-MM-dd HH:mm:ss"));
        orders.put(order);

        return new JSONObject().put("order_id", order.getInt("order_id")).put("total", order.getDouble("total"));
    }

    // The site, fuel type and quantity from the order catalogue, with its total; 400 if absent.
    private JSONObject catalogueItem(String siteId, String fuelTypeId, String litres) throws JSONException {
        JSONArray counties = data.getJSONArray("order_counties");
        for (int c = 0; c < counties.length(); c++) {
            JSONArray sites = counties.getJSONObject(c).getJSONArray("sites");
            for (int s = 0; s < sites.length(); s++) {
                JSONObject site = sites.getJSONObject(s);
                if (!String.valueOf(site.getInt("id")).equals(siteId)) {
                    continue;
                }
                JSONArray fuelTypes = site.getJSONArray("fuel_types");
                for (int f = 0; f < fuelTypes.length(); f++) {
                    JSONObject fuelType = fuelTypes.getJSONObject(f);
                    if (!String.valueOf(fuelType.getInt("id")).equals(fuelTypeId)) {
                        continue;
                    }
                    JSONArray quantities = fuelType.getJSONArray("quantities");
                    for (int q = 0; q < quantities.length(); q++) {
                        JSONObject quantity = quantities.getJSONObject(q);
                        if (String.valueOf(quantity.getInt("litres")).equals(litres)) {
                            JSONObject item = new JSONObject();
                            item.put("site_id", site.getInt("id"));
                            item.put("site_title", site.getString("title"));
                            item.put("fuel_type_id", fuelType.getInt("id"));
                            item.put("fuel_type_name", fuelType.getString("name"));
                            item.put("litres", quantity.getInt("litres"));
                            item.put("total", quantity.getDouble("total"));
                            return item;
                        }
                    }
                    throw new Refusal(400, "That quantity is not available for this fuel.");
                }
                throw new Refusal(400, "That fuel is not available at this site.");
            }
        }
        throw new Refusal(400, "That site does not take orders.");
    }

    //----------------------------------------------------------------------------------------------
    // Helpers
    //----------------------------------------------------------------------------------------------

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            params.put(key, kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static JSONObject message(String text) {
        try {
            return new JSONObject().put("message", text);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static String now(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
