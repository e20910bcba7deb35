package jp.co.valvilio.readee.data.interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The suggest host answers in the suggestion-list form ["keyword", ["term1", "term2", ...]]. This
 * rewrites such a body into {"suggestions":[{"terms":"term1"}, ...]}, the shape that
 * SearchSuggestsResponse reads. Any other body, and any failed response, is passed on unchanged.
 */
public class SearchSuggestsJsonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        String text = body.string();
        String json = text;
        if (text.trim().startsWith("[")) {
            try {
                JSONArray array = new JSONArray(text.trim());
                JSONArray terms = array.length() > 1 ? array.optJSONArray(1) : null;
                JSONArray suggestions = new JSONArray();
                if (terms != null) {
                    for (int i = 0; i < terms.length(); i++) {
                        suggestions.put(new JSONObject().put("terms", terms.getString(i)));
                    }
                }
                json = new JSONObject().put("suggestions", suggestions).toString();
            } catch (JSONException e) {
                json = text;
            }
        }
        return response.newBuilder()
                .body(ResponseBody.create(json, contentType))
                .build();
    }
}
