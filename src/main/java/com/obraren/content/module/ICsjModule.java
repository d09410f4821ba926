package com.obraren.content.module;

import android.app.Activity;
import android.content.Context;

import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.video.VideoParams;

/** A content platform's module, registered in ModuleService under this interface. */
public interface ICsjModule extends IContentModule {
    void loadInfo(Context context, InfoParams params, ContentConfig config);

    void loadVideo(Activity activity, VideoParams params, ContentConfig config);
}
