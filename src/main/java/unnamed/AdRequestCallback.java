/*
 * Declares the hooks an ad request uses: config, source, loaded positions, start and finish.
 */
package unnamed;

import java.util.List;

public interface AdRequestCallback {
    AdConfig getAdConfig();

    ValidationTarget getAdSource();

    void onPositionsLoaded(List<String> list);

    void request();

    void finish();
}
