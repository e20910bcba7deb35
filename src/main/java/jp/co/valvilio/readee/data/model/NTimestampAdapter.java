/*
 * Converts timestamps to and from text: serialize writes Timestamp.toString, and deserialize reads
 * either that form through Timestamp.valueOf or an all-digit string as epoch milliseconds.
 */
package jp.co.valvilio.readee.data.model;

import java.sql.Timestamp;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Column adapter for non standard timestamp column
 *
 */
public class NTimestampAdapter  {


    private static String regex = "^[0-9]+$";

    public static String serialize(Timestamp value) {

        return value.toString();


    }

    public static Timestamp deserialize(String serialized) {

        if(isNumber(serialized)) {
            long seed = Long.parseLong(serialized);
            return new Timestamp(seed);
        } else {

            return Timestamp.valueOf(serialized);
        }


    }


    /**
     * Returns true only if the whole string is digits; the anchors make find cover all of it, so
     * "12a" or "-5" return false.
     */
    public static boolean isNumber(String value){

        Pattern pattern = Pattern.compile(regex);

        // Now create matcher object.
        Matcher m = pattern.matcher(value);
        return m.find();


    }


}
