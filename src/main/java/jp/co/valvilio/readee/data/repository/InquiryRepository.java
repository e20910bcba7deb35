/*
 * Forwards a user inquiry straight to the API client. The status, three contact strings, four
 * numeric ids, title, body, three image names and two extra info strings are passed in the same
 * order. The client's observable comes back untouched, with no scheduler or caching added.
 */
package jp.co.valvilio.readee.data.repository;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.utils.InquiryStatus;
import jp.co.valvilio.readee.data.net.ReadeeClient;

import rx.Observable;

@Singleton
public class InquiryRepository {

    private ReadeeClient api;

    @Inject
    public InquiryRepository(final ReadeeClient api) {
        this.api = api;
    }

    /**
     * No checks happen here, so null or empty values reach the API client as given.
     */
    public Observable<CommonEntity> post(
            InquiryStatus status,
            String constact1Name,
            String constact2Email,
            String constact3Phone,
            int categoryId,
            int subCategoryId,
            int itemId,
            int priorityId,
            String title,
            String content,
            String imageSha1Name1,
            String imageSha1Name2,
            String imageSha1Name3,
            String opsAdditionalInfo1,
            String opsAdditionalInfo2
            ) {
        return api.postInquiry(status, constact1Name, constact2Email, constact3Phone,
                categoryId, subCategoryId, itemId, priorityId, title, content,
                imageSha1Name1, imageSha1Name2, imageSha1Name3,
                opsAdditionalInfo1, opsAdditionalInfo2
        );
    }

}
