/*
 * Copies plain text to the system clipboard and reads text back from it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils2 {

    public static void copyText(final Context context, final CharSequence label, final CharSequence text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        // A missing clipboard service makes the copy a silent no-op.
        if(cm != null){
            cm.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static CharSequence getText(Context context) {
        CharSequence clip = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if(cm != null){
            ClipData cd = cm.getPrimaryClip();
            // Only the first clip item is read; an empty or absent clip leaves the empty-string
            // default.
            if(cd != null && cd.getItemCount() > 0) {
                ClipData.Item ci = cd.getItemAt(0);
                if(ci != null){
                    // getText can return null for items that are not text, so callers may receive
                    // null.
                    clip = ci.getText();
                }
            }
        }
        return clip;
    }

}
