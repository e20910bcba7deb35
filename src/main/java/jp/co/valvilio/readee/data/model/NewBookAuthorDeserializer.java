/*
 * Turns a Gson JSON object into a NewBookAuthor, filling id, name, a normalized name and two
 * timestamps. Id and name are read outside any try, so if either is missing the exception leaves
 * deserialize. Both dates go through getTimeStamp, and a dashed date that fails to parse is
 * rebuilt into the expected layout and parsed again. Input that is not a JSON object gives an
 * empty author with id 0.
 */
package jp.co.valvilio.readee.data.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.co.valvilio.readee.data.importapp.Strings;
import jp.co.valvilio.readee.data.util.StringUtil;

public class NewBookAuthorDeserializer implements JsonDeserializer<NewBookAuthor> {
    @Override
    public NewBookAuthor deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        NewBookAuthor element =  new NewBookAuthor();
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            element.id = obj.get("id").getAsLong();
            element.name = obj.get("name").getAsString();

            // A supplied normalizeName wins; otherwise it is derived from the name with
            // Strings.trimSpaceWithNormalization.
            if (obj.get("normalizeName") != null) {
                element.normalizeName = obj.get("normalizeName").getAsString();
            } else {
                if (element.name != null)
                    element.normalizeName = Strings.trimSpaceWithNormalization(element.name);
            }

            // Any failure in this block, such as a missing date field, is printed and swallowed;
            // an error on registerDate also skips updateDate, leaving both null.
            try {
                String registerDate = obj.get("registerDate").getAsString();
                if (registerDate.contains("-")) {
                    Timestamp time = getTimeStamp(registerDate);
                    if (time == null) {
                        // Rebuilds an all-dash date: piece 0 is kept as is, pieces 1 and 2 follow
                        // "-", piece 3 follows a space, pieces 4 and 5 follow ":", and later
                        // pieces are dropped; "2020-01-02-03-04-05" becomes "2020-01-02 03:04:05".
                        String[] arr = registerDate.split("-");
                        StringBuilder sb = new StringBuilder();
                        for(int i = 0; i < arr.length && i <= 5; i++){

                            if (i == 0 ) {

                                sb.append(arr[i]);

                            }else if (i % 3 == 0 ){

                                sb.append(" " + arr[i]);

                            }else if (i > 3){

                                sb.append(":" + arr[i]);

                            }else{

                                sb.append("-" + arr[i]);
                            }

                        }

                        Timestamp rTime = getTimeStamp(sb.toString());
                        element.registerDate = rTime;
                    } else {
                        element.registerDate = getTimeStamp(registerDate);
                    }
                } else {
                    element.registerDate = getTimeStamp(registerDate);
                }

                String updateDate = obj.get("updateDate").getAsString();
                if (updateDate.contains("-")) {
                    Timestamp time = getTimeStamp(updateDate);
                    if (time == null) {
                        String[] arr = updateDate.split("-");
                        StringBuilder sb = new StringBuilder();
                        for(int i = 0; i < arr.length && i <= 5; i++){

                            if (i == 0 ) {

                                sb.append(arr[i]);

                            }else if (i % 3 == 0 ){

                                sb.append(" " + arr[i]);

                            }else if (i > 3){

                                sb.append(":" + arr[i]);

                            }else{

                                sb.append("-" + arr[i]);
                            }

                        }

                        Timestamp rTime = getTimeStamp(sb.toString());
                        element.updateDate = rTime;

                    } else {

                        element.updateDate = getTimeStamp(updateDate);

                    }
                } else {

                    element.updateDate = getTimeStamp(updateDate);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return element;
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss and formats the result back before
     * Timestamp.valueOf, so fractional seconds are dropped: "2020-01-02 03:04:05.9" gives
     * 03:04:05. Empty input or a parse failure returns null.
     */
    private Timestamp getTimeStamp(String dateString) {
        Timestamp timestamp = null;
        if (!StringUtil.isEmpty(dateString)) {

            try {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date parsedDate = formatter.parse(dateString);

                timestamp= Timestamp.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(parsedDate));

            } catch (Exception ex) {
                ex.printStackTrace();
                timestamp = null;
            }

        }
        return timestamp;
    }
}
