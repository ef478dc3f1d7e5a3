/*
 * Bean for one history entry, returned in a bare list by getHistoryData; year, title and info all
 * stay strings.
 */
package com.like.pocketkeeper.model;

public class NewsModel {
    private String year;
    private String title;
    private String info;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
