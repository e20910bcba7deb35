/*
 * Pairs each read state code with an icon and a title resource for display. The codes come from
 * ReadState, so the two stay aligned and can convert back.
 */
package jp.co.valvilio.readee.model;

import java.io.Serializable;

import jp.co.valvilio.readee.R;
import jp.co.valvilio.readee.data.model.ReadState;

import rx.Observable;

public enum ReadStatus implements Serializable {
    ALL(ReadState.ALL.getCode(), R.drawable.circle_grey_stroke, R.string.book_shelf_type_all) {
    },
    WANT(ReadState.WANT.getCode(),  R.drawable.icon_read_status_read_want, R.string.book_shelf_type_want) {
    },
    UNREAD(ReadState.UNREAD.getCode(), R.drawable.circle_amber, R.string.book_shelf_type_unread) {
    },
    READING(ReadState.READING.getCode(), R.drawable.circle_green, R.string.book_shelf_type_reading) {
    },
    READ(ReadState.READ.getCode(), R.drawable.circle_sky, R.string.book_shelf_type_read) {
    },
    UNSPECIFIED(ReadState.UNSPECIFIED.getCode(), R.drawable.circle_silver, R.string.book_shelf_type_unspecified) {
    };

    /**
     * Returns the first constant, in declaration order, whose code matches. An unknown code falls
     * back to UNSPECIFIED instead of throwing or returning null.
     */
    public static ReadStatus forCode(int code) {
        return Observable.from(values())
                .filter(key -> key.code == code)
                .toBlocking()
                .firstOrDefault(UNSPECIFIED);
    }

    private final int code;
    private final int iconResId;
    private final int titleResId;

    ReadStatus(int code, int icon, int title) {
        this.code = code;
        this.iconResId = icon;
        this.titleResId = title;
    }

    public int getCode() {
        return code;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResid() {
        return iconResId;
    }

    /**
     * Converts back through ReadState.forCode using the stored code, so the result depends on that
     * lookup and not on a direct link between constants.
     */
    public ReadState getReadState() {
        return ReadState.forCode(code);
    }
}
