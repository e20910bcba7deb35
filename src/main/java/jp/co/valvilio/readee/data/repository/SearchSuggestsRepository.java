/*
 * Passes a search query to ReadeeClient and returns its Observable of suggestion strings
 * unchanged; no scheduler or caching is added, so the subscriber controls threading.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.net.ReadeeClient;

import rx.Observable;

@Singleton
public class SearchSuggestsRepository {

    private ReadeeClient mApi;

    @Inject
    public SearchSuggestsRepository(ReadeeClient api) {
        mApi = api;
    }

    public Observable<List<String>> get(String searchQuery) {
        return mApi.getSearchSuggests(searchQuery);
    }

}
