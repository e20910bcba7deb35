/*
 * Process-wide holder of one JSON string: a caller stores it with setTransferDataJsonString, and
 * later callers turn it into objects with Gson, by class or by generic Type. The string starts
 * empty and each set overwrites it.
 */
package jp.co.valvilio.readee.event;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class TransferDataUtil {
    private String dataJson = "";
    private static volatile TransferDataUtil transferDataUtil;

    private TransferDataUtil(){};

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static TransferDataUtil getSingleton() {
        if (transferDataUtil == null) {
            synchronized (TransferDataUtil.class) {
                if (transferDataUtil == null) {
                    transferDataUtil = new TransferDataUtil();
                }
            }
        }
        return transferDataUtil;
    }

    public void setTransferDataJsonString(String templateDataJson) {
        dataJson = templateDataJson;
    }

    public <T> T getObject(Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(dataJson,clazz);
    }

    /**
     * Takes a java.lang.reflect.Type so that generic targets such as lists keep their element
     * type.
     */
    public <T> T getListObject(Type type) {
        Gson gson = new Gson();
        return gson.fromJson(dataJson,type);
    }
}
