/*
 * Bean for one report entry as returned by the report calls: a creation time, a status and three
 * URLs, all kept as strings with no parsing or checks.
 */
package com.like.pocketkeeper.model;

public class CheckInfo {
    private String reportCreateTime;
    private String payReportStatus;
    private String mnoCreditUrl;
    private String waitUrl;
    private String dealedUrl;

    public CheckInfo() {
    }

    /**
     * Sets only time and status; the three URL fields stay null.
     */
    public CheckInfo(String reportCreateTime, String payReportStatus) {
        this.reportCreateTime = reportCreateTime;
        this.payReportStatus = payReportStatus;
    }

    public String getReportCreateTime() {
        return reportCreateTime;
    }

    public void setReportCreateTime(String reportCreateTime) {
        this.reportCreateTime = reportCreateTime;
    }

    public String getPayReportStatus() {
        return payReportStatus;
    }

    public void setPayReportStatus(String payReportStatus) {
        this.payReportStatus = payReportStatus;
    }

    public String getMnoCreditUrl() {
        return mnoCreditUrl;
    }

    public void setMnoCreditUrl(String mnoCreditUrl) {
        this.mnoCreditUrl = mnoCreditUrl;
    }

    public String getWaitUrl() {
        return waitUrl;
    }

    public void setWaitUrl(String waitUrl) {
        this.waitUrl = waitUrl;
    }

    public String getDealedUrl() {
        return dealedUrl;
    }

    public void setDealedUrl(String dealedUrl) {
        this.dealedUrl = dealedUrl;
    }
}
