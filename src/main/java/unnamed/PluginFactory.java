/*
 * Builds a ListenerRegistry by constructing a PluginListenerRegistry from the given context,
 * plugin list bean and non-null user id.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;

/**
 * 插件工厂
 */
public class PluginFactory {

    public static ListenerRegistry create(Context context, PluginListBean bean, @NonNull String userId){
        return new PluginListenerRegistry(context,bean,userId);
    }
}
