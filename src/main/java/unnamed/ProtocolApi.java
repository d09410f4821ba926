package unnamed;

import com.obraren.tool.network.response.IResponse;

import org.json.JSONObject;

/**
 * 网络请求的api
 *
 */
public class ProtocolApi {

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

    public void postParams(NoticeSchedule param, IResponse<JSONObject> responseCallback) {
        RequestBuilder3.request(
                ReportPayloadBuilder.buildUrl(
                        StringDecoder.decode(
                                ""
                        )
                )
        )
                .param(StringDecoder.decode(""), param.firstParam)
                .param(StringDecoder.decode(""), param.secondParam)
                .param(StringDecoder.decode(""), param.thirdParam)
                .param(StringDecoder.decode(""), param.fourthParam)
                .param(StringDecoder.decode(""), param.fifthParam)
                .param(StringDecoder.decode(""), param.sixthParam)
                .execute(responseCallback);

    }

    public void fetchConfig(IResponse<ResponseBean2> callback) {
        RequestBuilder3.request(
                ReportPayloadBuilder.buildUrl(
                    StringDecoder.decode(
                            ""
                    )
                )
        ).execute(callback);
    }


    public void fetchParams(IResponse<NoticeSchedule> callback) {
        RequestBuilder3.request(
                ReportPayloadBuilder.buildUrl(
                        StringDecoder.decode(
                                ""
                        )
                )
        ).execute(callback);
    }


}
