/*
 * Serializable pair of a timeline name and its pager position, passed as one object.
 */
package jp.co.valvilio.readee.model;

import java.io.Serializable;

/**
 * タイムライン用オブジェクト
 */

public class TimeLinePagerItem implements Serializable{

    public String name;
    public int position;

    public TimeLinePagerItem(String name, int position) {
        this.name = name;
        this.position = position;
    }
}
