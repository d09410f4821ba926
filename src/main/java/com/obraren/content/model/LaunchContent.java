package com.obraren.content.model;

/** What a "content" launch scheme carries: the page title, the content id, whether back returns to the app, the session. */
public class LaunchContent {
    public String title;
    public String contentId;
    public boolean backToApp;
    public String sessionId;
}
