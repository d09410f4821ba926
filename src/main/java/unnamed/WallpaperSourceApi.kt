/*
 * Builds a wallpaper resource search request against the host derived from the environment base
 * URL and sends it, handing the reply to WallpaperSourceCallback for decoding.
 */
package unnamed

import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.tool.network.response.IResponse

class WallpaperSourceApi {

    /**
     * 获取壁纸资源
     * @param needMainColor 服务器是否需要返回主色彩
     * @param keyword 搜索关键词
     * @param page 页码
     * @param pageSize 分页数
     * @param type 类型
     */
    fun requestWallpaperSource(needMainColor: Boolean, keyword: String, type: Int, page: Int, pageSize: Int, sort: Int, response: IResponse<WallPaperSourceBean>) {
        // Parameters are attached in the order needMainColor, keyword, type, sort, page, pageSize,
        // not the signature order, and the caller's typed IResponse is wrapped so the raw reply
        // can be decoded first.
        ApiRequestBuilder.create(ReportPayloadBuilder.buildHostUrl(AppEnvironment.getBaseUrl()))
            .param(HiddenStrings.decode(""), needMainColor)
            .param(HiddenStrings.decode(""), keyword)
            .param(HiddenStrings.decode(""), type)
            .param(HiddenStrings.decode(""), sort)
            .param(HiddenStrings.decode(""), page)
            .param(HiddenStrings.decode(""), pageSize)
            .execute(WallpaperSourceCallback(response))
    }

}
