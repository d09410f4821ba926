package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class CallStackUploader implements Runnable {

    public final Context appContext;


    public CallStackUploader(Context context) {
        appContext = context;
    }

    @Override
    public void run() {
        if (CallStackUploader2.canUploadCallStack(appContext)) {
            PushConfig config = PushConfig.getInstance(appContext);
            String callStack = CallStackUploader2.getCallStackString(
                    config.getInt(com.xiaomi.xmpush.thrift.g.AggregationSdkMonitorDepth.a(), 4));
            if (!TextUtils.isEmpty(callStack)) {
                MonitorStats.report(appContext, "monitor_upload", "call_stack", 1L, callStack);
                CallStackUploader2.uploadCallStack(appContext);
            }
        }
    }
}
