/*
 * Stores AdLoader objects by ad unit key on top of LoaderRegistry; implementations decide how the
 * lookup, store and removal methods behave.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

public interface PositionAdLoaderCache extends LoaderRegistry {
    String LOADER_KEY = HiddenStrings.decode("");

    AdLoader getLoader(String adUnitKey);

    boolean hasLoader(String adUnitKey);

    AdLoader peekLoader(String adUnitKey);

    void putLoader3(String adUnitKey, AdLoader mAdLoader);

    void removeLoader(String adUnitKey, AdLoader mAdLoader);

    void clearLoader(String adUnitKey);

}
