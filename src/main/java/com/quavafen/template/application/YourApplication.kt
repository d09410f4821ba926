/*
 * Sets up app-wide state in two lifecycle callbacks. attachBaseContext prepares MMKV storage, the
 * shared context holder and notifications. onCreate then records the singleton, starts the
 * scene-ad SDK and hands further startup to a per-process delegate. Both callbacks return early
 * when AdReporter.shouldSkipInit is true, so every later step is skipped in that case.
 */
package com.quavafen.template.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import unnamed.AdFlags
import unnamed.AdGate
import unnamed.AdReporter
import unnamed.AppContextHolder
import unnamed.ComponentServiceHelper
import unnamed.LaunchConfigurator
import unnamed.MainProcessDelegate
import unnamed.NotificationInitializer
import unnamed.PackageUtils
import unnamed.ProcessDelegate
import unnamed.ProviderToggle
import unnamed.SceneAdsBootstrap
import unnamed.SceneAdsParams
import unnamed.StringDecoder
import unnamed.SubProcessDelegate

class YourApplication : BaseApplication() {
    private fun initRefreshHeader() {
        // 全局设置统一的 Header 样式（经典下拉）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
    }

    /**
     * Returns MainProcessDelegate only when the current process name equals the package name; an
     * empty name or any other process name yields SubProcessDelegate.
     */
    private fun createAppDelegate(app: Application): ProcessDelegate {
            val package2 = PackageUtils.getCurrentProcessName()
            // 非主进程需为 WebView 设置独立的数据目录后缀
            if (!TextUtils.isEmpty(package2)) {
                if (package2 == app.packageName) {
                    // 主进程
                    return MainProcessDelegate(app)
                }
                // 其他进程
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android P on, each non-main process gets its own WebView data
                    // directory, suffixed with its process name, instead of sharing the main
                    // process's directory.
                    WebView.setDataDirectorySuffix(package2)
                }
            }
            return SubProcessDelegate(app)
        }

    companion object {
        /**
         * Assigned at the start of onCreate, before the skip check, so getInstance works in every
         * process once onCreate has begun; earlier calls throw
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: YourApplication
        private lateinit var appDelegate: ProcessDelegate

        @JvmStatic
        fun getInstance(): YourApplication = instance
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MMKV.initialize(base)
        AppContextHolder.getInstance().setContext(base)
        NotificationInitializer.initNotifications(base, this)
        if (AdReporter.shouldSkipInit(this)) {
            return
        }
        LaunchConfigurator.setup(this)
    }

    override fun onCreate() {
        super<BaseApplication>.onCreate()
        instance = this
        AppContextHolder.getInstance().setApplication(this)
        // Checked again here because the early return in attachBaseContext does not stop onCreate
        // from running; without this check the ad and delegate setup would still run.
        if (AdReporter.shouldSkipInit(this)) {
            return
        }
        ComponentServiceHelper.callServiceMethod(StringDecoder.decode(""))
        AdFlags.setFlag(StringDecoder.decode(""))
        SceneAdsBootstrap.initialize(this, SceneAdsParams()) // 场景广告SDK初始化
        appDelegate = createAppDelegate(this)
        appDelegate.onCreate()
        initRefreshHeader()
        ProviderToggle.restartAppProcess(
            this@YourApplication,
            AdGate.primaryFlag(),
            AdGate.secondaryFlag()
        )
        ProviderToggle.setSensorsEnabled(
            this@YourApplication,
            AdGate.primaryFlag(),
            AdGate.secondaryFlag()
        )
    }
}
