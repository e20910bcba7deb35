/*
 * Stores uploaded magazine cover records through UploadedMagazineCoversDao, either one at a time
 * or as a list in a single executeAll call. Both methods return a raw Result that holds true once
 * the insert finishes. An exception from the insert reaches the caller through sync() or onError.
 */
package jp.co.valvilio.readee.data.repository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.dao.UploadedMagazineCoversDao;
import jp.co.valvilio.readee.data.model.UploadedMagazineCovers;

@Singleton
public class UploadedMagazineCoversRepository {
    private UploadedMagazineCoversDao mDao;

    @Inject
    public UploadedMagazineCoversRepository(UploadedMagazineCoversDao dao) {
        mDao = dao;
    }

    public Result addUploadedMagazineImage(UploadedMagazineCovers cover) {
        return Result.create(() -> {
            mDao.insert().execute(cover);
            return true;
        });
    }

    public Result addUploadedMagazineImages(List<UploadedMagazineCovers> covers) {
        return Result.create(() -> {
            mDao.insert().executeAll(covers);
            return true;
        });
    }
}
