/*
 * Stand-in for com.tt.union.IComponentService, the service interface of an outside
 * component SDK (lock screen, timer scenes, flow ads) that is not served from Maven Central.
 * Own code, written from this app's callers (unnamed.ComponentServiceHelper,
 * SettingFragment): only the members they call. The app's fallback implementation
 * is unnamed.DefaultComponentService.
 */
package com.tt.union;

import android.app.Application;

public interface IComponentService {

    void init(Application app, String apiKey, String oaid, String appKey, boolean needContentId, int timerContentId);

    boolean isInitialized();

    void registerCallbacks(Application app);

    void setTimeTaskHandler(ITimeTaskHandler timeTaskHandler);

    void setAutoStartHandler(IAutoStartHandler autoStartHandler);

    void setTestHandler(ITestHandler testHandler);

    void setShownCountHandler(IShownCountHandler shownCountHandler);

    void setLogcatEnabled(boolean logcatEnabled);

    void setWriteLogFile(boolean writeLogFile);

    void setSysShowFlowAD(boolean show);

    void setSysShowSplashAd(boolean show);

    void setSysCloseOldStyle(boolean close);

    void setUnlockOldStyle(boolean unlockOldStyle);

    void useCustomLockScreenStyle();

    void setIsHalfTimes(boolean isHalfTimes);

    void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean isDoubleIntervalWhenWallpaperServiceAlive);

    void setIsDoubleDelayInitTime(boolean isDoubleDelayInitTime);

    void updateTestMode(boolean isTestMode);

    void setIsInstallGuideEnable(boolean enable);

    void setForegroundEnable(boolean enable);

    void setOAEnabled(boolean enable);

    void setNewSceneOSEnable(boolean enable);

    void setTimerSceneEnable(boolean enable);

    void setAdEnable(boolean enable);

    void setMainScreenEnable(boolean enable);

    boolean isTimerSceneEnable();

    void setWallpaperServiceName(String serviceName);

    void setContentId(String contentId);

    void requestConfigBySceneSdk();

    void requestConfigForce(int forceConfigId);

    void testPageResultReport();

    interface ITimeTaskHandler {
    }

    interface IAutoStartHandler {
    }

    interface ITestHandler {
    }

    interface IShownCountHandler {
    }
}
