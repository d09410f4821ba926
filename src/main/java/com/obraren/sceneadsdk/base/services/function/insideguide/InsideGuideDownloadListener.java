/*
 * Download callbacks for a guided app: downloadNeed carries an InsideGuideError, and the other two
 * report percent and completion.
 */
package com.obraren.sceneadsdk.base.services.function.insideguide;

/** 引导应用的下载进度 */
public interface InsideGuideDownloadListener {

    void downloadNeed(InsideGuideDetail detail, InsideGuideError error);

    void downloading(InsideGuideDetail detail, float percent);

    void downloadFinish(InsideGuideDetail detail);
}
