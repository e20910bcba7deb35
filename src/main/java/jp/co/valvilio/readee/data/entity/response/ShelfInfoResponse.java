/*
 * Two-level map: an outer String key leads to an inner map of String keys to Integer values.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.util.Map;

import jp.co.valvilio.readee.data.entity.CommonEntity;

public class ShelfInfoResponse extends CommonEntity {

    public Map<String, Map<String, Integer>> shelfInfo;
}
