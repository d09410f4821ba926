package com.obraren.content.module;

import android.app.Activity;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.novel.NovelParams;

/** A content platform's module, registered in ModuleService under this interface. */
public interface ICsjNovelModule extends IContentModule {
    void loadNovel(Activity activity, NovelParams params, ContentConfig config);
}
