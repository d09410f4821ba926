/*
 * Groups four LifecycleHook modules that share one GuideState and forwards each lifecycle call to
 * all of them, so callers drive them as a single hook.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块组合类
 *
 */

public class CompositeModule implements LifecycleHook {
    // 保存所有的模块
    private final List<LifecycleHook> modules = new ArrayList<>(4);

    /**
     * The insertion order here is the call order for every forwarded method; stop and release run
     * in the same order as init and start, not reversed.
     */
    public CompositeModule(@NonNull final GuideState guideState) {
        modules.add(new ConnectivityCheckJob(guideState));
        modules.add(new BroadcastPushHandler(guideState));
        modules.add(new GuideLifecycleModule(guideState));
        modules.add(new GuideStateModule(guideState));
    }


    @Override
    public void init(Context context) {
        for (LifecycleHook module : modules) {
            module.init(context);
        }
    }

    @Override
    public void start() {
        for (LifecycleHook module : modules) {
            module.start();
        }
    }

    @Override
    public void stop() {
        for (LifecycleHook module : modules) {
            module.stop();
        }
    }

    @Override
    public void release() {
        for (LifecycleHook module : modules) {
            module.release();
        }
    }
}
