package com.obraren.content.info;

import java.util.List;

/** Gets one page of the information feed, or why it failed. */
public interface InfoNativeListener {
    void onLoadedContent(String page, List<InfoData> data);

    void onLoadedContentError(String msg);
}
