/*
 * One shelf condition whose type, values and flags are held as Strings, plus a server id and code.
 */
package jp.co.valvilio.readee.data.entity;

public class BookShelfExportCondition extends CommonEntity {
    public long id;

    public Integer type ;

    public String value ;

    public String subValue ;

    public String yearRoound;
    public String isAnd ;
    public String isNotIncluded;

    public String serverId ;

    public String serverCode ;
}
