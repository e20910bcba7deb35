// Stand-in for AWS S3 with Cognito Identity and for the upload hosts that serve the stored images.
package jp.co.valvilio.readee.stub.services;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for AWS S3 with Cognito Identity, and for the upload hosts that serve the stored images
 * (ServiceHosts.S3 points the app's S3 and Cognito clients here).
 * <ul>
 * <li>Cognito (POST with X-Amz-Target GetId / GetCredentialsForIdentity): a new identity for each
 * GetId, and session credentials for an identity it issued.</li>
 * <li>S3 (signed requests, path style /bucket/key): PUT stores the object (an aws-chunked body is
 * decoded) and answers its MD5 as ETag; GET and HEAD return it. A missing key answers 403
 * AccessDenied, as the app's bucket does without list permission.</li>
 * <li>Upload hosts (unsigned GET /key): the object stored under that key, or 404.</li>
 * </ul>
 */
public class AwsStandIn extends StandInServer {

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final Set<String> identities = ConcurrentHashMap.newKeySet();

    private static class StoredObject {
        final byte[] data;
        final String contentType;
        final Date lastModified = new Date();

        StoredObject(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    /**
     * The bytes stored under key in any bucket, or null.
     */
    public byte[] object(String key) {
        StoredObject object = find(key);
        return object == null ? null : object.data;
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        String target = exchange.getRequestHeaders().getFirst("X-Amz-Target");
        if (target != null) {
            cognito(exchange, target.substring(target.indexOf('.') + 1));
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        boolean signed = exchange.getRequestHeaders().containsKey("Authorization")
                || (query != null && query.contains("X-Amz-Signature"));
        if (!signed) {
            StoredObject object = find(path.substring(1));
            if (object == null) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                sendObject(exchange, object);
            }
            return;
        }
        String name = path.substring(1);
        switch (exchange.getRequestMethod()) {
            case "PUT":
                byte[] data = body(exchange);
                String sha = exchange.getRequestHeaders().getFirst("x-amz-content-sha256");
                if (sha != null && sha.startsWith("STREAMING-")) {
                    data = dechunk(data);
                }
                objects.put(name, new StoredObject(data,
                        exchange.getRequestHeaders().getFirst("Content-Type")));
                exchange.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
                send(exchange, 200, null, new byte[0]);
                break;
            case "GET":
            case "HEAD":
                StoredObject object = objects.get(name);
                if (object == null) {
                    send(exchange, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                            + "<Error><Code>AccessDenied</Code><Message>Access Denied</Message>"
                            + "<RequestId>" + UUID.randomUUID() + "</RequestId></Error>")
                            .getBytes(StandardCharsets.UTF_8));
                } else {
                    sendObject(exchange, object);
                }
                break;
            default:
                send(exchange, 405, null, new byte[0]);
        }
    }

    private void cognito(HttpExchange exchange, String operation) throws IOException {
        JsonObject request = jsonBody(exchange);
        JsonObject response = new JsonObject();
        if ("GetId".equals(operation)) {
            String pool = request.get("IdentityPoolId").getAsString();
            String identityId = pool.substring(0, pool.indexOf(':') + 1) + UUID.randomUUID();
            identities.add(identityId);
            response.addProperty("IdentityId", identityId);
        } else if ("GetCredentialsForIdentity".equals(operation)
                && identities.contains(request.get("IdentityId").getAsString())) {
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT));
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            response.add("IdentityId", request.get("IdentityId"));
            response.add("Credentials", credentials);
        } else {
            response.addProperty("__type", "ResourceNotFoundException");
            response.addProperty("message", "Identity '" + request.get("IdentityId") + "' not found.");
            send(exchange, 400, "application/x-amz-json-1.1", response.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/x-amz-json-1.1", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private StoredObject find(String key) {
        for (Map.Entry<String, StoredObject> entry : objects.entrySet()) {
            if (entry.getKey().substring(entry.getKey().indexOf('/') + 1).equals(key)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static void sendObject(HttpExchange exchange, StoredObject object) throws IOException {
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("ETag", "\"" + md5(object.data) + "\"");
        exchange.getResponseHeaders().set("Last-Modified", http.format(object.lastModified));
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.data.length));
        }
        send(exchange, 200, object.contentType == null ? "application/octet-stream" : object.contentType, object.data);
    }

    /**
     * The payload of an aws-chunked body: chunks of "<hex size>;chunk-signature=...\r\n<data>\r\n",
     * ending with a chunk of size 0.
     */
    private static byte[] dechunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (true) {
            int eol = pos;
            while (in[eol] != '\r') {
                eol++;
            }
            String header = new String(in, pos, eol - pos, StandardCharsets.US_ASCII);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt(semicolon < 0 ? header : header.substring(0, semicolon), 16);
            if (size == 0) {
                return out.toByteArray();
            }
            out.write(in, eol + 2, size);
            pos = eol + 2 + size + 2;
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
