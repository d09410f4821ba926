/*
 * Single-method callback that receives an Intent together with a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {
    void onReceive(Context context, Intent intent);
}
