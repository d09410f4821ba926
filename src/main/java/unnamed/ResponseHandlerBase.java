/*
 * Turns a raw HttpResponse into the handleSuccess or handleFailure calls that subclasses
 * implement. sendResponseMessage stores the entity and the detected content type in fields, then
 * reports success for statuses below 300. For 300 and above it reports failure, with an
 * HttpResponseException built from the status line. onSuccess and onFailure read those fields
 * back. The body bytes are passed as null, so subclasses must read the entity themselves.
 */
package unnamed;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;

/**
 * Response handler that passes the detected JSON content type and the entity to its subclasses.
 */
public abstract class ResponseHandlerBase extends AsyncHttpResponseHandler {
    /**
     * Shared between sendResponseMessage and the later callbacks, so each instance handles one
     * response at a time.
     */
    private String contentType;
    private HttpEntity entity;

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        // An interrupted thread sends no message at all; the check repeats after the entity is
        // read, so an interrupt during that step also stops delivery.
        if (!Thread.currentThread().isInterrupted()) {
            final StatusLine statusLine = response.getStatusLine();
            entity = response.getEntity();
            contentType = detectJsonContentType(entity);

            if (!Thread.currentThread().isInterrupted()) {
                // Example: 204 counts as success, while 304 and 404 count as failure.
                if (statusLine.getStatusCode() >= 300) {
                    sendFailureMessage(statusLine.getStatusCode(), response.getAllHeaders(), null, new HttpResponseException(statusLine.getStatusCode(),
                            statusLine.getReasonPhrase()));
                } else {
                    sendSuccessMessage(statusLine.getStatusCode(), response.getAllHeaders(), null);

                }
            }
        }

    }

    public String detectJsonContentType(HttpEntity entity) {
        String contentType = null;
        Header entityContentType = entity != null ? entity.getContentType() : null;
        // Exact match only: a value such as "application/json; charset=utf-8" gives null, as does
        // a missing entity or header.
        if (entityContentType != null && "application/json".equals(entityContentType.getValue())) {
            contentType = "application/json";
        }
        return contentType;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        handleSuccess(statusCode, headers, contentType, entity);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        handleFailure(statusCode, headers, contentType, entity, error);
    }

    public abstract void handleSuccess(int statusCode, Header[] headers, String contentType, HttpEntity entity);

    public abstract void handleFailure(int statusCode, Header[] headers, String contentType, HttpEntity entity, Throwable error);
}
