/*
 * Bean for one getTenants entry: a type string and its list of mDate items, each a name and a
 * logo.
 */
package com.like.pocketkeeper.model;

import java.util.List;

public class TenantsRespData {
    private String type;
    private List<mDate> tenants;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<mDate> getTenants() {
        return tenants;
    }

    public void setTenants(List<mDate> tenants) {
        this.tenants = tenants;
    }
}
