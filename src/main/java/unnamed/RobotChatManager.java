/*
 * Lazily created singleton that sends a user's chat text to a robot endpoint and hands the parsed
 * list of reply items to the caller's callback.
 */
package unnamed;

import com.obraren.listenweather.page.chatbot.bean.WeatherRobotContentBean;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;

/**
 * <p>Robot对接</p>
 */
public class RobotChatManager {

    private volatile static RobotChatManager instance;

    public static RobotChatManager getInstance() {
        if (instance == null) {
            // Double-checked locking on a volatile field. The lock is WeatherPushApi.class, so it
            // is shared with any other code that synchronizes on that class.
            synchronized (WeatherPushApi.class) {
                if (instance == null) {
                    instance = new RobotChatManager();
                }
            }
        }
        return instance;
    }

    public String chatKey = StringDecoder.decode("");

    /**
     * 获取返回内容
     *
     * @param content  输入内容
     * @param response 请求回调
     */
    public void fetchRobotContent(String content, IResponse<ArrayList<WeatherRobotContentBean>> response) {
        ApiRequestBuilder.newRequest(ReportPayloadBuilder.buildUrl(chatKey))
                .param(StringDecoder.decode(""), content)
                .execute(response);
    }

}
