package com.obraren.content.info;

/** Hears about the information feed's expanded (article) pages. */
public interface InfoExpandListener {
}
