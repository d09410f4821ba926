package com.obraren.content.model;

/** A content position's configuration from the server: platform, source and ad positions, channel and session. */
public class ContentConfig {
    public String contentPosId;
    public String contentPosName;
    public String type;
    public String stgId;
    public String platform;
    public String sourceId;
    public String adPosId;
    private String channelId;
    private String sessionId;

    public String getChannelId() {
        return channelId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
