// Stand-in for Facebook's Graph API and login dialog.
package jp.co.valvilio.readee.stub.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Facebook's Graph API and its login dialog, as the Facebook SDK calls them
 * (graph.facebook.com and m.facebook.com are sent here by HostRedirect). It holds the accounts
 * given to addUser() and their friends:
 * <ul>
 * <li>/dialog/oauth signs in the account added last at once and redirects to redirect_uri with an
 * access token, its signed_request (the user id) and the granted scopes (with
 * error=access_denied while it holds no account).</li>
 * <li>me, me/friends, me/permissions and oauth/access_token answer for the account of the
 * access_token; a token it did not issue gets an OAuthException.</li>
 * <li>The SDK's own start-up calls (gatekeepers, app settings, app events) get empty answers;
 * a batch runs each of its requests.</li>
 * </ul>
 */
public class FacebookStandIn extends StandInServer {

    private static class User {
        final String id;
        final String firstName;
        final String lastName;
        final List<String> friends;

        User(String id, String firstName, String lastName, List<String> friends) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.friends = friends;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private User signedIn;
    /** access token → user id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    /**
     * Adds an account with the friends of the given ids; the login dialog signs in the account
     * added last.
     */
    public synchronized void addUser(String id, String firstName, String lastName, String... friends) {
        signedIn = new User(id, firstName, lastName, Arrays.asList(friends));
        users.put(id, signedIn);
    }

    /**
     * The ids of an account's friends that this stand-in holds, as me/friends lists them (none for
     * an account it does not hold).
     */
    public synchronized List<String> friends(String id) {
        List<String> friends = new ArrayList<>();
        if (users.containsKey(id)) {
            for (String friend : users.get(id).friends) {
                if (users.containsKey(friend)) {
                    friends.add(friend);
                }
            }
        }
        return friends;
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(params(new String(body(exchange), StandardCharsets.UTF_8)));
        }
        // The path without the API version, e.g. "me/friends".
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(v[0-9.]+/)?", "");
        if (path.equals("dialog/oauth") && signedIn == null) {
            // No account to sign in: the dialog answers as when the user cancels.
            redirect(exchange, params.get("redirect_uri") + "#error=access_denied&error_reason=user_denied&state="
                    + URLEncoder.encode(String.valueOf(params.get("state")), StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("dialog/oauth")) {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, signedIn.id);
            // Unpadded: the SDK splits the redirect's decoded fragment at each '='.
            String signed = Base64.getEncoder().withoutPadding().encodeToString(
                    ("{\"algorithm\":\"HMAC-SHA256\",\"user_id\":\"" + signedIn.id + "\"}").getBytes(StandardCharsets.UTF_8));
            redirect(exchange, params.get("redirect_uri") + "#access_token=" + token + "&expires_in=5184000"
                    + "&signed_request=stand-in." + URLEncoder.encode(signed, StandardCharsets.UTF_8)
                    + "&granted_scopes=" + URLEncoder.encode(String.valueOf(params.get("scope")), StandardCharsets.UTF_8)
                    + "&denied_scopes=&graph_domain=facebook&state=" + URLEncoder.encode(String.valueOf(params.get("state")), StandardCharsets.UTF_8));
            return;
        }
        if (path.isEmpty() && params.containsKey("batch")) {
            JsonArray responses = new JsonArray();
            for (JsonElement element : JsonParser.parseString(params.get("batch")).getAsJsonArray()) {
                String relative = element.getAsJsonObject().get("relative_url").getAsString();
                int query = relative.indexOf('?');
                Map<String, String> requestParams = params(query < 0 ? null : relative.substring(query + 1));
                requestParams.putIfAbsent("access_token", params.get("access_token"));
                JsonObject answer = graph(query < 0 ? relative : relative.substring(0, query), requestParams);
                JsonObject response = new JsonObject();
                response.addProperty("code", answer.has("error") ? 400 : 200);
                response.addProperty("body", answer.toString());
                responses.add(response);
            }
            json(exchange, 200, responses);
            return;
        }
        JsonObject answer = graph(path, params);
        json(exchange, answer.has("error") ? 400 : 200, answer);
    }

    private JsonObject graph(String path, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        if (path.equals("app/mobile_sdk_gk")) {
            JsonObject gatekeepers = new JsonObject();
            gatekeepers.add("gatekeepers", new JsonArray());
            JsonArray data = new JsonArray();
            data.add(gatekeepers);
            answer.add("data", data);
            return answer;
        }
        if (path.endsWith("/activities")) {
            answer.addProperty("success", true);
            return answer;
        }
        if (!path.contains("/") && !path.equals("me")) {
            // The app's settings: none but its id.
            answer.addProperty("id", path);
            return answer;
        }
        String userId = tokens.get(String.valueOf(params.get("access_token")));
        if (userId == null) {
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid OAuth access token.");
            error.addProperty("type", "OAuthException");
            error.addProperty("code", 190);
            answer.add("error", error);
            return answer;
        }
        User user = users.get(userId);
        switch (path) {
            case "me":
                answer = user(user);
                answer.addProperty("first_name", user.firstName);
                answer.addProperty("last_name", user.lastName);
                answer.addProperty("link", "https://www.facebook.com/" + user.id);
                JsonObject picture = new JsonObject();
                picture.addProperty("url", "https://graph.facebook.com/" + user.id + "/picture");
                picture.addProperty("is_silhouette", true);
                JsonObject pictureData = new JsonObject();
                pictureData.add("data", picture);
                answer.add("picture", pictureData);
                return answer;
            case "me/friends": {
                JsonArray data = new JsonArray();
                for (String id : friends(user.id)) {
                    data.add(user(users.get(id)));
                }
                answer.add("data", data);
                JsonObject summary = new JsonObject();
                summary.addProperty("total_count", data.size());
                answer.add("summary", summary);
                return answer;
            }
            case "me/permissions": {
                JsonArray data = new JsonArray();
                for (String permission : new String[]{"public_profile", "user_friends"}) {
                    JsonObject granted = new JsonObject();
                    granted.addProperty("permission", permission);
                    granted.addProperty("status", "granted");
                    data.add(granted);
                }
                answer.add("data", data);
                return answer;
            }
            case "oauth/access_token":
                answer.addProperty("access_token", params.get("access_token"));
                answer.addProperty("expires_at", System.currentTimeMillis() / 1000 + 5184000);
                return answer;
            default:
                JsonObject error = new JsonObject();
                error.addProperty("message", "Unsupported get request.");
                error.addProperty("type", "GraphMethodException");
                error.addProperty("code", 100);
                answer.add("error", error);
                return answer;
        }
    }

    private static JsonObject user(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("name", user.lastName + user.firstName);
        return data;
    }
}
