package com.obraren.content.model;

/** A content scene's configuration: its place id on the platform. */
public class SceneConfig {
    private final String placeId;

    public SceneConfig(String placeId) {
        this.placeId = placeId;
    }

    public String getPlaceId() {
        return placeId;
    }
}
