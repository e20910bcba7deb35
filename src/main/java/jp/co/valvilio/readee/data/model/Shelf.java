/*
 * Serializable interface with three getters: two Integer values and one String.
 */
package jp.co.valvilio.readee.data.model;

import java.io.Serializable;

public interface Shelf extends Serializable {

    Integer getShelfId();
    String getServerId();
    Integer getShelfId2();
}
