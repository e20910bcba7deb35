package jp.co.valvilio.readee.data.events;

/**
 * A query that took long: its SQL (with the arguments that tell it apart) and the time it took.
 */
public class SqlTimeOutEvent {
    private final String sql;
    private final String time;

    public SqlTimeOutEvent(String sql, String time) {
        this.sql = sql;
        this.time = time;
    }

    public String getSql() {
        return sql;
    }

    public String getTime() {
        return time;
    }
}
