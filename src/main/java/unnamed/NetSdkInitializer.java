/*
 * Forwards initialisation, checking and one-pixel-activity settings to NetHolder. Each call first
 * looks up a class by name and swallows every Throwable, so a missing library or any error inside
 * NetHolder leaves the caller unaffected. init copies a NotificationConfig field by field into a
 * NetConfig before handing it over.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import net.keep.NetConfig;
import net.keep.NetHolder;

/**
 * NetHolder 初始化入口，类不存在或调用出错时静默忽略
 */
public class NetSdkInitializer {


    public static void init(Application application, NotificationConfig config) {

        try {

            // Class.forName throws when the class is missing rather than returning null, so the
            // catch below is what handles that case.
            if (Class.forName(StringDecoder.decode("")) == null) {
                return;
            }

            // When config is null, NetHolder.init receives a null NetConfig.
            NetConfig netConfig = null;

            if (config != null) {
                netConfig = NetConfig.builder()
                        .title(config.getTitle())
                        .content(config.getContent())
                        .contentView(config.getContentView())
                        .icon(config.getIcon())
                        .notifyId(config.getNotifyId())
                        .channelId(config.getChannelId())
                        .channelName(config.getChannelName())
                        .isDebug(config.isDebug())
                        .launchActivityClass(config.getLaunchActivityClass())
                        .build();
            }

            NetHolder.init(application, netConfig);

        } catch (Throwable e) {

        }
    }


    public static void check(Context context) {

        try {

            if (Class.forName(StringDecoder.decode("")) == null) {
                return;
            }

            NetHolder.check(context);

        } catch (Throwable e) {

        }
    }


    public static void setOnePixelActivityEnabled(boolean onePixelActivityEnabled) {

        try {

            if (Class.forName(StringDecoder.decode("")) == null) {
                return;
            }

            NetHolder.setEnableOnePixelActivity(onePixelActivityEnabled);

        } catch (Throwable e) {

        }
    }

}
