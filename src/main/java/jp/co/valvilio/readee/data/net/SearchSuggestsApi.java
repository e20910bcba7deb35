/*
 * Declares for Retrofit one JSON GET that fetches book-search suggestions; every query parameter
 * comes from the caller's map, and the request runs only when the returned Observable is
 * subscribed.
 */
package jp.co.valvilio.readee.data.net;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.response.SearchSuggestsResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface SearchSuggestsApi {
    /**
     * 本検索サジェストの呼び出し
     *
     * @param options オプション
     */
    @Headers("Accept: application/json")
    @GET("gsp-ac/autocomplete/v1/autocomplete.jp_books_item")
    Observable<SearchSuggestsResponse> getSuggests(@QueryMap Map<String, String> options);

}
