/*
 * Wraps one ResultBean, which is reached through getResult and setResult. ResultBean holds a sort
 * record whose fields are all private Strings, exposed through paired getters and setters.
 */
package jp.co.valvilio.readee.data.entity.response;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class SortSyncResponse extends CommonEntity {

    /**
     * result starts as null; getResult returns whatever setResult last stored.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * ResultBean is an inner, non-static class, so creating one directly needs an enclosing
     * instance, as in response.new ResultBean().
     */
    public class ResultBean {

        private String id;
        private String readee_user_id;
        private String user_bookshelf_id;
        /**
         * user_book_sort_info is kept as an opaque String; nothing in this class parses the sort
         * data.
         */
        private String user_book_sort_info;
        private String last_update_device;
        /**
         * client_updated_at is stored apart from created_at and updated_at, and all three are
         * unparsed timestamp Strings.
         */
        private String client_updated_at;
        private String created_at;
        private String updated_at;

        /**
         * Each getter and setter only reads or writes its own field, with no copying or
         * validation.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReadee_user_id() {
            return readee_user_id;
        }

        public void setReadee_user_id(String readee_user_id) {
            this.readee_user_id = readee_user_id;
        }

        public String getUser_bookshelf_id() {
            return user_bookshelf_id;
        }

        public void setUser_bookshelf_id(String user_bookshelf_id) {
            this.user_bookshelf_id = user_bookshelf_id;
        }

        public String getUser_book_sort_info() {
            return user_book_sort_info;
        }

        public void setUser_book_sort_info(String user_book_sort_info) {
            this.user_book_sort_info = user_book_sort_info;
        }

        public String getLast_update_device() {
            return last_update_device;
        }

        public void setLast_update_device(String last_update_device) {
            this.last_update_device = last_update_device;
        }

        public String getClient_updated_at() {
            return client_updated_at;
        }

        public void setClient_updated_at(String client_updated_at) {
            this.client_updated_at = client_updated_at;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

    }
}
