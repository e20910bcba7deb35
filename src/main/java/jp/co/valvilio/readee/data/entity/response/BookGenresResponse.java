/*
 * Response whose result field holds the Genre list; it stays null if the key is missing.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.model.Genre;

public class BookGenresResponse extends CommonEntity {
    public List<Genre> result;
}
