/*
 * Callback receiving a result as an int type code and a data string.
 */
package unnamed;

import com.sdk.engine.UUIDType;

public interface ResultCallback5 {
    void onResult(@UUIDType int type, String data);
}
