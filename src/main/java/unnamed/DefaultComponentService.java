/*
 * Fallback that records its inputs in fields and does no other work. init stores the application
 * and keys and then sets the initialized flag; each setter overwrites one field; the request and
 * report methods are empty. Only isInitialized and isTimerSceneEnable read state back.
 * timerSceneEnable starts true, while every other flag starts false.
 */
package unnamed;

import android.app.Application;

import com.tt.union.IComponentService;

/**
 * The component service used when no component SDK implementation can be loaded
 * (see ComponentServiceHelper.obtainComponentService): it keeps the settings it is
 * given and the parameters of init(). Config requests and the test page report are
 * the SDK's own server jobs; without the SDK there is nothing to send them to.
 */
public class DefaultComponentService implements IComponentService {

    /**
     * Volatile, so a thread calling isInitialized sees the write made at the end of init.
     */
    private volatile boolean initialized;
    private Application application;
    private String apiKey;
    private String oaid;
    private String appKey;
    private boolean needContentId;
    private int timerContentId;
    private String contentId;
    private String wallpaperServiceName;

    private ITimeTaskHandler timeTaskHandler;
    private IAutoStartHandler autoStartHandler;
    private ITestHandler testHandler;
    private IShownCountHandler shownCountHandler;

    private boolean logcatEnabled;
    private boolean writeLogFile;
    private boolean sysShowFlowAD;
    private boolean sysShowSplashAd;
    private boolean sysCloseOldStyle;
    private boolean unlockOldStyle;
    private boolean customLockScreenStyle;
    private boolean isHalfTimes;
    private boolean isDoubleIntervalWhenWallpaperServiceAlive;
    private boolean isDoubleDelayInitTime;
    private boolean testMode;
    private boolean installGuideEnable;
    private boolean foregroundEnable;
    private boolean oaEnabled;
    private boolean newSceneOSEnable;
    /**
     * Unlike the other flags, these three are volatile, so a value set on one thread is seen by
     * readers on another without locking.
     */
    private volatile boolean adEnable;
    private volatile boolean mainScreenEnable;
    /**
     * Starts true, so isTimerSceneEnable reports true until setTimerSceneEnable(false) is called.
     */
    private volatile boolean timerSceneEnable = true;

    /**
     * A second call overwrites all six stored values; nothing checks whether init already ran.
     */
    @Override
    public void init(Application app, String apiKey, String oaid, String appKey, boolean needContentId, int timerContentId) {
        this.application = app;
        this.apiKey = apiKey;
        this.oaid = oaid;
        this.appKey = appKey;
        this.needContentId = needContentId;
        this.timerContentId = timerContentId;
        // Written after the other fields, so a reader that sees true through this volatile flag
        // also sees the stored parameters.
        initialized = true;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void registerCallbacks(Application app) {
        // Fills the field only when init has not stored an application, so an application from
        // init is kept.
        if (application == null) {
            application = app;
        }
    }

    /**
     * Handlers are held by reference and never called here; passing null clears the previous one.
     */
    @Override
    public void setTimeTaskHandler(ITimeTaskHandler timeTaskHandler) {
        this.timeTaskHandler = timeTaskHandler;
    }

    @Override
    public void setAutoStartHandler(IAutoStartHandler autoStartHandler) {
        this.autoStartHandler = autoStartHandler;
    }

    @Override
    public void setTestHandler(ITestHandler testHandler) {
        this.testHandler = testHandler;
    }

    @Override
    public void setShownCountHandler(IShownCountHandler shownCountHandler) {
        this.shownCountHandler = shownCountHandler;
    }

    /**
     * This and the following flag setters only overwrite a field that nothing in this class reads
     * back.
     */
    @Override
    public void setLogcatEnabled(boolean logcatEnabled) {
        this.logcatEnabled = logcatEnabled;
    }

    @Override
    public void setWriteLogFile(boolean writeLogFile) {
        this.writeLogFile = writeLogFile;
    }

    @Override
    public void setSysShowFlowAD(boolean show) {
        this.sysShowFlowAD = show;
    }

    @Override
    public void setSysShowSplashAd(boolean show) {
        this.sysShowSplashAd = show;
    }

    @Override
    public void setSysCloseOldStyle(boolean close) {
        this.sysCloseOldStyle = close;
    }

    @Override
    public void setUnlockOldStyle(boolean unlockOldStyle) {
        this.unlockOldStyle = unlockOldStyle;
    }

    @Override
    public void useCustomLockScreenStyle() {
        // Takes no argument, so once called the custom style stays recorded for the life of this
        // object.
        this.customLockScreenStyle = true;
    }

    @Override
    public void setIsHalfTimes(boolean isHalfTimes) {
        this.isHalfTimes = isHalfTimes;
    }

    @Override
    public void setIsDoubleIntervalWhenWallpaperServiceAlive(boolean isDoubleIntervalWhenWallpaperServiceAlive) {
        this.isDoubleIntervalWhenWallpaperServiceAlive = isDoubleIntervalWhenWallpaperServiceAlive;
    }

    @Override
    public void setIsDoubleDelayInitTime(boolean isDoubleDelayInitTime) {
        this.isDoubleDelayInitTime = isDoubleDelayInitTime;
    }

    @Override
    public void updateTestMode(boolean isTestMode) {
        this.testMode = isTestMode;
    }

    @Override
    public void setIsInstallGuideEnable(boolean enable) {
        this.installGuideEnable = enable;
    }

    @Override
    public void setForegroundEnable(boolean enable) {
        this.foregroundEnable = enable;
    }

    @Override
    public void setOAEnabled(boolean enable) {
        this.oaEnabled = enable;
    }

    @Override
    public void setNewSceneOSEnable(boolean enable) {
        this.newSceneOSEnable = enable;
    }

    @Override
    public void setTimerSceneEnable(boolean enable) {
        this.timerSceneEnable = enable;
    }

    @Override
    public void setAdEnable(boolean enable) {
        this.adEnable = enable;
    }

    @Override
    public void setMainScreenEnable(boolean enable) {
        this.mainScreenEnable = enable;
    }

    /**
     * Reads the volatile flag, so a change made by setTimerSceneEnable on another thread is seen.
     */
    @Override
    public boolean isTimerSceneEnable() {
        return timerSceneEnable;
    }

    @Override
    public void setWallpaperServiceName(String serviceName) {
        this.wallpaperServiceName = serviceName;
    }

    /**
     * Kept apart from the needContentId and timerContentId passed to init; nothing here links
     * them.
     */
    @Override
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void requestConfigBySceneSdk() {
        // no component SDK: no config server to ask
    }

    @Override
    public void requestConfigForce(int forceConfigId) {
        // no component SDK: no config server to ask
    }

    @Override
    public void testPageResultReport() {
        // no component SDK: no test page to report on
    }
}
