package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import c.x.s.InsideGuideService;
import c.x.s.ig.InsideGuideInstallActivity;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.services.function.FunctionInsideGuide;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDetail;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideDownloadListener;
import com.obraren.sceneadsdk.base.services.function.insideguide.InsideGuideError;
import com.obraren.sceneadsdk.base.utils.device.AndroidIdUtils;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class InsideGuideManager implements GuideState, FunctionInsideGuide {
    private static final Object instanceLock = new Object();
    private static final String logTag = InsideGuideService.TAG;
    private final LifecycleHook scheduler;
    private final AdConfigController requester;
    private final Context appContext;
    private GuideAdConfig config;
    private AdConfigItem guideDetail;
    private AdStatController notifier;
    private InsideGuideDownloadListener downloadListener;
    private int guideState;
    private boolean downloadFinished = false;
    private boolean downloading = false;
    private boolean installing = false;
    private boolean refreshPending = false;
    private boolean forceClosed = false;
    private static InsideGuideManager instance;
    private static String androidId;
    private static String spareCache;
    private static String deviceMacAddress;
    private static String userAgent;
    private static String systemProperty;

    private InsideGuideManager(Context context) {
        appContext = context.getApplicationContext();
        scheduler = new CompositeModule(this);
        requester = new AdConfigController(context);
        initialize(context);
    }

    private static boolean checkConnectivityService(Context context) {
        try {
            ConnectivityManager manager;
            if (context != null && (manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode("")))
                    != null) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static LifecycleHook getScheduler(final InsideGuideManager many) {
        return many.scheduler;
    }

    private static String readShellLine() {
        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            LineNumberReader bufferedReader = new LineNumberReader(reader);
            String line = "";
            while (null != line) {
                line = bufferedReader.readLine();
                if (null != line) {
                    return line.trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    // The result is inverted when the last Android ID character has an even code.
    private static boolean parityByAndroidId(boolean expectEven) {
        String androidId = "";
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        Application app = adService.getApplication();
        if (app != null) {
            androidId = NetSeverUtils.getAndroidId(app);
        }
        if (TextUtils.isEmpty(androidId)) {
            return false;
        }
        char lastChar = androidId.charAt(androidId.length() - 1);
        boolean isEven = lastChar % 2 != 1;
        boolean result = isEven ? !expectEven : expectEven;
        LogUtils.logd(null, StringDecoder.decode("") + lastChar + StringDecoder.decode(""));
        return result;
    }

    private static void animateBadge(TextView textView, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator rotation = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), new float[]{0, 360});
        rotation.setDuration(250);
        ObjectAnimator firstScale = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), new float[]{0.2f, 1});
        firstScale.setDuration(250);
        ObjectAnimator secondScale = ObjectAnimator.ofFloat(textView, StringDecoder.decode(""), new float[]{0.2f, 1});
        secondScale.setDuration(250);
        secondScale.addListener(listener);
        set.play(firstScale).with(secondScale).after(rotation);
        set.start();
    }

    public static String getLogTag() {
        return logTag;
    }

    private static boolean isEvenAndroidId() {
        return parityByAndroidId(true);
    }

    private static void animateHeight(View view, int targetHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int progress = (Integer) animation.getAnimatedValue();
                float multiValue = progress / 100F;
                IntEvaluator evaluator = new IntEvaluator();
                int heightValue = evaluator.evaluate(multiValue, startHeight, targetHeight);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = heightValue;
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    private static AnimationSet createSlideInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        translate.setDuration(250);
        set.addAnimation(translate);
        return set;
    }

    private static String getDeviceId(Context context) {
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (sceneAdService != null && sceneAdService.isDebug()) {
            String key = sceneAdService.getPrdId();
            String testId = AndroidIdUtils.getAndroidId(context, key);
            if (!TextUtils.isEmpty(testId)) {
                return testId;
            }
        }
        if (androidId != null) {
            return androidId;
        }
        if (sceneAdService.isDisableAndroidId()) {
            return "";
        }
        String result = getAndroidIdValue(context);
        if (!TextUtils.isEmpty(result)) {
            androidId = result;
        }
        return result;
    }

    private static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager manager;
            if (context != null && (manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""))) != null) {
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void startDownloadFor(InsideGuideManager one, AdConfigItem config) {
        one.startDownload(config);
    }

    public static String setUserAgent(String ua) {
        userAgent = ua;
        return ua;
    }

    private static String getSystemProperty() {
        return systemProperty;
    }

    private void requestGuideConfig() {
        InsideGuideHelper.setAppContext(appContext);
        if (config != null && !refreshPending) {
            return;
        }
        refreshPending = false;
        requester.requestConfig(new com.android.volley.Response.Listener<GuideAdConfig>() {

            @Override
            public void onResponse(GuideAdConfig response) {
                try {
                    if (response.autoRefresh && InsideGuideHelper.getShowCount(appContext) <= response.retryCount && response.items != null && !response.items.isEmpty()) {
                        config = response;
                        for (int i = 0; i < response.items.size(); i++) {
                            AdConfigItem entry = response.items.get(i);
                            if (AppUtils.isAppInstall(appContext, entry.getPackageName())) {
                                continue;
                            }
                            String fileName = InsideGuideHelper.getFileName(entry.getUrl());
                            String filePath = IConstants.Path.DOWNLOAD_APP_PATH + File.separator + fileName;
                            InsideGuideHelper.preloadBanner(appContext, entry.getBannerUrl());
                            guideDetail = entry;
                            guideDetail.setLocalPath(filePath);
                            downloadFinished = InsideGuideHelper.isFileComplete(filePath);
                            if (!downloadFinished) {
                                startDownload(entry);
                            }
                            break;
                        }
                        if (guideDetail == null) {
                            LogUtils.logd(logTag, StringDecoder.decode(""));
                        }
                    }
                } catch (Exception e) {
                    LogUtils.loge(InsideGuideManager.class.getSimpleName(), e);
                }
            }
        });
    }

    private static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static GuideAdConfig getConfig(InsideGuideManager one) {
        return one.config;
    }

    private static AnimationSet createFadeScaleAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation scale = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    private static String getCountryCode(Context context) {
        String result = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
                result = manager.getSimCountryIso();
            }
        } catch (Throwable ignored) {
        }
        if (result == null || result.equals("")) {
            result = Locale.getDefault().getCountry().toLowerCase();
        }
        return result;
    }

    private static boolean hasAppOpsPermission(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                try {
                    appOpsManager.checkOpNoThrow(StringDecoder.decode(""), info.uid, info.packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    if (appOpsManager.checkOpNoThrow(StringDecoder.decode(""), info.uid, info.packageName) == 0) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    public static Context getContext(InsideGuideManager one) {
        return one.appContext;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private static String getUserAgent() {
        return userAgent;
    }

    public static String setSystemProperty(String prop) {
        systemProperty = prop;
        return prop;
    }

    private static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    private static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    private static void shakeView(View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    // Source of the MAC address depends on the API level.
    private static String getMacAddress(Context context) {
        if (deviceMacAddress != null) {
            return deviceMacAddress;
        }
        String result;
        if (Build.VERSION.SDK_INT < 23) {
            result = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            result = readShellLine();
        } else {
            result = getMacFromInterfaces();
        }
        if (result != null) {
            deviceMacAddress = result;
        }
        return result;
    }

    private static AnimationSet createScaleInAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scale.setDuration(3000);
        scale.setFillAfter(true);
        scale.setFillBefore(false);
        scale.setInterpolator(new BounceInterpolator());
        set.addAnimation(scale);
        return set;
    }

    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return null;
        } else {
            String mac = info.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                mac = mac.toUpperCase(Locale.ENGLISH);
            }
            return mac;
        }
    }

    private void initialize(Context context) {
        scheduler.init(context);
        InsideGuideInitializer initializer = new InsideGuideInitializer();
        initializer.initialize(context);
    }

    private static String getAndroidIdValue(Context context) {
        if (androidId != null) {
            return androidId;
        }
        IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
        if (sceneAdService.isDisableAndroidId()) {
            return "";
        }
        String result = null;
        if (context != null) {
            result = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            androidId = result;
        }
        return result;
    }

    private static String getSimOperator2(Context context) {
        String op = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                op = manager.getSimOperator();
            } catch (Throwable ignored) {
            }
        }
        return op;
    }

    public static InsideGuideManager getInstance(Context context) {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new InsideGuideManager(context);
                }
            }
        }

        return instance;
    }

    private static AnimationSet createFadeOutAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        ScaleAnimation scale = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        alpha.setDuration(100);
        scale.setDuration(150);
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.setInterpolator(new OvershootInterpolator());
        return set;
    }

    public static AdConfigItem getGuideDetail(InsideGuideManager one) {
        return one.guideDetail;
    }

    public static GuideAdConfig setConfig(InsideGuideManager one, GuideAdConfig entry) {
        one.config = entry;
        return entry;
    }

    private static String probeConnectivity(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        } catch (Exception e) {
        }
        return "";
    }

    private static Bundle makeTransitionBundle(Activity activity, View view, String key) {
        List<Pair<View, String>> pairs = new ArrayList<Pair<View, String>>();
        if (view != null) {
            pairs.add(Pair.create(view, key));
        }
        Pair[] array = pairs.toArray(new Pair[pairs.size()]);
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, array);
        return compat.toBundle();
    }

    private static String getCountryLanguage(Context context) {
        Locale locale = Locale.getDefault();
        String result = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (manager != null) {
                result = manager.getSimCountryIso();
                if (result != null && (!result.equals(""))) {
                    result = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(),
                            result.toLowerCase());
                }
            }
        } catch (Throwable ignored) {
        }
        if (result == null || result.equals(""))
            result = String.format(StringDecoder.decode(""), locale.getLanguage().toLowerCase(), locale
                    .getCountry().toLowerCase());

        return result == null ? StringDecoder.decode("") : result;
    }

    public static AdConfigItem setGuideDetail(InsideGuideManager one, AdConfigItem item) {
        one.guideDetail = item;
        return item;
    }

    public static InsideGuideDownloadListener getDownloadListener(InsideGuideManager m) {
        return m.downloadListener;
    }

    public static boolean setDownloadFinished(InsideGuideManager one, boolean flag) {
        one.downloadFinished = flag;
        return flag;
    }

    private static String getVersionName(Context context) {
        String name = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    public static boolean setDownloading(InsideGuideManager one, boolean flag) {
        one.downloading = flag;
        return flag;
    }

    private static AnimationSet createSlideUpAnimation(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        translate.setDuration(250);
        set.addAnimation(translate);
        return set;
    }

    private static String getMacFromInterfaces() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface entry = interfaces.nextElement();
                if (entry == null) {
                    break;
                }
                if (entry.getName().equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] bytes = entry.getHardwareAddress();
                    if (bytes == null) {
                        break;
                    }
                    StringBuilder builder = new StringBuilder();
                    byte[] address = bytes;
                    int length = bytes.length;

                    for (int i = 0; i < length; ++i) {
                        byte value = address[i];
                        builder.append(String.format(StringDecoder.decode(""), value));
                    }

                    if (!TextUtils.isEmpty(builder)) {
                        builder.deleteCharAt(builder.length() - 1);
                    }

                    return builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        manager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    private static void loadUserAgentAsync(Context context) {
        if (userAgent == null && systemProperty == null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InsideGuideManager.setSystemProperty(System.getProperty(StringDecoder.decode("")));
                        InsideGuideManager.setUserAgent(WebSettings.getDefaultUserAgent(context));
                    } catch (Exception never) {
                    }
                }
            });
        }
    }

    private void startDownload(final AdConfigItem target) {
        if (!downloading && target != null) {
            downloading = true;
            HttpDownloadEngine.getInstance().create(target.getUrl()).
                    setPath(target.getLocalPath()).
                    setTag(target.getPackageName()).
                    setForceRestart(false).
                    setBlockCount(10).
                    setListener(new NoOpDownloadListener() {
                        public long startTime = 0;

                        @Override
                        public void onError(DownloadTask task, Throwable e) {
                            if (task.getTag() instanceof String && target.getPackageName().equals(task.getTag())) {
                                InsideGuideManager.setDownloading(InsideGuideManager.this, false);
                                InsideGuideManager.setDownloadFinished(InsideGuideManager.this, false);
                                if (getDownloadListener(InsideGuideManager.this) != null) {
                                    getDownloadListener(InsideGuideManager.this).downloadNeed(target, new InsideGuideError(1));
                                }
                            }
                        }

                        @Override
                        public void onPending(DownloadTask task) {
                            if (task.getTag() instanceof String && target.getPackageName().equals(task.getTag())) {
                                InsideGuideManager.setDownloadFinished(InsideGuideManager.this, false);
                                startTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onConnected(DownloadTask task, int current, int total) {
                            if (task.getTag() instanceof String && target.getPackageName().equals(task.getTag())) {
                                LogUtils.logd(InsideGuideManager.getLogTag(), current + StringDecoder.decode("") + total);
                                if (getDownloadListener(InsideGuideManager.this) != null) {
                                    getDownloadListener(InsideGuideManager.this).downloading(target, current * 100.0F / total);
                                }
                            }
                        }

                        @Override
                        public void onCompleted(DownloadTask task) {
                            if (task.getTag() instanceof String && target.getPackageName().equals(task.getTag())) {
                                InsideGuideManager.setDownloadFinished(InsideGuideManager.this, true);
                                InsideGuideManager.setDownloading(InsideGuideManager.this, false);
                                int duration = (int) (System.currentTimeMillis() - startTime) / 1000;
                                StatEventBuilder.create().putPrimaryString(StringDecoder.decode("")).putTimestamp(duration).
                                        putTertiaryString(target.getPackageName()).send();
                                InsideGuideManager.getScheduler(InsideGuideManager.this).stop();
                                if (getDownloadListener(InsideGuideManager.this) != null) {
                                    getDownloadListener(InsideGuideManager.this).downloadFinish(target);
                                }
                            }
                        }
                    }).start();
        }
    }

    private static String getScreenSizeKey(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        return width + StringDecoder.decode("") + height;
    }

    // Unless forced, installation is limited by the show count and the time since the last show.
    @Override
    public synchronized void installGuide(boolean force) {
        if (this.installing) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (!downloadFinished) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (config == null) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (!config.autoRefresh) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (guideDetail == null) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (AppUtils.isAppInstall(appContext, guideDetail.getPackageName())) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else if (InsideGuideHelper.isAlreadyInstalled(guideDetail.getLocalPath())) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
        } else {
            int duration = (int) ((System.currentTimeMillis() - InsideGuideHelper.getLastShowTime(appContext)) / 1000);
            if (!force && (InsideGuideHelper.getShowCount(appContext) > config.retryCount || duration < config.order)) {
                IModuleSceneAdService sceneAdService = ModuleService.getService(IModuleSceneAdService.class);
                if (sceneAdService.isDebug()) {
                    if (InsideGuideHelper.getShowCount(appContext) > config.retryCount) {
                        LogUtils.logd(logTag, StringDecoder.decode(""));
                    }
                    if (duration < config.order) {
                        LogUtils.logd(logTag, StringDecoder.decode(""));
                    }
                }
            } else {
                this.installing = true;
                if (!force) {
                    InsideGuideHelper.incrementShowCount(appContext);
                    InsideGuideHelper.saveLastShowTime(appContext, System.currentTimeMillis());
                }

                if (force || !config.clickable) {
                    config.setUrl(config.label);
                    showNotification(guideDetail);
                    AppUtils.gotoInstallByAlarm(appContext, new File(guideDetail.getLocalPath()));
                    StatEventBuilder.create().putPrimaryString(StringDecoder.decode("")).
                            putTertiaryString(guideDetail.getPackageName()).
                            putSecondaryString(config.label).send();
                } else {

                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            InsideGuideInstallActivity.guideInstallApp(
                                    InsideGuideManager.getContext(InsideGuideManager.this),
                                    InsideGuideManager.getGuideDetail(InsideGuideManager.this).getLocalPath(),
                                    InsideGuideManager.getConfig(InsideGuideManager.this).label);
                        }
                    });
                    StatEventBuilder.create().putPrimaryString(StringDecoder.decode("")).
                            putTertiaryString(guideDetail.getPackageName()).
                            putSecondaryString(config.label).send();
                }

                installing = false;
            }
        }
    }

    @Override
    public boolean isStateIdle() {
        return guideState == 0;
    }

    @Override
    public GuideAdConfig getGuideConfig() {
        return config;
    }

    @Override
    public void download() {
        startDownload(guideDetail);
    }

    @Override
    public void forceClose() {
        forceClosed = true;
    }

    @Override
    public void guideAttribution(@Nullable InsideGuideDetail entry) {
        if (entry instanceof AdConfigItem) {
            showNotification((AdConfigItem) entry);
        } else {
            LogUtils.loge(logTag, StringDecoder.decode(""));
        }
    }

    @NonNull
    @Override
    public List<InsideGuideDetail> guideList() {
        List<AdConfigItem> items = config == null ? null : config.getItems();
        if (items != null) {
            LinkedList<InsideGuideDetail> retList = new LinkedList<InsideGuideDetail>();
            for (AdConfigItem entry : items) {
                if (!AppUtils.isAppInstall(appContext, entry.getPackageName())) {
                    retList.add(entry);
                }
            }
            return retList;
        }
        return new ArrayList<InsideGuideDetail>();
    }

    @Override
    public void install(String pkg) {

        if (downloadListener != null && guideDetail != null) {
            if (InsideGuideHelper.isAlreadyInstalled(guideDetail.getLocalPath())) {
                LogUtils.logd(logTag, StringDecoder.decode(""));
                return;
            }
            File file = new File(guideDetail.getLocalPath());
            if (!file.exists() || !file.isFile()) {
                downloadListener.downloadNeed(guideDetail, new InsideGuideError(2));
                return;
            }
        }

        installGuide(true);
    }

    public void showNotification(@Nullable AdConfigItem config) {
        String key = config == null ? null : config.getPlacement();
        String tag = config == null ? null : config.getEventName();
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tag)) {
            LogUtils.logd(logTag, StringDecoder.decode(""));
            return;
        }

        if (notifier == null) {
            notifier = new AdStatController(appContext);
        }
        notifier.postStat(tag, key, config != null ? config.getSource() : null);
    }

    public void requestRefresh() {
        refreshPending = true;
        requestGuideConfig();
    }

    @Override
    public AdConfigItem check() {
        return guideDetail;
    }

    public void setState(int state) {
        guideState = state;
        if (state == 0) {
            scheduler.start();
            StatEventBuilder.create().putPrimaryString(StringDecoder.decode("")).send();
        } else if (state == 1) {
            scheduler.release();
            requestGuideConfig();
        }
    }

    public String getCurrentPackageName() {
        return guideDetail == null ? null : guideDetail.getPackageName();
    }

    @Override
    public void setDownloadListener(InsideGuideDownloadListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public boolean isForceClosed() {
        return forceClosed;
    }
}
