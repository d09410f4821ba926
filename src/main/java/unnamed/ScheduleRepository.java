/*
 * Lazily created singleton that forwards schedule and version requests to the ProtocolApi
 * singleton; only saveSchedule adapts the result, while the other two pass the caller's callback
 * straight through.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

/**
 * 定时天气通知的时间表与版本配置：经 ProtocolApi 向服务器读取和保存。
 */
public class ScheduleRepository {

    private static volatile ScheduleRepository instance;

    public static ScheduleRepository getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see a fully
        // built instance.
        if (instance == null) {
            synchronized (ScheduleRepository.class) {
                if (instance == null) {
                    instance = new ScheduleRepository();
                }
            }
        }
        return instance;
    }

    public void loadSchedule(IResponse<NoticeSchedule> callback) {
        ProtocolApi.getInstance().fetchParams(callback);
    }

    public void saveSchedule(NoticeSchedule schedule, IResponse<Boolean> callback) {
        ProtocolApi.getInstance().postParams(schedule, new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The returned JSON is discarded; any success is reported as true.
                callback.onSuccess(true);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    public void fetchConfig(IResponse<VersionCheckResponse> callback) {
        ProtocolApi.getInstance().fetchConfig(callback);
    }
}
