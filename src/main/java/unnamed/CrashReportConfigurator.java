/*
 * Ties crash reporting to a boolean in the app's default shared preferences. init builds an
 * instance that registers itself as a change listener and reads the flag. It then either
 * configures and installs the crash handler singleton or only logs. Later changes to that one key
 * turn reporting on again or restore the default handler. The getters build the report address,
 * interaction mode and notification resource bundle, which are handed to the handler before it is
 * installed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.obraren.tool.statistics.R;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

public class CrashReportConfigurator implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * 首选项中决定是否启用错误报告的布尔值键
     */
    private static final String KEY_ENABLED = StringCodec.decode("");
    /**
     * 表明图标id的包约束，如果有的话，就显示在通知中
     */
    public static final String KEY_ICON = StringCodec.decode("");
    /**
     * 表明通知提示文字的bundle键，字符串资源id
     */
    public static final String KEY_TICKER = StringCodec.decode("");
    /**
     * 指示通知标题id的包约束，字符串类型
     */
    public static final String KEY_TITLE = StringCodec.decode("");
    /**
     * 通知正文的指示id约束，字符串类型
     */
    public static final String KEY_TEXT = StringCodec.decode("");
    /**
     * 表明警告消息图标的bundle约束，id值
     */
    public static final String KEY_DIALOG_ICON = StringCodec.decode("");
    /**
     * 表明警告消息标题的bundle约束，字符串类型
     */
    public static final String KEY_DIALOG_TITLE = StringCodec.decode("");
    /**
     * 表明警告信息正文的bundle约束，字符串类型
     */
    public static final String KEY_DIALOG_TEXT = StringCodec.decode("");
    public static final String KEY_SECONDARY = StringCodec.decode("");
    public static final String KEY_DISABLE_REPORT = StringCodec.decode("");
    public static final String KEY_ACTIVITY = StringCodec.decode("");
    /**
     * 用于在LogCat中写日志的标记
     */
    public static final String LOG_TAG = StringCodec.decode("");
    /**
     * Set by initPreferences and null until then; startReporting reads the package name and
     * application context from it.
     */
    private Context context = null;
    /**
     * Default shared preferences, assigned in initPreferences and read again on each change event.
     */
    public SharedPreferences preferences = null;

    /**
     * Registration happens before the flag is read, so the instance hears later toggles even when
     * reporting starts disabled. The flag defaults to true when unset. If reading it throws, for
     * example on a non-boolean stored value, enabled stays false and reporting is not started.
     */
    private void initPreferences(Context ctx) {
        this.context = ctx;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
        Boolean enabled = false;
        try {
            enabled = preferences.getBoolean(KEY_ENABLED, true);
        } catch (Exception e) {
        }
        if (enabled) {
            startReporting();
        } else
            CrashReportLog.log(LOG_TAG, StringCodec.decode("") + context.getPackageName() + StringCodec.decode(""));
    }

    /**
     * Configuration is applied before install, and pending reports are sent only after the handler
     * is installed. install receives the application context rather than the stored one. Running
     * this again on a later toggle reconfigures and reinstalls the same singleton.
     */
    private void startReporting() {
        CrashReportLog.log(LOG_TAG, StringCodec.decode("") + context.getPackageName() + StringCodec.decode(""));
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.setReportUri(getReportUri());
        crashHandler.setInteractionMode(getInteractionMode());
        crashHandler.setExtras(getNotificationBundle());
        crashHandler.install(context.getApplicationContext());
        crashHandler.sendPendingReports();
    }

    /**
     * 创建配置器，获取默认首选项并为其注册监听器；启用时开始错误报告。
     *
     * @param ctx
     */
    public static void init(Context ctx) {
        new CrashReportConfigurator().initPreferences(ctx);
    }

    /**
     * 返回要用于用户交互的{@link ReportingInteractionMode 报告交互模式}，默认为{@link ReportingInteractionMode#NOTIFICATION}。
     *
     * @return 报告处理模式
     */
    public ReportingInteractionMode getInteractionMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * Only the enable key is handled and other keys are ignored. The value is read from the stored
     * preferences field, not the argument. Disabling restores the default handler and logs
     * nothing.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        if (KEY_ENABLED.equals(key)) {
            Boolean enabled = false;
            try {
                enabled = preferences.getBoolean(KEY_ENABLED, true);
            } catch (Exception e) {
            }
            if (enabled)
                startReporting();
            else
                CrashHandler.getInstance().restoreDefaultHandler();
        }
    }

    /**
     * 报告 URI 中使用的路径段
     *
     * @return 路径段
     */
    public String getReportPath() {
        return StringCodec.decode("");
    }

    /**
     * 返回通知与对话框所用图标和文字资源id的bundle
     *
     * @return 绑定对象，不为<code>null</code>
     */
    public Bundle getNotificationBundle() {
        // Builds a new bundle on each call, mapping each key constant to a platform drawable id or
        // a string resource id.
        Bundle defaultMessages = new Bundle();
        defaultMessages.putInt(KEY_ICON,
                android.R.drawable.stat_notify_error);
        defaultMessages.putInt(KEY_TICKER,
                R.string.crash_notif_ticker_text);
        defaultMessages.putInt(KEY_TITLE,
                R.string.crash_notif_title);
        defaultMessages.putInt(KEY_TEXT,
                R.string.crash_notif_text);
        defaultMessages.putInt(KEY_DIALOG_ICON,
                android.R.drawable.ic_dialog_info);
        defaultMessages.putInt(KEY_DIALOG_TITLE,
                R.string.crash_dialog_title);
        defaultMessages.putInt(KEY_DIALOG_TEXT,
                R.string.crash_dialog_text);
        return defaultMessages;
    }

    /**
     * 用于描述错误报告程序中报告的问题的uri
     * <p/>
     * 由前缀、{@link #getReportPath() 获取路径}和后缀拼接而成
     *
     * @return the uri
     */
    public Uri getReportUri() {
        // The prefix and suffix are decoded on each call and joined around getReportPath before
        // parsing.
        return Uri.parse(StringCodec.decode("")
                + getReportPath()
                + StringCodec.decode(""));
    }
}
