/*
 * Handles a jump command given as a JSON string. When one decoded field equals an expected decoded
 * value, it starts a fixed activity in a new task and reports the command as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.device.AppUtils;

import org.json.JSONObject;

public class JumpCommandHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String jump) {
        try {
            JSONObject jsonObject = new JSONObject(jump);

            String value = jsonObject.optString(StringDecoder.decode(""));
            // Returns false for malformed JSON, a missing or empty field, or any other value;
            // exceptions from parsing or launching are printed, not thrown.
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(""))) {
                Intent intent = new Intent();
                intent.setClassName(context, StringDecoder.decode(""));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtils.startIntent(context, intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
