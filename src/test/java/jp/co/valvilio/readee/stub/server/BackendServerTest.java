package jp.co.valvilio.readee.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Token and request rules of the backend stand-in that the app-level tests do not reach.
 */
public class BackendServerTest {

    private static String base;
    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void startBackend() throws Exception {
        base = BackendServer.start();
    }

    private JsonObject post(String path, String token, String json, int status) throws Exception {
        Request.Builder request = new Request.Builder().url(base + "v2/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("x-user-token", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            assertEquals(status, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void aCallWithoutTokenGetsANewAccountAndAnUnknownTokenIsAnInvalidUser() throws Exception {
        JsonObject anonymous = post("deviceToken", null, "{\"deviceToken\":\"t\"}", 200);
        String token = anonymous.get("userId").getAsString();
        assertTrue(anonymous.get("success").getAsBoolean());
        assertEquals(token, post("deviceToken", token, "{\"deviceToken\":\"t\"}", 200).get("userId").getAsString());

        JsonObject unknown = post("deviceToken", token + "x", "{}", 401);
        assertFalse(unknown.get("success").getAsBoolean());
        assertEquals("invalidUser", unknown.get("type").getAsString());
    }

    @Test
    public void snsLoginAnswersOnItsPathWithTheTrailingSpaceAndSignsInTheSameAccountAgain() throws Exception {
        String body = "{\"accountId\":\"fb-42\",\"loginType\":\"1\"}";
        JsonObject first = post("login/sns/20210407", null, body, 200);
        JsonObject again = post("login/sns/20210407", null, body, 200);
        assertEquals("1", first.get("mainUserType").getAsString());
        assertTrue(first.get("isFirstLogin").getAsBoolean());
        assertFalse(again.get("isFirstLogin").getAsBoolean());
        assertEquals(first.get("userId"), again.get("userId"));
    }

    @Test
    public void importPublicStatusReportsAShelfWithoutIdAsNotUpdated() throws Exception {
        // The CSV import's own new shelves have no server id yet.
        JsonObject o = post("shelves/importPublicStatus", null, "{\"shelves\":[{\"share_flag\":\"1\"}]}", 200);
        assertTrue(o.get("success").getAsBoolean());
        assertEquals(1, o.getAsJsonArray("failBookshelfIdList").size());
        assertEquals(0, o.getAsJsonArray("errorBookshelfIdList").size());
    }
}
