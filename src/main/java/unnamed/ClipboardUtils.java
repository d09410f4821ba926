/*
 * Writes plain text to the system clipboard and reads text back from it, fetching the clipboard
 * service afresh on each call and doing nothing or returning null when that service is missing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context, String text){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), text);
        if(clipboardManager != null){
            clipboardManager.setPrimaryClip(clip);
        }
    }

    public static String getText(Context context){
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if(clipboardManager == null){
            return null;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Only the first clip item is read; an empty clip, an item without text such as a URI-only
        // item, or no clip at all yields null.
        if(clipData != null && clipData.getItemCount() > 0){
            ClipData.Item item = clipData.getItemAt(0);
            if(item != null){
                CharSequence text = item.getText();
                return text != null ? text.toString() : null;
            }
        }
        return null;
    }
}
