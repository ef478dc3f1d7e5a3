/*
 * Bean wrapping a string-keyed map of MyMessageInfo; getMap returns the stored map itself, not a
 * copy.
 */
package com.like.pocketkeeper.model;

import java.util.Map;

public class MyMessageMap {
    private Map<String, MyMessageInfo> map;

    public Map<String, MyMessageInfo> getMap() {
        return map;
    }

    public void setMap(Map<String, MyMessageInfo> map) {
        this.map = map;
    }
}
