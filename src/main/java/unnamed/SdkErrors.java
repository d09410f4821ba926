/*
 * Static helpers that pick the commerce server base URL by network mode and turn exceptions and
 * Volley errors into error objects with fixed codes or localized messages.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.obraren.content.base.R;
import com.obraren.content.module.IContentBaseModule;
import com.obraren.content.module.Module;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

public final class SdkErrors {
    /**
     * Throws even when reached through reflection, so no instance can be created.
     */
    private SdkErrors() {
        throw new RuntimeException(SdkErrors.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * A net mode of 0 selects the test URL and any other value selects the non-test one.
     * getCommerceHostUrl below returns the same strings under the same rule.
     */
    public static String getCommerceBaseUrl() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service.getNetMode() == 0) {
            return "https://commerce-test.example/";
        } else {
            return "https://commerce.example/";
        }
    }

    /**
     * Maps an exception to a QuavafenServerError with a negative code. Returns null only for
     * CancellationException, so callers must treat null as "cancelled".
     */
    @Nullable
    public static VolleyError convertException(Exception e) {
        //已经是 VoleyError 了，直接返回，不需要转换
        if (e instanceof QuavafenServerError) {
            return (QuavafenServerError)e;
        }

        // Branch order matters: ConnectException is a subclass of SocketException, so the earlier
        // branch catches it and gives -11110003, not the -11110005 of the SocketException branch.
        QuavafenServerError err;

        //客户端错误，系统错误
        if (e instanceof JSONException) { //解析错误
            err = new QuavafenServerError();
            err.setErrorCode(-11110002); //消息解析失败
            err.setMessage("解析错误");
        } else if (e instanceof ConnectException) { //连接服务器失败
            err = new QuavafenServerError();
            err.setErrorCode(-11110003);
            err.setMessage("连接失败");
        } else if (e instanceof SocketTimeoutException) { //连接超时
            err = new QuavafenServerError();
            err.setErrorCode(-11110004);
            err.setMessage("连接超时");
        } else if (e instanceof CancellationException) {
            //当取消时，不做任何处理
            return null;
        } else if (e instanceof UnknownHostException || e instanceof UnknownServiceException || e instanceof SocketException){
            err = new QuavafenServerError();
            err.setErrorCode(-11110005);
            err.setMessage("网络错误");
        } else { //其他系统错误
            // Reached for any other exception type and also when e is null, since instanceof is
            // false for null. For example, an IllegalStateException yields code -11110001.
            err = new QuavafenServerError();
            err.setErrorCode(-11110001);
            err.setMessage("系统错误");
        }

        return err;
    }

    /**
     * Only a null error, a NoConnectionError or a NetworkError is replaced, with a new VolleyError
     * holding a localized message from the application context; any other error is returned
     * unchanged. NoConnectionError extends NetworkError in Volley, so it is tested first to get
     * its own no-network message. The replacement carries only the message, not the original
     * network response.
     */
    @NonNull
    public static VolleyError localize(VolleyError error) {
        Context context = Module.get(IContentBaseModule.class).getApplicationContent();
        String errorMessage;
        if (error == null) {
            errorMessage = context.getString(R.string.content_sdk_error_message);
        } else if (error instanceof NoConnectionError) {
            errorMessage = context.getString(R.string.content_sdk_error_message_no_network);
        } else if (error instanceof NetworkError) {
            errorMessage = context.getString(R.string.content_sdk_error_message_network_error);
        } else {
            return error;
        }

        return new VolleyError(errorMessage);
    }

    public static String getCommerceHostUrl() {
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service.getNetMode() == 0) {
            return "https://commerce-test.example/";
        } else {
            return "https://commerce.example/";
        }
    }
}
