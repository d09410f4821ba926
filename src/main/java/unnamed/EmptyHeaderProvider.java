/*
 * Supplies no extra headers: each call returns a new, empty, mutable map and ignores the URL.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements HeaderProvider {
    @Override
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }
}
