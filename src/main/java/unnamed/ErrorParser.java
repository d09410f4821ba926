/*
 * Maps a Volley error to a (code, message) pair for callbacks.
 */
package unnamed;

import android.util.Pair;

import com.android.volley.VolleyError;
import com.obraren.tool.network.volley.CommonServerError;

/**
 * 把 Volley 的错误转成回调用的 (错误码, 提示语)
 */
public class ErrorParser {

    public static Pair<String, String> parse(VolleyError error) {
        if (error instanceof CommonServerError) {
            CommonServerError serverError = (CommonServerError) error;
            return new Pair<>(String.valueOf(serverError.getErrorCode()), serverError.getToastMsg());
        }
        // Server errors keep their own code and toast. Otherwise the HTTP status is used, or "-1"
        // when there is no response, so a null error gives ("-1", null).
        String code = error != null && error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "-1";
        String msg = error == null ? null : (error.getMessage() != null ? error.getMessage() : error.toString());
        return new Pair<>(code, msg);
    }
}
