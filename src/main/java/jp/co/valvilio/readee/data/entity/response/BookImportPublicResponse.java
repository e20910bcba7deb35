/*
 * Response sorting UserBookShareInfoListBean entries into three lists: the main result, entries
 * reported as errors and entries reported as failed. Each list is a private field reached through
 * a getter and setter pair.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class BookImportPublicResponse extends CommonEntity {


   private List<UserBookShareInfoListBean> userBookShareInfoList;
   private List<UserBookShareInfoListBean> errorUserBookIdList;
   private List<UserBookShareInfoListBean> failedBookIdList;

    public List<UserBookShareInfoListBean> getUserBookShareInfoList() {
        return userBookShareInfoList;
    }

    public void setUserBookShareInfoList(List<UserBookShareInfoListBean> userBookShareInfoList) {
        this.userBookShareInfoList = userBookShareInfoList;
    }

    /**
     * Returns the list as List<?>, so callers see its entries as Object and must cast them to
     * UserBookShareInfoListBean; getFailedBookIdList works the same way.
     */
    public List<?> getErrorUserBookIdList() {
        return errorUserBookIdList;
    }

    public void setErrorUserBookIdList(List<UserBookShareInfoListBean> errorUserBookIdList) {
        this.errorUserBookIdList = errorUserBookIdList;
    }

    public List<?> getFailedBookIdList() {
        return failedBookIdList;
    }

    public void setFailedBookIdList(List<UserBookShareInfoListBean> failedBookIdList) {
        this.failedBookIdList = failedBookIdList;
    }

    /**
     * A book id paired with an int share_flag, which reads 0 when the JSON leaves it out.
     */
    public static class UserBookShareInfoListBean {

        private String book_id;
        private int share_flag;

        public String getBook_id() {
            return book_id;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public int getShare_flag() {
            return share_flag;
        }

        public void setShare_flag(int share_flag) {
            this.share_flag = share_flag;
        }
    }
}
