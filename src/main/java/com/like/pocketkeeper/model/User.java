/*
 * Bean for the user returned by registerAndLogin and persisted by GlobalConfig, with a string id
 * and phone.
 */
package com.like.pocketkeeper.model;

public class User {
    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
