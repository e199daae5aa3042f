/*
 * Timestamped status record whose type names its source (adapter or mediation processor);
 * timeMillis is taken at construction, so it marks creation time.
 */
package com.naver.gfpsdk;

public class StatusLog {
    public static final String ADAPTER = "ADAPTER";
    public static final String MEDIATION = "MEDIATION_PROCESSOR";
    private String type;
    private String status;
    private long timeMillis;

    public StatusLog(String type, String status) {
        this.type = type;
        this.status = status;
        this.timeMillis = System.currentTimeMillis();
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeMillis() {
        return timeMillis;
    }
}
