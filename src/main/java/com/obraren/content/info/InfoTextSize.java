package com.obraren.content.info;

/** Text size of the information feed's article pages. */
public enum InfoTextSize {
    SMALL, REGULAR, LARGE
}
