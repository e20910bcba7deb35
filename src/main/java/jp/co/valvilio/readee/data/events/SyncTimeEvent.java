/*
 * Bean carrying three lists of strings under app-update, server-update and server-client-update
 * names. One constructor sets all three and the other sets none, and each getter and setter reads
 * or replaces one list by reference, with no copying or null checks.
 */
package jp.co.valvilio.readee.data.events;

import java.util.List;

public class SyncTimeEvent {
    private List<String> appUpdate;
    private List<String> serverUpdateAt;
    private List<String> serverClientUpdateAt;
    /**
     * Leaves all three lists null until the setters run, so callers using this form must not read
     * the getters first.
     */
    public SyncTimeEvent() {
    }
    public SyncTimeEvent(List<String> appUpdate, List<String> serverUpdateAt, List<String> serverClientUpdateAt) {
        this.appUpdate = appUpdate;
        this.serverUpdateAt = serverUpdateAt;
        this.serverClientUpdateAt = serverClientUpdateAt;
    }
    public List<String> getAppUpdate() {
        return appUpdate;
    }
    public void setAppUpdate(List<String> appUpdate) {
        this.appUpdate = appUpdate;
    }
    public List<String> getServerUpdateAt() {
        return serverUpdateAt;
    }
    public void setServerUpdateAt(List<String> serverUpdateAt) {
        this.serverUpdateAt = serverUpdateAt;
    }

    public List<String> getServerClientUpdateAt() {
        return serverClientUpdateAt;
    }
    public void setServerClientUpdateAt(List<String> serverClientUpdateAt) {
        this.serverClientUpdateAt = serverClientUpdateAt;
    }
}
