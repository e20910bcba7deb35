/*
 * Lists a book's reading states, each paired with a fixed integer code, and turns a stored code
 * back into its state.
 */
package jp.co.valvilio.readee.data.model;

import rx.Observable;

/**
 * <p/>
 * 本の履歴状態クラス
 */
@SuppressWarnings("unused")
public enum ReadState {

    /**
     * 全て
     */
    ALL(0),
    /**
     * 読みたい
     */
    WANT(1),
    /**
     * 未読
     */
    UNREAD(2),
    /**
     * 読書中
     */
    READING(3),
    /**
     * 読了
     */
    READ(4),
    /**
     * 無し
     */
    UNSPECIFIED(5);

    private final int code;

    ReadState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isRead() {
        return this == READ;
    }

    public boolean isReading() {
        return this == READING;
    }

    /**
     * Scans every state in declaration order and returns the first whose code matches. For
     * example, forCode(3) gives READING, and an unknown code such as 9 falls back to UNSPECIFIED.
     */
    public static ReadState forCode(int code) {
        return Observable.from(values())
                .filter(state -> state.getCode() == code)
                .toBlocking()
                .firstOrDefault(ReadState.UNSPECIFIED);
    }
}
