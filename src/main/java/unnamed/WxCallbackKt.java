package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.obraren.sceneadsdk.base.beans.wx.IWxCallback;

/* Default body of IWxCallback.onResp; it ignores the response. */
public final class WxCallbackKt {
    public static void $default$onResp(IWxCallback callback, BaseResp resp) {
    }
}
