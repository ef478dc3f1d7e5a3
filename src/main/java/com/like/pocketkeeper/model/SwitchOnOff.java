/*
 * Bean carrying a single int flag, returned by getOnoff and held by GlobalConfig.
 */
package com.like.pocketkeeper.model;

public class SwitchOnOff {
    private int maskFlag;

    public int getMaskFlag() {
        return maskFlag;
    }

    public void setMaskFlag(int maskFlag) {
        this.maskFlag = maskFlag;
    }
}
