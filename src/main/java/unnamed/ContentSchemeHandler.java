/*
 * Handles an action given as a JSON string whose type is "content" by starting ContentActivity
 * with the title, content id, back flag and session id taken from its param object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.obraren.content.ContentActivity;
import com.obraren.content.ContentLog;
import com.obraren.content.model.LaunchContent;

import org.json.JSONObject;

public final class ContentSchemeHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String content) {
        boolean handle = false;
        try {
            JSONObject jo = new JSONObject(content);
            String type = jo.optString("type");
            if (!"content".equals(type)) {
                return false;
            }
            String jsonParam = jo.optString("param");
            LaunchContent launchContent = JSON.parseObject(jsonParam, LaunchContent.class);
            // The result turns true as soon as param parses, so it stays true if param parses to
            // null or if starting the activity throws; malformed JSON or a type other than content
            // returns false.
            handle = true;
            if (launchContent == null) {
                return handle;
            }
            Intent intent = new Intent(context, ContentActivity.class);
            intent.putExtra("intent_extra_title", launchContent.title);
            intent.putExtra("intent_extra_content_id", launchContent.contentId);
            intent.putExtra("intent_extra_back", launchContent.backToApp);
            intent.putExtra("intent_extra_session_id", launchContent.sessionId);
            // Starting an activity from a context that is not an Activity needs the new task flag,
            // which Android otherwise rejects.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            ContentLog.developE(e);
        }
        return handle;
    }
}
