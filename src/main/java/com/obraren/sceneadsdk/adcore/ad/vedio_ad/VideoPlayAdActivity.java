/*
 * Plays a video ad. On creation it takes the pending ad and its listener out of the shared holder,
 * and it closes itself when no ad was waiting.
 */
package com.obraren.sceneadsdk.adcore.ad.vedio_ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;

import com.obraren.sceneadsdk.adcore.core.IAdListener;

import unnamed.VideoAdHolder;

/**
 * 视频广告的播放页：打开时取走 VideoAdHolder 里待播的广告和它的监听；没有待播的广告就关掉。
 */
public class VideoPlayAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Pair<VideoPlayAd<?>, IAdListener> pending = VideoAdHolder.getInstance().takePending();
        if (pending.first == null) {
            finish();
        }
    }
}
