/*
 * Adds to LoaderRegistry operations keyed by request code for storing, fetching, checking and
 * removing a single AdLoader.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public interface RequestAdLoaderCache extends LoaderRegistry {

    void putAdLoader(String requestCode, AdLoader adLoader);

    void setAdLoaderIfAbsent(String requestCode, AdLoader adLoader);

    AdLoader takeAdLoader(String requestCode);

    AdLoader getAdLoader(String requestCode);

    boolean hasAdLoader(String requestCode);

    void removeAdLoader(String requestCode);
}
