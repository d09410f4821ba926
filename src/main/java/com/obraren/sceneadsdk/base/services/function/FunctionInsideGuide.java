/*
 * Contract for promoting other apps inside this one. It lists the guided apps, checks the current
 * one, and downloads, installs by package name, attributes and closes. Progress goes to the
 * listener set with setDownloadListener.
 */
package com.obraren.sceneadsdk.base.services.function;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;

import java.util.List;

/** 应用内引导安装（推广应用）：下载、安装、关闭、列表与下载进度的监听 */
public interface FunctionInsideGuide {

    void download();

    void forceClose();

    void guideAttribution(@Nullable InsideGuideDetail entry);

    List<InsideGuideDetail> guideList();

    void install(String pkg);

    InsideGuideDetail check();

    void setDownloadListener(InsideGuideDownloadListener listener);
}
