package com.obraren.content.info;

/** What an information-feed request asks for: page size, look, timeout, the local city and the expand listener. */
public class InfoParams {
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
}
