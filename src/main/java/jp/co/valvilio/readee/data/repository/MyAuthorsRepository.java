/*
 * Thin pass-through to the API client for the user's author list: get fetches it and put sends the
 * given list, each returning the client's Single unchanged with no scheduler set, so the caller
 * decides the thread.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.MyAuthor;
import jp.co.valvilio.readee.data.entity.response.MyAuthorsResponse;
import jp.co.valvilio.readee.data.net.ReadeeClient;

import rx.Single;

@Singleton
public class MyAuthorsRepository {

    private ReadeeClient api;

    @Inject
    public MyAuthorsRepository(final ReadeeClient api) {
        this.api = api;
    }

    public Single<MyAuthorsResponse> get() {
        return api.getMyAuthors();
    }

    public Single<CommonEntity> put(List<MyAuthor> myAuthors) {
        return api.putMyAuthors(myAuthors);
    }

}
