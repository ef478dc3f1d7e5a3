/*
 * Bean holding a name and a logo string; TenantsRespData keeps a list of them.
 */
package com.like.pocketkeeper.model;

public class mDate {
    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
