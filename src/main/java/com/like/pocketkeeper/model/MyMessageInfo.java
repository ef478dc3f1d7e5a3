/*
 * Bean holding one image URL string; MyMessageMap keeps these as map values.
 */
package com.like.pocketkeeper.model;

public class MyMessageInfo {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
