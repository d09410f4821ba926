/*
 * Shows, hides and checks the soft keyboard through the InputMethodManager fetched with a service
 * name from StringDecoder. hideKeyboardIfActive combines the check and the hide.
 * hideActivityKeyboard uses the window token of the activity's decor view, so it needs no focused
 * view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtils {
    public static boolean isKeyboardActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        if (null != imm) {
            // isActive with no argument reports whether any view in the app is the input method's
            // target, not whether the keyboard is visible.
            return imm.isActive();
        }
        return false;
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(""));
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboardIfActive(Context context, View view) {
        if (SoftKeyboardUtils.isKeyboardActive(context)) {
            SoftKeyboardUtils.hideKeyboard(context, view);
        }
    }

    public static void hideActivityKeyboard(Activity activity) {
        // A null activity is ignored.
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode(""));
        if (null != imm) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

}
