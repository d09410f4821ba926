package unnamed;

import android.content.Context;

public class DefaultContextCheck extends ActionHandler {

    @Override
    public boolean isEnabled(Context context, String url) {
        return false;
    }
}
