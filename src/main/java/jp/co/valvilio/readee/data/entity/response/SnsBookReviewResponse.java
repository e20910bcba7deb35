/*
 * Paged SnsBookReview list; totalCount and pageCount are primitive ints and nextPageFlg is a
 * primitive boolean, so each reads 0 or false when unset.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.SnsBookReview;

public class SnsBookReviewResponse extends CommonEntity{
    public int totalCount;
    public int pageCount;
    public boolean nextPageFlg;


    public List<SnsBookReview> reviews;
}
