/*
 * Turns a Gson JSON object into a NewBookAuthor with id, name and two timestamps, and never sets
 * normalizeName, which stays null. Missing id or name throws out of deserialize because those
 * reads sit before the try. Each date is parsed with getTimeStamp; if a date containing dashes
 * fails, its dash-separated pieces are reassembled into date and time form and parsed once more. A
 * non-object element yields a blank author whose id is 0.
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

import jp.co.valvilio.readee.data.util.StringUtil;

public class NewBookAuthorDeserializerNoNormalize implements JsonDeserializer<NewBookAuthor> {
    @Override
    public NewBookAuthor deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        NewBookAuthor element =  new NewBookAuthor();
        if (json.isJsonObject()) {
            JsonObject obj = json.getAsJsonObject();
            element.id = obj.get("id").getAsLong();
            element.name = obj.get("name").getAsString();

            // Errors here are printed and not rethrown; since both dates share one try, a missing
            // registerDate also leaves updateDate unset.
            try {
                String registerDate = obj.get("registerDate").getAsString();
                if (registerDate.contains("-")) {
                    Timestamp time = getTimeStamp(registerDate);
                    if (time == null) {
                        // Piece 0 is kept, pieces 1 and 2 get "-", piece 3 gets a space, and
                        // pieces 4 and 5 get ":"; anything past piece 5 is dropped, so
                        // "2021-12-31-23-59-58-7" becomes "2021-12-31 23:59:58".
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
                    // Without dashes the string goes straight to getTimeStamp; a string lacking
                    // the dashes of its pattern fails to parse and yields null.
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
     * Returns null for empty input or any parse error; a successful parse is formatted back to
     * whole seconds before Timestamp.valueOf, so a trailing fraction such as ".5" is lost.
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
