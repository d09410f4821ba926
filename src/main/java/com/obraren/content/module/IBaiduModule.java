package com.obraren.content.module;

import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;

/** A content platform's module, registered in ModuleService under this interface. */
public interface IBaiduModule extends IContentModule {
    void loadInfo(Context context, InfoParams params, ContentConfig config);
}
