package unnamed;

import android.content.Context;

public class DisabledChecker extends AbstractUrlHandler {

    @Override
    public boolean isSupported(Context context, String url) {
        return false;
    }
}
