/*
 * Posts the embedded engine's parameter JSON to a server path through a blocking HTTP client and
 * returns the sentence list built from the response. The request body carries an added function
 * field set to "getDefaultList". call() only delegates to fetchDefaultList, so the class can be
 * submitted as a Callable. The result is read from the handler object passed to post, so that
 * handler must exist before the request is made.
 */
package unnamed;

import com.baidu.tts.f.o;
import com.baidu.tts.jni.EmbeddedSynthesizerEngine;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.Callable;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultListCall implements Callable {

    private WeakRequestHandle response;

    /**
     * 以引擎参数构造请求参数，失败时返回 null
     */
    private StringEntity buildParamsEntity() throws UnsupportedEncodingException {
        String engineParamsJSONStr = EmbeddedSynthesizerEngine.bdTTSGetEngineParam();
        try {
            JSONObject jsonObject = new JSONObject(engineParamsJSONStr);
            jsonObject.put(com.baidu.tts.f.g.FUNCTION.a(), "getDefaultList");
            return new StringEntity(jsonObject.toString());
        } catch (JSONException e) {

        }
        // Reached only when the engine string is not valid JSON, so fetchDefaultList then posts
        // with a null entity.
        return null;
    }

    /**
     * 执行作业
     */
    @Override
    public Object call() throws Exception {
        return fetchDefaultList();
    }

    /**
     * 获取默认列表
     */
    public SentenceList fetchDefaultList() throws Exception {
        HttpRequestClient client = new BlockingRequestClient(true, 80, 443);
        String path = o.MODEL_SERVER.a();
        StringEntity stringEntity = buildParamsEntity();
        SentenceListResponseHandler defaultThreadResponse = new SentenceListResponseHandler();
        response = client.post(null, path, stringEntity, "application/json", defaultThreadResponse);
        // The list comes from the handler given to post; post's own return value is only kept in
        // the response field.
        return defaultThreadResponse.getSentenceList();
    }
}
