package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

/**
 * 请求重试处理
 */
public class HttpRetryHandler implements HttpRequestRetryHandler {

    /**
     * 重试的异常
     */
    private static final HashSet<Class<?>> retryableExceptions = new HashSet<Class<?>>();

    /**
     * 不重试的异常
     */
    private static final HashSet<Class<?>> nonRetryableExceptions = new HashSet<Class<?>>();

    static {
        // 添加需要重试异常
        retryableExceptions.add(NoHttpResponseException.class); // Retry if the server dropped connection on us
        retryableExceptions.add(UnknownHostException.class); // retry if there is no host
        retryableExceptions.add(SocketException.class); // retry if socket failed
        retryableExceptions.add(ConnectTimeoutException.class); // retry if connecting timed out
        retryableExceptions.add(SocketTimeoutException.class); // retry if operation timeout

        // 添加不需要重试异常
        nonRetryableExceptions.add(InterruptedIOException.class); // no retry for interrupted.
        nonRetryableExceptions.add(SSLException.class); // SSL exception
    }

    private final int maxRetries;

    private final int retryInterval;

    public HttpRetryHandler(int maxRetries, int retryInterval) {
        this.maxRetries = maxRetries;
        this.retryInterval = retryInterval;
    }

    /**
     * 添加可以重试的异常
     *
     * @param exception 异常类
     */
    public static void addRetryableException(Class<?> exception) {
        retryableExceptions.add(exception);
    }

    /**
     * 添加不可以重试的异常
     *
     * @param exception 异常类
     */
    public static void addNonRetryableException(Class<?> exception) {
        nonRetryableExceptions.add(exception);
    }

    /**
     * 判断错误列表里中是否包括这个error
     *
     * @param errorList 错误列表
     * @param error     错误
     * @return true：包括，false：不包括
     */
    public boolean isInstanceOfAny(HashSet<Class<?>> errorList, Throwable error) {
        for (Class<?> errorClass : errorList) {
            if (errorClass.isInstance(error)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param exception    输入异常
     * @param executionCnt 已执行的次数
     * @param context      通信上下文
     * @return true：需要重试，false：不需要重试
     */
    @Override
    public boolean retryRequest(IOException exception, int executionCnt, HttpContext context) {
        Boolean b = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        boolean sent = (b != null && b);
        boolean retry = executionCnt <= this.maxRetries &&
                (isInstanceOfAny(retryableExceptions, exception) ||
                        !isInstanceOfAny(nonRetryableExceptions, exception) && !sent);
        if (retry) {
            // 请求失败，休眠retryInterval毫秒
            SystemClock.sleep(this.retryInterval);
        } else {
            exception.printStackTrace();
        }

        return retry;
    }
}
