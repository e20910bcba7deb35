/*
 * Manages the genre table: it counts rows, replaces the whole set in the background, and returns
 * unexecuted selectors by row id, by genre id or by level. It is marked @Singleton, and one
 * database reference from the constructor serves every method.
 */
package jp.co.valvilio.readee.data.dao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.model.Genre;
import jp.co.valvilio.readee.data.model.Genre_Relation;
import jp.co.valvilio.readee.data.model.Genre_Selector;
import jp.co.valvilio.readee.data.model.OrmaDatabase;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import timber.log.Timber;

@Singleton
public class GenreDao {
    OrmaDatabase orma;

    @Inject
    public GenreDao(OrmaDatabase orma) {
        this.orma = orma;
    }

    private Genre_Relation genreRelation() {
        return orma.relationOfGenre();
    }

    public int getCount() {
        return genreRelation().count();
    }

    /**
     * Deletes every genre and inserts the new list in one transaction on the io scheduler, so a
     * failed insert undoes the deletion. It returns before the work ends and errors are only
     * logged, so an immediate read may still see the old rows.
     */
    public void replaceGenres(final List<Genre> genres) {
        orma.transactionAsync(() -> {
            genreRelation().deleter().execute();
            genreRelation().inserter().executeAll(genres);
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Timber.e(throwable);
            }

            @Override
            public void onNext(Object object) {

            }
        });
    }

    public Genre_Selector getGenres() {
        return genreRelation().selector();
    }

    public Genre_Selector findById(Long id) {
        return genreRelation().selector().idEq(id);
    }

    public Genre_Selector findByGenreId(String id) {
        return genreRelation().selector().genreIdEq(id);
    }

    /**
     * Keeps only genres with a non-null level, lowest first; levels 2, null, 1 give the level-1
     * row, then the level-2 row.
     */
    public Genre_Selector getTopLevel() {
        return genreRelation().selector().levelIsNotNull().orderByLevelAsc();
    }
}
