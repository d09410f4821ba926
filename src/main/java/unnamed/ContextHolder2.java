/*
 * Contract for objects that supply a Context and can be switched on or off.
 */
package unnamed;

import android.content.Context;

public interface ContextHolder2 {

    Context getContext();

    void setEnabled(boolean enable);

}
