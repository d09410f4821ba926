package com.obraren.content.module;

/** Base of the modules used when a platform's module is not in the build. */
public abstract class BaseDefaultModule implements IContentModule {
}
