/*
 * Serializable record of one store's code, its name in three forms and a purchase time, all held
 * as Strings.
 */
package jp.co.valvilio.readee.data.entity.response;

import java.io.Serializable;

public class PurchaseResponse implements Serializable {

    public String store_code;

    public String store_name;

    public String store_name_kana;

    public String store_name_short;

    public String purchase_at;
}
