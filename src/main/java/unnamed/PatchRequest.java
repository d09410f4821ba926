/*
 * Builds an Apache HttpClient PATCH request that can carry an entity body, with the target URI
 * given up front or set later.
 */
package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * HTTP PATCH method.
 */
public final class PatchRequest extends HttpEntityEnclosingRequestBase {

    public final static String METHOD_NAME = "PATCH";

    public PatchRequest() {
        super();
    }

    public PatchRequest(final URI uri) {
        super();
        setURI(uri);
    }

    public PatchRequest(final String uri) {
        super();
        // URI.create throws IllegalArgumentException for a malformed string.
        setURI(URI.create(uri));
    }

    @Override
    public String getMethod() {
        return METHOD_NAME;
    }
}
