package com.obraren.content.module;

import android.app.Application;

import com.obraren.content.ContentParams;

/** Base of a content platform's module: keeps what it is started with and whether its SDK started. */
public abstract class BaseContentModule implements IContentModule {
    protected Application mApplication;
    protected ContentParams mContentParams;
    private boolean initialized;

    public abstract int getCode();

    public abstract String codeName();

    public abstract boolean nativeInit(Application application, ContentParams contentParams);

    public void init(Application application, ContentParams contentParams) {
        mApplication = application;
        mContentParams = contentParams;
        initialized = nativeInit(application, contentParams);
    }

    protected boolean checkInit() {
        return initialized;
    }
}
