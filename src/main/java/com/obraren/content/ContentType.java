package com.obraren.content;

/** The kind of content of one feed item (InfoData.getType); the kinds are not named in the code. */
public enum ContentType {
}
