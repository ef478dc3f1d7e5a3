/*
 * greenDAO entity that RecordModelDao stores in RECORD_MODEL. Apart from the Long key, its five
 * fields are strings saved without parsing.
 */
package com.like.pocketkeeper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RecordModel {
    /**
     * Null before insert. RecordModelDao sets it to the new row id afterwards, and save then
     * treats the entity as existing.
     */
    @Id(autoincrement = true)
    private Long id;
    private String typeName;
    private String markContent;
    private String timeSelect;
    /**
     * Kept in column DATE_SELET as plain text, so any ordering on it is textual.
     */
    private String dateSelet;
    private String userPhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMarkContent() {
        return markContent;
    }

    public void setMarkContent(String markContent) {
        this.markContent = markContent;
    }

    public String getTimeSelect() {
        return timeSelect;
    }

    public void setTimeSelect(String timeSelect) {
        this.timeSelect = timeSelect;
    }

    public String getDateSelet() {
        return dateSelet;
    }

    public void setDateSelet(String dateSelet) {
        this.dateSelet = dateSelet;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
