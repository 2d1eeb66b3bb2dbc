/*
 * Replacement of the Baidu trace (Yingyan) service client, which no registry serves: it asks the
 * app server replacement (stubs/server) for an entity's track history.
 */
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

/** The replacement answers with the points as stored: no processing, no supplement. */
public class HistoryTrackRequest {
    public String entityName;
    public long startTime;
    public long endTime;
    public int pageIndex = 1;
    public int pageSize = 100;

    public void setServiceId(long serviceId) {
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProcessed(boolean processed) {
    }

    public void setProcessOption(ProcessOption processOption) {
    }

    public void setSupplementMode(SupplementMode supplementMode) {
    }
}
