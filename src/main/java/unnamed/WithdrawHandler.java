/*
 * Opens the withdraw page through ISupportService when one field of the JSON params holds the
 * expected value; any other input returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.services.ISupportService;
import com.obraren.sceneadsdk.base.services.ModuleService;

import org.json.JSONObject;

/**
 * 提现Action处理
 */
public class WithdrawHandler extends ActionHandler {

    /**
     * 尝试启动提现页面
     *
     * @param context 上下文
     * @param params  参数
     * @return 是否启动成功
     */
    @Override
    public boolean handle(Context context, String params) {

        try {
            JSONObject jsonObject = new JSONObject(params);
            // optString returns an empty string when the field is missing, and the isEmpty check
            // then rejects it.
            String key = jsonObject.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(key) && key.equals(StringDecoder.decode(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            // Malformed JSON is printed and swallowed here, so the caller only sees false.
            e.printStackTrace();
        }
        return false;
    }
}
