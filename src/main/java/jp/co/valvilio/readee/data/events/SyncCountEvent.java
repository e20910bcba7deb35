package jp.co.valvilio.readee.data.events;

import java.util.Map;

/**
 * Progress of a book sync. The map holds the counts processed so far under the keys "localCount",
 * "serverCount", "purchaseCount" and "deleteCount".
 */
public class SyncCountEvent {
    private final Map<String, Integer> statusCount;

    public SyncCountEvent(Map<String, Integer> statusCount) {
        this.statusCount = statusCount;
    }

    public Map<String, Integer> getStatusCount() {
        return statusCount;
    }
}
