package unnamed;

import org.apache.http.Header;
import org.json.JSONObject;

/** Handler of an HTTP answer whose body is a JSON object: success, or failure with the cause. */
public abstract class BaseJsonResponseHandler {
    public abstract void onSuccess(int statusCode, Header[] headers, JSONObject response);

    public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse);
}
