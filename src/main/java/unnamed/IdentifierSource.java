/*
 * Declares a source that tells whether a context can supply an id, and returns that id wrapped in
 * IdResult.
 */
package unnamed;

import android.content.Context;

/** 一个设备标识（OAID）的来源：本机能否提供，取得的标识 */
public interface IdentifierSource {

    boolean isAvailable(Context context);

    IdResult getIdentifier(Context context);

    class IdResult {
        public String id;
    }
}
