package com.obraren.content.info;

import com.obraren.content.ContentListener;

/** What an information-feed request asks for: content position, page size, look, timeout, the local city and the listeners. */
public class InfoParams {
    private String contentId;
    private ContentListener listener;
    private int pageSize;
    private boolean darkMode;
    private InfoTextSize textSize = InfoTextSize.REGULAR;
    private int requestTimeout;
    private String localCity;
    private InfoExpandListener infoExpandListener;

    public int getPageSize() {
        return pageSize;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public InfoTextSize getTextSize() {
        return textSize;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getLocalCity() {
        return localCity;
    }

    public InfoExpandListener getInfoExpandListener() {
        return infoExpandListener;
    }

    public String getContentId() {
        return contentId;
    }

    public ContentListener getListener() {
        return listener;
    }
}
