package com.obraren.content.info;

/** The layout kind of one feed item (InfoData.getInfoType); the kinds are not named in the code. */
public enum InfoType {
}
