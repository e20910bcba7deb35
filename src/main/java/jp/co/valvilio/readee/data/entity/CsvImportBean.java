/*
 * Holds one shelf row for CSV import: the server id and code, the parent's code and server id, and
 * the shelf level, all as strings.
 */
package jp.co.valvilio.readee.data.entity;

public class CsvImportBean {
    public String serverId;
    public String serverCode;
    public String parentCode;
    public String parentServerId;
    public String shelfLevel;

    /**
     * Arguments follow field order; since all are strings, passing two in the wrong order swaps
     * their values without any error.
     */
    public CsvImportBean(String serverId, String serverCode, String parentCode, String parentServerId, String shelfLevel) {
        this.serverId = serverId;
        this.serverCode = serverCode;
        this.parentCode = parentCode;
        this.parentServerId = parentServerId;
        this.shelfLevel = shelfLevel;
    }
}
