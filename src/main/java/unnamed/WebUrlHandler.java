/*
 * Turns a pushed JSON payload into an activity launch for a web page. handle parses the string and
 * reads a method name and a params object. Only when the method matches an expected value and
 * params is present does it copy many params fields into Intent extras and append a scene ad path
 * to the URL. It then starts either LocalWebviewActivity or a detail activity obtained from
 * IJPushService. It returns true only after startActivity; exceptions are printed and yield false,
 * as do a missing method or missing params.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.weather.LocalWebviewActivity;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.services.IJPushService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

public class WebUrlHandler extends ActionHandler{

    @Override
    public boolean handle(Context context, String pushBundleStr) {
        try {
            // Invalid JSON throws JSONException here, which the catch below turns into a false
            // return.
            JSONObject jsonObject = new JSONObject(pushBundleStr);
            // optString returns an empty string when the key is absent, so the isEmpty check below
            // rejects payloads without a method.
            String method = jsonObject.optString(StringDecoder.decode(""));
            JSONObject params = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(method)) {
                if (method.equals(StringDecoder.decode(""))) {
                    if (params != null) {
                        // optInt yields 0 when the key is missing, which leads to the non-1 branch
                        // further down.
                        int webStyle = params.optInt(StringDecoder.decode(""));
                        String originUrl = params.optString(StringDecoder.decode(""));
                        // originUrl stays unchanged for the later extras, while url is replaced by
                        // the path-appended form.
                        String url = originUrl;
                        // 公共启动参数
                        Intent intent = new Intent();
                        intent.putExtra(StringDecoder.decode(""), webStyle);
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), url);
                        // optBoolean with a second argument returns that default when the key is
                        // missing, true here and false in several lines below.
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));

                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));

                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), false));

                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode(""), true));

                        // Scene id and source are read once and used both as extras and to build
                        // the SceneAdPath below.
                        String adSceneId = params.optString(StringDecoder.decode(""));
                        String adSceneSource = params.optString(StringDecoder.decode(""));
                        intent.putExtra(StringDecoder.decode(""), adSceneId);
                        intent.putExtra(StringDecoder.decode(""), adSceneSource);

                        // 将场景路径拼接到网页地址
                        url = AdPathAppender.appendAdPath(originUrl, new SceneAdPath(adSceneId, adSceneSource));

                        // Stores the path-appended URL after all the extras set above.
                        intent.putExtra(StringDecoder.decode(""), url);
                        // NEW_TASK is needed because the Context given to handle need not be an
                        // Activity, and Android requires it when starting an activity from a
                        // non-Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // No default is given, so optBoolean yields false when the key is absent.
                        intent.putExtra(StringDecoder.decode(""), params.optBoolean(StringDecoder.decode("")));
                        // The whole params object is also passed on, along with the original URL
                        // without the appended path.
                        PushIntentHelper.putJsonExtra(intent, params);
                        PushIntentHelper.putStringExtras(intent, StringDecoder.decode(""), originUrl);

                        // webStyle 1 always opens LocalWebviewActivity with two extra flags set to
                        // false; any other value, including the default 0, chooses the activity
                        // from the target field.
                        if (webStyle == 1) {
                            // 样式1
                            intent.setClass(context, LocalWebviewActivity.class);
                            intent.putExtra(StringDecoder.decode(""), false);
                            intent.putExtra(StringDecoder.decode(""), false);
                        } else {
                            String target = params.optString(StringDecoder.decode(""));
                            // The decoded constant is the receiver of equals, and an absent target
                            // arrives as an empty string from optString.
                            if(StringDecoder.decode("").equals(target)){
                                intent.putExtra(StringDecoder.decode(""), params.optString(StringDecoder.decode("")));
                                // The detail activity class is looked up through ModuleService on
                                // every call; any exception here falls to the catch and returns
                                // false.
                                Class<?> detailActivity = ModuleService.getService(IJPushService.class).getDetailActivity();
                                intent.setClass(context, detailActivity);
                            }else {
                                intent.setClass(context, LocalWebviewActivity.class);
                            }
                        }
                        // An exception from startActivity is caught below too, so true means the
                        // launch call returned normally.
                        context.startActivity(intent);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
