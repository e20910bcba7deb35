// Stand-in for the Dropbox API (files upload, list folder, download) and its OAuth sign-in.
package jp.co.valvilio.readee.stub.services;

import com.dropbox.core.oauth.DbxCredential;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Dropbox API (api and content hosts) and its OAuth sign-in, as the Dropbox SDK
 * calls them (ServiceHosts.DROPBOX points the SDK's HTTP client here). It keeps the uploaded files
 * in memory by path (case-insensitive, as Dropbox does):
 * <ul>
 * <li>/2/files/upload stores the body (overwriting), /2/files/list_folder lists the files right
 * under a folder, /2/files/download returns a file with its metadata; each needs a bearer token
 * this stand-in issued, else 401 invalid_access_token.</li>
 * <li>Sign-in: /1/connect (the page the SDK opens in a browser) signs in at once and redirects to
 * db-&lt;app key&gt;://1/connect with a code; /oauth2/token exchanges the code (checking the PKCE
 * verifier) or a refresh token for an access token.</li>
 * </ul>
 */
public class DropboxStandIn extends StandInServer {

    private static class StoredFile {
        final String pathDisplay;
        final byte[] data;
        final Date modified = new Date();
        final String rev = Long.toHexString(System.nanoTime());

        StoredFile(String pathDisplay, byte[] data) {
            this.pathDisplay = pathDisplay;
            this.data = data;
        }
    }

    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    /** code → PKCE code challenge */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();

    /**
     * A credential for the app key, as the SDK's sign-in hands it back (what the app keeps under
     * "drop_box_credential").
     */
    public String signIn(String appKey) {
        String refreshToken = token(refreshTokens);
        return new DbxCredential(token(accessTokens), System.currentTimeMillis() + 14400_000L,
                refreshToken, appKey).toString();
    }

    /**
     * The content of the file at path, or null.
     */
    public byte[] file(String path) {
        StoredFile file = files.get(path.toLowerCase(Locale.ROOT));
        return file == null ? null : file.data;
    }

    /**
     * Removes the file at path, as its owner would in Dropbox itself.
     */
    public void remove(String path) {
        files.remove(path.toLowerCase(Locale.ROOT));
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/1/connect")) {
            Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
            String code = UUID.randomUUID().toString();
            codes.put(code, params(query.get("extra_query_params")).get("code_challenge"));
            redirect(exchange, "db-" + query.get("k") + "://1/connect?oauth_token=oauth2code:&oauth_token_secret="
                    + code + "&uid=1&state=" + URLEncoder.encode(String.valueOf(query.get("state")), StandardCharsets.UTF_8));
            return;
        }
        if (path.equals("/oauth2/token")) {
            token(exchange, params(new String(body(exchange), StandardCharsets.UTF_8)));
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !accessTokens.containsKey(authorization.replace("Bearer ", ""))) {
            json(exchange, 401, error("invalid_access_token", null));
            return;
        }
        switch (path) {
            case "/2/files/upload": {
                String target = apiArg(exchange).get("path").getAsString();
                StoredFile file = new StoredFile(target, body(exchange));
                files.put(target.toLowerCase(Locale.ROOT), file);
                json(exchange, 200, metadata(file));
                break;
            }
            case "/2/files/list_folder": {
                String folder = jsonBody(exchange).get("path").getAsString().toLowerCase(Locale.ROOT);
                folder = folder.endsWith("/") ? folder : folder + "/";
                JsonArray entries = new JsonArray();
                for (Map.Entry<String, StoredFile> entry : files.entrySet()) {
                    if (entry.getKey().startsWith(folder) && entry.getKey().indexOf('/', folder.length()) < 0) {
                        JsonObject metadata = metadata(entry.getValue());
                        metadata.addProperty(".tag", "file");
                        entries.add(metadata);
                    }
                }
                if (entries.size() == 0) {
                    json(exchange, 409, error("path", "not_found"));
                    return;
                }
                JsonObject result = new JsonObject();
                result.add("entries", entries);
                result.addProperty("cursor", UUID.randomUUID().toString());
                result.addProperty("has_more", false);
                json(exchange, 200, result);
                break;
            }
            case "/2/files/download": {
                StoredFile file = files.get(apiArg(exchange).get("path").getAsString().toLowerCase(Locale.ROOT));
                if (file == null) {
                    json(exchange, 409, error("path", "not_found"));
                    return;
                }
                exchange.getResponseHeaders().set("Dropbox-API-Result", metadata(file).toString());
                send(exchange, 200, "application/octet-stream", file.data);
                break;
            }
            default:
                json(exchange, 404, error("not_found", null));
        }
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        boolean valid;
        if ("authorization_code".equals(form.get("grant_type"))) {
            String challenge = codes.remove(String.valueOf(form.get("code")));
            valid = challenge != null && challenge.equals(s256(String.valueOf(form.get("code_verifier"))));
        } else {
            valid = "refresh_token".equals(form.get("grant_type")) && refreshTokens.containsKey(String.valueOf(form.get("refresh_token")));
        }
        if (!valid) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "code or refresh token is not valid");
            json(exchange, 400, error);
            return;
        }
        JsonObject result = new JsonObject();
        result.addProperty("access_token", token(accessTokens));
        result.addProperty("token_type", "bearer");
        result.addProperty("expires_in", 14400);
        if ("authorization_code".equals(form.get("grant_type"))) {
            result.addProperty("refresh_token", token(refreshTokens));
            result.addProperty("uid", "1");
            result.addProperty("account_id", "dbid:stand-in");
        }
        json(exchange, 200, result);
    }

    private static String token(Map<String, Boolean> issued) {
        String token = UUID.randomUUID().toString().replace("-", "");
        issued.put(token, true);
        return token;
    }

    private static JsonObject apiArg(HttpExchange exchange) {
        return JsonParser.parseString(exchange.getRequestHeaders().getFirst("Dropbox-API-Arg")).getAsJsonObject();
    }

    private static JsonObject metadata(StoredFile file) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("name", file.pathDisplay.substring(file.pathDisplay.lastIndexOf('/') + 1));
        metadata.addProperty("id", "id:" + Integer.toHexString(file.pathDisplay.toLowerCase(Locale.ROOT).hashCode()));
        metadata.addProperty("client_modified", iso.format(file.modified));
        metadata.addProperty("server_modified", iso.format(file.modified));
        metadata.addProperty("rev", file.rev);
        metadata.addProperty("size", file.data.length);
        metadata.addProperty("path_lower", file.pathDisplay.toLowerCase(Locale.ROOT));
        metadata.addProperty("path_display", file.pathDisplay);
        return metadata;
    }

    /**
     * A Dropbox error body, e.g. {"error_summary": "path/not_found/", "error": {".tag": "path",
     * "path": {".tag": "not_found"}}}.
     */
    private static JsonObject error(String tag, String inner) {
        JsonObject error = new JsonObject();
        error.addProperty(".tag", tag);
        if (inner != null) {
            JsonObject reason = new JsonObject();
            reason.addProperty(".tag", inner);
            error.add(tag, reason);
        }
        JsonObject body = new JsonObject();
        body.addProperty("error_summary", tag + "/" + (inner == null ? "" : inner + "/"));
        body.add("error", error);
        return body;
    }
}
