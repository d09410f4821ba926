/*
 * Declares the contract for an HTTP response handler built on Apache HttpResponse: lifecycle
 * callbacks for start, progress, retry, success and failure with status, headers and raw body,
 * cancel and finish, plus accessors for a tag, request headers, request URI, synchronous mode and
 * the cancelled and finished flags.
 */
package unnamed;

import java.io.IOException;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public interface ResponseHandler {
    Object getTag();

    void setUseSynchronousMode(boolean useSynchronousMode);

    void setTag(Object tag);

    void setRequestHeaders(Header[] headers);

    void onFinish();

    Header[] getRequestHeaders();

    void onSuccess(int statusCode, Header[] headers, byte[] body);

    void onStart();

    void onProgress(long current, long total);

    void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error);

    void onRetry(int retryCount);

    boolean isFinished();

    void onCancel();

    void handleResponse(ResponseHandler handler, HttpResponse response);

    void setRequestUri(URI uri);

    boolean isCancelled();

    void processResponse(HttpResponse response) throws IOException;

    void forwardResponse(ResponseHandler handler, HttpResponse response);

    URI getRequestUri();

    void setCancelled(boolean cancelled);
}
