/*
 * Returns a list of NewBookShelf entries under shelves, plus CommonEntity's inherited fields.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.List;

import jp.co.valvilio.readee.data.entity.CommonEntity;
import jp.co.valvilio.readee.data.entity.NewBookShelf;

public class NewShelvesRestoreResponse extends CommonEntity {
	public List<NewBookShelf> shelves;
}
