/*
 * A lazily created singleton that sends three network requests: one posts the six morning and
 * evening fields of a NoticeSchedule, and two fetch a VersionCheckResponse and a NoticeSchedule.
 * Each request builds its URL by decoding a path with StringDecoder and passing it through
 * ReportPayloadBuilder.buildUrl, then hands the reply to the caller's IResponse callback through
 * ApiRequestBuilder.
 */
package unnamed;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

/**
 * 网络请求的api
 *
 */
public class ProtocolApi {

    /**
     * The field is volatile so that the double-checked locking in getInstance gives other threads
     * a fully constructed instance.
     */
    private static volatile ProtocolApi instance;

    public static ProtocolApi getInstance() {
        if (instance == null) {
            synchronized (ProtocolApi.class) {
                if (instance == null) {
                    instance = new ProtocolApi();
                }
            }
        }
        return instance;
    }

    /**
     * Each parameter name is decoded on every call, and the request carries the enabled flag, hour
     * and minute for both periods.
     */
    public void postParams(NoticeSchedule param, IResponse<JSONObject> responseCallback) {
        ApiRequestBuilder.request(
                ReportPayloadBuilder.buildUrl(
                        StringDecoder.decode(
                                ""
                        )
                )
        )
                .param(StringDecoder.decode(""), param.amEnabled)
                .param(StringDecoder.decode(""), param.amHour)
                .param(StringDecoder.decode(""), param.amMinute)
                .param(StringDecoder.decode(""), param.pmEnabled)
                .param(StringDecoder.decode(""), param.pmHour)
                .param(StringDecoder.decode(""), param.pmMinute)
                .execute(responseCallback);

    }

    public void fetchConfig(IResponse<VersionCheckResponse> callback) {
        ApiRequestBuilder.request(
                ReportPayloadBuilder.buildUrl(
                    StringDecoder.decode(
                            ""
                    )
                )
        ).execute(callback);
    }


    public void fetchParams(IResponse<NoticeSchedule> callback) {
        ApiRequestBuilder.request(
                ReportPayloadBuilder.buildUrl(
                        StringDecoder.decode(
                                ""
                        )
                )
        ).execute(callback);
    }


}
