package com.obraren.content.module;

/** A content module (one content platform) of the content layer. */
public interface IContentModule {
}
