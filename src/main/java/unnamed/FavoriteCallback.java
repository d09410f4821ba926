/*
 * Single-method callback that receives one boolean result.
 */
package unnamed;

public interface FavoriteCallback {
    void onResult(boolean resp);
}
