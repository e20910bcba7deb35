/*
 * Serializable row that ties a NewBookSetting to a newBookId, with its own id.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public class NewBookSettingsToNewBooks implements Serializable {

    public Long newBookId;

    public NewBookSetting newBookSetting;

    public long id;

}
