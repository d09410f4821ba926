package unnamed;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public final class HttpDeleteRequest extends HttpEntityEnclosingRequestBase {

    public final static String METHOD_DELETE = "DELETE";

    /**
     * Creates a new HttpDeleteRequest object.
     */
    public HttpDeleteRequest() {
        super();
    }

    /**
     * Creates a new HttpDeleteRequest object.
     * 
     * @param uri the URI of the resource
     */
    public HttpDeleteRequest(final URI uri) {
        super();
        setURI(uri);
    }

    /**
     * Creates a new HttpDeleteRequest object from the given URI (as a string).
     * 
     * @param uri the URI of the resource
     */
    public HttpDeleteRequest(final String uri) {
        super();
        setURI(URI.create(uri));
    }

    /**
     * Returns the HTTP method
     * 
     * @return the HTTP method
     */
    @Override
    public String getMethod() {
        return METHOD_DELETE;
    }

}
