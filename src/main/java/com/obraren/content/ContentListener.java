package com.obraren.content;

/** Hears why a content load failed. */
public interface ContentListener {
    void onLoadedError(String msg);
}
