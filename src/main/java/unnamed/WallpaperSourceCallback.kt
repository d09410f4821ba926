/*
 * Adapts a raw network callback to a typed one by decrypting the payload string with
 * EncodeUtils.decryptByPublic, parsing it into WallPaperSourceBean, logging it as JSON and
 * forwarding it.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.sceneadsdk.encode.EncodeUtils
import com.obraren.tool.network.response.IResponse

class WallpaperSourceCallback(private val response: IResponse<WallPaperSourceBean>): IResponse<Any> {

    override fun onSuccess(t: Any?) {
        val value = JSON.parseObject(EncodeUtils.decryptByPublic(t.toString()), WallPaperSourceBean::class.java)
        DebugLog2.logDebugWithTag(
            HiddenStrings.decode(""), HiddenStrings.decode("") + JSON.toJSONString(value)
        )
        // A null parse result is dropped, so the caller's onSuccess does not fire for it.
        if (value != null) {
            response.onSuccess(value)
        }
    }

    override fun onFailure(code: String?, message: String?) {

    }
}
