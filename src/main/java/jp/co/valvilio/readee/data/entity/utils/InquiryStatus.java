/*
 * Inquiry categories, each sent as its lowercase constant name and shown with a Japanese label;
 * BUG and NONE share the default label.
 */
package jp.co.valvilio.readee.data.entity.utils;

import java.io.Serializable;

public enum InquiryStatus implements Serializable {

    BUG,
    WISH,
    OTHER,
    REVIEW,
    NONE;

    public String getStatusParam() {
        return this.toString();
    }

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }

    public String getStatusName() {
        switch (this) {
            case WISH:
                return "要望";
            case REVIEW:
                return "不適切なレビューを報告";
            case OTHER:
                return "その他";
            default:
                return "不具合";
        }
    }
}
