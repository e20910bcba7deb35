package jp.co.valvilio.readee.data.model;

/**
 * Filtering condition constants.
 */
public enum Condition {
    /**
     * Unspecified.
     */
    UNSPECIFIED,

    /**
     * Has the condition.
     */
    HAS,

    /**
     * Does not have the condition.
     */
    NOT_HAS
}
