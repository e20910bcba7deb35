/*
 * Lets Gson read a Boolean field that the server may send as a JSON boolean, null, string or
 * number, and writes it back as a plain JSON boolean or null. read peeks the next token and hands
 * strings and numbers to the two static toBoolean overloads. Those yield true only for 1, "1" or
 * any casing of "true"; every other value becomes false.
 */
package jp.co.valvilio.readee.data.interceptor;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Typeadapter for false in responce data.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        // A null Boolean is written as JSON null rather than false, so a null survives a write and
        // read round trip.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case STRING:
                return toBoolean(reader.nextString());
            case NUMBER:
                // nextInt fails on a number that is not an int, such as 1.5, so such a value
                // raises an exception instead of becoming false.
                return toBoolean(reader.nextInt());
            default:
                throw new JsonParseException("Expected BOOLEAN  but was " + token);
        }
    }

    /**
     * Convert int data to boolean data.
     */
    public static boolean toBoolean(Integer data) {
        if (data == null) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (data == 0) {
            return false;
        }
        //noinspection RedundantIfStatement
        if (data == 1) {
            return true;
        }

        // other int value false
        return false;
    }
    /**
     * Convert string data to boolean data.
     */
    public static boolean toBoolean(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        if (data.equalsIgnoreCase("true")) {
            return true;
        }
        if (data.equalsIgnoreCase("false")) {
            return false;
        }
        // convert int value if possible
        if (data.equals("1")) {
            return true;
        }
        if (data.equals("0")) {
            return false;
        }
        // other string value false
        //noinspection ConstantConditions
        return false;
    }
}
