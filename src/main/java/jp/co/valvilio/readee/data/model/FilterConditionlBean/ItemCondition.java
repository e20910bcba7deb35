package jp.co.valvilio.readee.data.model.FilterConditionlBean;

import java.io.Serializable;

/**
 * State of one item in a filter: included, excluded, or not set. getName() is the text that the
 * screens compare and store.
 */
public enum ItemCondition implements Serializable {
    INCLUDE("INCLUDE"), NOT_INCLUDE("NOT_INCLUDE"), NOT_SETTING("NOT_SETTING");

    private final String name;

    ItemCondition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
