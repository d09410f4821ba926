/*
 * Turns an Apache HttpResponse into one onSuccess or onFailure call. sendResponseMessage reads the
 * status and the whole body, then picks the path. deliver either posts the callback to the Handler
 * made in the constructor or runs it on the current thread. Subclasses must implement onSuccess
 * and onFailure; every other hook does nothing by default.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Base of the HTTP answer handlers: reads an answer and hands success (status below 300) or failure to
 * onSuccess / onFailure, on the looper of the thread that made the handler (at once where it has none).
 * The other callbacks are hooks a subclass may fill.
 */
public abstract class AsyncHttpResponseHandler {
    /**
     * Null when the constructing thread had no Looper; deliver then runs callbacks inline on the
     * calling thread.
     */
    private final Handler handler;

    public AsyncHttpResponseHandler() {
        Looper looper = Looper.myLooper();
        handler = looper == null ? null : new Handler(looper);
    }

    public void sendResponseMessage(HttpResponse response) throws IOException {
        // An interrupted thread gets no callback at all; the check is repeated after the body is
        // read, so an interrupt during the read also stops delivery.
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        StatusLine statusLine = response.getStatusLine();
        // The body is null when the response has no entity; an IOException while reading
        // propagates to the caller and no callback runs.
        byte[] body = response.getEntity() == null ? null : EntityUtils.toByteArray(response.getEntity());
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        // For example, 404 goes to onFailure with an HttpResponseException holding 404 and the
        // reason phrase, while 200 or 204 go to onSuccess.
        if (statusLine.getStatusCode() >= 300) {
            sendFailureMessage(statusLine.getStatusCode(), response.getAllHeaders(), body,
                    new HttpResponseException(statusLine.getStatusCode(), statusLine.getReasonPhrase()));
        } else {
            sendSuccessMessage(statusLine.getStatusCode(), response.getAllHeaders(), body);
        }
    }

    public final void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody) {
        deliver(() -> onSuccess(statusCode, headers, responseBody));
    }

    public final void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        deliver(() -> onFailure(statusCode, headers, responseBody, error));
    }

    private void deliver(Runnable callback) {
        if (handler == null) {
            callback.run();
        } else {
            handler.post(callback);
        }
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onProgress(long progress, long size) {
    }

    public void onRetry(int retryNo) {
    }

    public void onCancel() {
    }

    public void onError(Throwable error) {
    }

    public void onRedirect(ResponseHandler responseHandler, HttpResponse httpResponse) {
    }

    public void onResponse(ResponseHandler responseHandler, HttpResponse httpResponse) {
    }

    public abstract void onSuccess(int statusCode, Header[] headers, byte[] responseBody);

    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);
}
