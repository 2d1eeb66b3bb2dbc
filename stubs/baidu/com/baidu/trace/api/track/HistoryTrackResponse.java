/*
 * Replacement of the Baidu trace (Yingyan) service client, which no registry serves: it asks the
 * app server replacement (stubs/server) for an entity's track history.
 */
package com.baidu.trace.api.track;

import java.util.List;

/** Status 0 is success; total counts every point in the range, trackPoints holds one page. */
public class HistoryTrackResponse {
    private int status;
    private String message;
    private int total;
    private List<TrackPoint> trackPoints;

    public HistoryTrackResponse(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
