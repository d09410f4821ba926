/*
 * Connects this content module to TooMeeManager. setShowModule must be called before nativeInit,
 * which fails when no label is set. nativeInit checks permissions by API level and then calls
 * initTooMee with one device identifier: the IMEI below API 29, or the OAID from API 29 on.
 * initTooMee builds a parameter string from that identifier and the label, and initializes the
 * manager with the stored scene config's place id. startSdk validates the place id, token and init
 * state, reporting each failure through the listener, then starts the manager, sends a statistics
 * request and reports success.
 */
package com.obraren.content.integral;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.toomee.mengplus.manager.TooMeeManager;
import com.obraren.content.ContentKeyConfig;
import com.obraren.content.ContentLog;
import com.obraren.content.ContentParams;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.BaseContentModule;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;
import com.obraren.sceneadsdk.base.utils.device.Machine;

import unnamed.SceneAdSdk;
import unnamed.StringDecoder;

public final class JuXiangWanModule extends BaseContentModule implements IJuXiangWanSceneModule {

    private static final String LOG_TAG = StringDecoder.decode("");

    private JuXiangWanListener listener;
    private JuXiangWanLabel label;

    /**
     * Assigned by startSdk before any of its checks, even when null; initTooMee reads its place id
     * from here.
     */
    private SceneConfig sceneConfig;

    /**
     * Each non-empty identifier is appended as its own decoded segment; an empty one is skipped.
     * For example, initTooMee(null, oaid) yields only the OAID segment followed by the label
     * segment, and with both empty only the label segment remains.
     */
    private void initTooMee(String imei, String oaid) {
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(imei)) {
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode(""));
            buffer.append(imei);
            buffer.append(StringDecoder.decode(""));
        }
        if (!TextUtils.isEmpty(oaid)) {
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode(""));
            buffer.append(oaid);
            buffer.append(StringDecoder.decode(""));
        }

        buffer.append(StringDecoder.decode(""));
        buffer.append(StringDecoder.decode(""));
        // label is non-null here because nativeInit returns false before reaching initTooMee when
        // it is null.
        buffer.append(label.toString());

        ContentLog.e(LOG_TAG, StringDecoder.decode("") + sceneConfig.getPlaceId());

        ContentLog.e(LOG_TAG, StringDecoder.decode("") + Machine.getAndroidId(mApplication));
        ContentLog.e(LOG_TAG, StringDecoder.decode("") + buffer.toString());

        // The token is the same value startSdk requires to be non-empty; the Android ID is read
        // again rather than reused from the log line above.
        TooMeeManager.init(mApplication, sceneConfig.getPlaceId(), Machine.getAndroidId(mApplication),
                getKeyConfig().getJuxiangwanToken(), buffer.toString(), null);
    }

    private ContentKeyConfig getKeyConfig() {
        return mContentParams.getContentKeyConfig();
    }

    @Override
    public int getCode() {
        return 219;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean nativeInit(Application application, ContentParams contentParams) {
        if (label == null) {
            ContentLog.e(LOG_TAG, StringDecoder.decode(""));
            return false;
        }

        // Runtime permission checks apply from API 23; below that the IMEI path runs with no check
        // at all.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(application, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                ContentLog.e(LOG_TAG, StringDecoder.decode(""));
                return false;
            }

            // 10.0需要获取oaid
            if (Build.VERSION.SDK_INT >= 29) {
                String oaid = SceneAdSdk.getMdidInfo().getOaid();
                ContentLog.e(LOG_TAG, StringDecoder.decode("") + oaid);

                if (TextUtils.isEmpty(oaid)) {
                    ContentLog.e(LOG_TAG, StringDecoder.decode(""));
                    return false;
                }

                initTooMee(null, oaid);
                return true;
            } else {
                // On API 23 to 28 a second permission must also be granted before the IMEI is
                // read.
                if (ContextCompat.checkSelfPermission(application, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                    ContentLog.e(LOG_TAG, StringDecoder.decode(""));
                    return false;
                }

                initTooMee(Machine.getIMEI(application), null);
                return true;
            }
        } else {
            ContentLog.e(LOG_TAG, StringDecoder.decode(""));
            initTooMee(Machine.getIMEI(application), null);
            return true;
        }
    }

    @Override
    public void setListener(JuXiangWanListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShowModule(JuXiangWanLabel label) {
        // all is replaced with isfast_ispuzzle_isfish_ismobile, so a label set through this method
        // never reaches initTooMee as all.
        this.label = label;
        if (label == JuXiangWanLabel.all) {
            this.label = JuXiangWanLabel.isfast_ispuzzle_isfish_ismobile;
        }
    }

    @Override
    public void startSdk(Activity activity, SceneConfig sceneConfig) {
        this.sceneConfig = sceneConfig;
        if (sceneConfig == null || TextUtils.isEmpty(sceneConfig.getPlaceId())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        // mContentParams is tested first because getKeyConfig dereferences it.
        if (mContentParams == null || getKeyConfig() == null || TextUtils.isEmpty(getKeyConfig().getJuxiangwanToken())) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        // checkInit comes from BaseContentModule; a false result ends startup with an error
        // instead of starting the manager.
        if (!checkInit()) {
            listener.onError(StringDecoder.decode(""));
            return;
        }

        TooMeeManager.start(activity);

        ContentStatistics.newRequest(StringDecoder.decode(""))
                .config(sceneConfig)
                .request();
        listener.onSuccess();
    }
}
