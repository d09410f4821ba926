/*
 * ActionHandler whose handle returns false for every context and URL.
 */
package unnamed;

import android.content.Context;

public class DefaultContextCheck extends ActionHandler {

    @Override
    public boolean handle(Context context, String url) {
        return false;
    }
}
