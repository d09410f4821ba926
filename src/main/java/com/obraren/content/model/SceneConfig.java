package com.obraren.content.model;

/** A content scene's configuration: its place id on the platform. */
public class SceneConfig {
    private final String placeId;
    private String id;
    private String sceneId;
    private String adId;
    private String adInsertId;
    private String platformName;

    public SceneConfig(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getId() {
        return id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }

    public String getPlatformName() {
        return platformName;
    }
}
