/*
 * Holds one Integer per read status, which Gson reads from upper-case JSON keys such as WANT_READ
 * into camelCase fields; these boxed values stay null when a key is missing.
 */
package jp.co.valvilio.readee.data.entity;

import com.google.gson.annotations.SerializedName;

public class BookReadStatus {
    @SerializedName("NONE")
    public Integer none;
    @SerializedName("WANT_READ")
    public Integer wantRead;
    @SerializedName("READING")
    public Integer reading;
    @SerializedName("FINISH_READ")
    public Integer finishRead;
    @SerializedName("NO_READ")
    public Integer noRead;
    @SerializedName("UNSPECIFIED")
    public Integer unspecified;
}
