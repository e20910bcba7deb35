/*
 * The same Genre list under result as BookGenresResponse, but this class is Serializable for Java
 * serialization.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;
import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.model.Genre;

public class GenreResponse extends CommonEntity implements Serializable {
    public List<Genre> result;
}
