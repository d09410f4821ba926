package com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data;

/** An interactive (hudong) ad as the ad server sends it: the protocol (link) its page opens. */
public class HdAdBean {
    private String jumpProtocol;

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }
}
