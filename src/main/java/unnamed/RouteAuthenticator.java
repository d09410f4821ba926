/*
 * Returns null for every route and response, so no follow-up request is built.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class  RouteAuthenticator {
    public static Request authenticate(Route route, Response responses)
            throws IOException {
        return null;
    }

}
