package jp.co.valvilio.readee.util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory hand-off of objects between screens, by key. A value stays until it is replaced.
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> data = new HashMap<>();

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setData(String key, Object value) {
        data.put(key, value);
    }

    public synchronized Object getData(String key) {
        return data.get(key);
    }
}
