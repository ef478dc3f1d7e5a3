/*
 * greenDAO entity persisted to ESSAY_MODEL by EssayModelDao. Besides the key, its six fields are
 * strings stored as-is, so dates and times are never parsed here.
 */
package com.like.pocketkeeper.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class EssayModel {
    /**
     * Null until the entity is inserted. EssayModelDao then writes the generated row id back
     * through setId, and a non-null id makes save update instead of insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String todayDate;
    private String week;
    private String currentTime;
    private String essayContent;
    private String state;
    /**
     * Stored in the USER_PHONE column, which queries can match with
     * EssayModelDao.Properties.UserPhone.
     */
    private String userPhone;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEssayContent() {
        return essayContent;
    }

    public void setEssayContent(String essayContent) {
        this.essayContent = essayContent;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
