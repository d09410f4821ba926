/*
 * Background task that downloads a Base64-encoded protobuf config, stores it in its
 * SettingsManager and, once finished, notifies that manager's listeners. execute runs first;
 * onFinish relies on configLoaded, which execute sets only after a parsed message has been stored.
 */
package unnamed;

import android.util.Base64;

public class FetchConfigTask extends MessageDispatcher.MessageTask {
    public final SettingsManager owner;
    public boolean configLoaded = false;

    public FetchConfigTask(SettingsManager settingsManager) {
        this.owner = settingsManager;
    }


    @Override
    public void execute() {
        try {
            // 读取服务器配置
            String content = RequestUtils.fetchUrl(AppContextHolder.getInstance().getContext(), "https://resolver.msg.xiaomi.net/psc/?t=a", null);
            // 解析
            ConfigProto.ConfigMessage config = ConfigProto.ConfigMessage.parseFrom(Base64.decode(content, Base64.URL_SAFE | Base64.NO_WRAP));
            if (config != null) {
                SettingsManager.setConfig(owner, config);
                configLoaded = true;
                // 记录起来
                SettingsManager.saveConfig(owner);
            }
        } catch (Exception e) {
            // Any fetch, decode or parse failure lands here and leaves configLoaded false, so
            // onFinish notifies nobody.
            MiPushLog.logError("fetch config failure: " + e.getMessage());
        }
    }

    @Override
    public void onFinish() {
        // The pending task is cleared whether or not loading succeeded. Listeners are copied under
        // the owner's lock and called outside it, so the callbacks run without holding that lock.
        SettingsManager.setPendingTask(owner,null);
        if (configLoaded) {
            SettingsManager.ConfigListener[] tasks;

            // 在多线程中操作
            synchronized (owner) {
                tasks = SettingsManager.getListeners(owner).toArray(new SettingsManager.ConfigListener[SettingsManager.getListeners(owner).size()]);
            }

            // 执行通知上层最新的配置信息
            for (SettingsManager.ConfigListener task : tasks) {
                task.onConfigUpdated(SettingsManager.getConfig(owner));
            }
        }
    }
}
