/*
 * Holds a page flag and a list of ChildBookShelfList entries; the primitive nextPageFlg defaults
 * to false.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class OtherSharedBookShelfListResponse extends CommonEntity {

    public boolean nextPageFlg;
    public List<ChildBookShelfList> childBookShelfList;
}
