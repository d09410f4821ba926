package unnamed;

import android.webkit.WebViewDatabase;

/** Clears what WebViews saved for the game pages: form data and HTTP auth. */
public class WebDataHelper {
    public static void clearAll() {
        WebViewDatabase db = WebViewDatabase.getInstance(GameSdk.getContext());
        db.clearFormData();
        db.clearHttpAuthUsernamePassword();
    }
}
