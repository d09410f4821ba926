package com.obraren.content.module;

import android.content.Context;

/** The content layer's base module: the application context the modules work in. */
public interface IContentBaseModule extends IContentModule {
    Context getApplicationContent();
}
