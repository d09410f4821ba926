package unnamed;

import java.util.Map;

/** Gives the extra request headers to send for a URL. */
public interface HeaderProvider {
    Map<String, String> getHeaders(String url);
}
