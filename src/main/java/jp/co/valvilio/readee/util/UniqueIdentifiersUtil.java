/*
 * Returns a new random UUID string on each call, so the value differs between calls unless the
 * caller stores it.
 */
package jp.co.valvilio.readee.util;

import android.content.Context;

import java.util.UUID;

public class UniqueIdentifiersUtil {

    public static String getUniqueIdentifiers(Context context) {

        // If UUID generation throws, the method returns an empty string.
        String uniqueIdentifiers = "";
        try {
            UUID uuid = UUID.randomUUID();
            uniqueIdentifiers = uuid.toString();
        }catch (Exception e){
            // nothing
        }

        return uniqueIdentifiers;
    }
}
