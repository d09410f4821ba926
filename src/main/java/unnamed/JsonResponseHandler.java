/*
 * Turns a JSON HTTP reply into a result. On success it reads an error number and message from the
 * body: zero becomes the error code, and anything else is stored as a server error. On failure it
 * stores a request error built from the status code, the body text and the throwable.
 */
package unnamed;

import org.apache.http.Header;
import org.json.JSONObject;

public class JsonResponseHandler extends BaseJsonResponseHandler {

    // error容器
    private SpeechResult error;

    // 错误码
    private int errorCode = -1;

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // optInt returns 0 when the key is missing or not numeric, so a body without this field
        // counts as success.
        int errorNum = response.optInt(com.baidu.tts.f.g.ERROR_NUMBER.a());
        String errorMessage = response.optString(com.baidu.tts.f.g.ERROR_MESSAGE.a());
        if (errorNum == 0) {
            // errorCode stays -1 until a zero error number arrives; a nonzero one leaves it at -1.
            errorCode = errorNum;
        } else {
            error = TtsSessionManager.getInstance().createError(
                    com.baidu.tts.f.n.MODEL_SERVER_ERROR, errorNum, errorMessage);
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // Stays null when the failure carried no JSON body.
        String description = null;
        if (errorResponse != null) {
            description = errorResponse.toString();
        }
        error = TtsSessionManager.getInstance().createError(com.baidu.tts.f.n.MODEL_REQUEST_ERROR, statusCode, description, throwable);
    }
}
