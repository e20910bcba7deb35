/*
 * Base for an editable property: subclasses supply its name and current value, and may override
 * the hint and the validation.
 */
package jp.co.valvilio.readee.util;

import android.content.res.Resources;

import java.io.Serializable;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.ReadeeApplication;

public abstract class PropertyUpdater implements Serializable {

    public String getHint() {
        Resources rs = ReadeeApplication.getInstance().getResources();
        return String.format(rs.getString(R.string.format_tap_and_input), getName());
    }

    /**
     * A null result means the value is accepted; this default accepts everything.
     */
    public String validate(String newValue) {
        return null;
    }

    public abstract String getValue();

    public abstract String getName();

}
