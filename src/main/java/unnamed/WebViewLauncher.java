package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obraren.weather.LocalWebviewActivity;

/** Opens the app's web view screen for the web-view tool service. */
public final class WebViewLauncher {
    private WebViewLauncher() {
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LocalWebviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
