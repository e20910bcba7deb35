/*
 * Carries a list of ErrorMsg entries and two separate Book lists, result and result5; nothing here
 * ties their contents together.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.readee.data.entity.Book;
import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.ErrorMsg;

public class NewBookResponse extends CommonEntity implements Serializable {

    public List<ErrorMsg> error;

    public List<Book> result;

    public List<Book> result5;

}
