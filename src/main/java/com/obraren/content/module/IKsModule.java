package com.obraren.content.module;

import android.app.Activity;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoParams;

/** A content platform's module, registered in ModuleService under this interface. */
public interface IKsModule extends IContentModule {
    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
