// Stand-in for the X (Twitter) API v2 and its OAuth 2.0 sign-in page.
package jp.co.valvilio.readee.stub.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the X (Twitter) API v2 and its OAuth 2.0 sign-in page (ServiceHosts.TWITTER points
 * TwitterV2Client, TwitterTokenUtil and the sign-in URL here). It holds the accounts given to
 * addUser() and whom each follows:
 * <ul>
 * <li>/i/oauth2/authorize signs in the account added last at once and redirects to redirect_uri
 * with the state and a code (with error=access_denied while it holds no account).</li>
 * <li>/2/oauth2/token exchanges a code (its code_verifier must match the code_challenge, plain or S256) or a
 * refresh token for a new access and refresh token; /2/oauth2/revoke ends an access token.</li>
 * <li>/2/users/me, /2/users/{id}/following and /2/tweets answer for the account of the bearer
 * token, else 401.</li>
 * </ul>
 */
public class TwitterStandIn extends StandInServer {

    private static class User {
        final String id;
        final String username;
        final String name;
        final List<String> following;
        final List<String> tweets = new ArrayList<>();

        User(String id, String username, String name, List<String> following) {
            this.id = id;
            this.username = username;
            this.name = name;
            this.following = following;
        }
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private User signedIn;
    /** code → [user id, code challenge, challenge method] */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /**
     * Adds an account following the accounts with the given ids; the sign-in page signs in the
     * account added last.
     */
    public synchronized void addUser(String id, String username, String name, String... following) {
        signedIn = new User(id, username, name, Arrays.asList(following));
        users.put(id, signedIn);
    }

    /**
     * The ids of the accounts an account follows that this stand-in holds, as
     * /2/users/{id}/following lists them (none for an account it does not hold).
     */
    public synchronized List<String> following(String id) {
        List<String> following = new ArrayList<>();
        if (users.containsKey(id)) {
            for (String followed : users.get(id).following) {
                if (users.containsKey(followed)) {
                    following.add(followed);
                }
            }
        }
        return following;
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/i/oauth2/authorize")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            if (signedIn == null) {
                // No account to sign in: the page answers as when the user does not sign in.
                redirect(exchange, query.get("redirect_uri") + "?error=access_denied&state="
                        + URLEncoder.encode(String.valueOf(query.get("state")), StandardCharsets.UTF_8));
                return;
            }
            String code = UUID.randomUUID().toString();
            codes.put(code, new String[]{signedIn.id, query.get("code_challenge"), query.get("code_challenge_method")});
            redirect(exchange, query.get("redirect_uri") + "?state="
                    + URLEncoder.encode(String.valueOf(query.get("state")), StandardCharsets.UTF_8) + "&code=" + code);
            return;
        }
        if (path.equals("/2/oauth2/token")) {
            token(exchange, form(exchange));
            return;
        }
        if (path.equals("/2/oauth2/revoke")) {
            accessTokens.remove(String.valueOf(form(exchange).get("token")));
            JsonObject result = new JsonObject();
            result.addProperty("revoked", true);
            json(exchange, 200, result);
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = authorization == null ? null : accessTokens.get(authorization.replace("Bearer ", ""));
        if (userId == null) {
            JsonObject error = new JsonObject();
            error.addProperty("title", "Unauthorized");
            error.addProperty("type", "about:blank");
            error.addProperty("status", 401);
            error.addProperty("detail", "Unauthorized");
            json(exchange, 401, error);
            return;
        }
        User user = users.get(userId);
        JsonObject result = new JsonObject();
        if (path.equals("/2/users/me")) {
            result.add("data", user(user));
        } else if (path.equals("/2/tweets")) {
            String text = form(exchange).get("text");
            user.tweets.add(text);
            JsonObject tweet = new JsonObject();
            tweet.addProperty("id", user.id + "-" + user.tweets.size());
            tweet.addProperty("text", text);
            result.add("data", tweet);
        } else if (path.startsWith("/2/users/") && path.endsWith("/following") && users.containsKey(path.split("/")[3])) {
            JsonArray following = new JsonArray();
            for (String id : following(path.split("/")[3])) {
                following.add(user(users.get(id)));
            }
            result.add("data", following);
            JsonObject meta = new JsonObject();
            meta.addProperty("result_count", following.size());
            result.add("meta", meta);
        } else {
            json(exchange, 404, result);
            return;
        }
        json(exchange, 200, result);
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String userId = null;
        if ("authorization_code".equals(form.get("grant_type"))) {
            String[] code = codes.remove(String.valueOf(form.get("code")));
            String verifier = String.valueOf(form.get("code_verifier"));
            if (code != null && code[1] != null && code[1].equals("S256".equals(code[2]) ? s256(verifier) : verifier)) {
                userId = code[0];
            }
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            userId = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
        }
        if (userId == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            error.addProperty("error_description", "Value passed for the token was invalid.");
            json(exchange, 400, error);
            return;
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        String refreshToken = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(accessToken, userId);
        refreshTokens.put(refreshToken, userId);
        JsonObject result = new JsonObject();
        result.addProperty("token_type", "bearer");
        result.addProperty("expires_in", 7200);
        result.addProperty("access_token", accessToken);
        result.addProperty("scope", "users.read tweet.read tweet.write offline.access");
        result.addProperty("refresh_token", refreshToken);
        json(exchange, 200, result);
    }

    /**
     * The body's fields, sent as JSON (TwitterV2Client) or as a form (TwitterTokenUtil).
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("application/json")) {
            return params(new String(body(exchange), StandardCharsets.UTF_8));
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> field : jsonBody(exchange).entrySet()) {
            form.put(field.getKey(), field.getValue().getAsString());
        }
        return form;
    }

    private static JsonObject user(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("name", user.name);
        data.addProperty("username", user.username);
        return data;
    }
}
