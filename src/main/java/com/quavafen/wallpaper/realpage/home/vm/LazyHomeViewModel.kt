/*
 * Requests one page of PAGE_SIZE (30) wallpapers of a given type and publishes the records through
 * wallpapers. A success without data and any failure both post an empty list, so observers cannot
 * tell an error from an empty page. postValue lets the response callback run on any thread.
 */
package com.quavafen.wallpaper.realpage.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import unnamed.WallpaperSourceApi

/** Loads pages of wallpapers of one type from the wallpaper source. */
class LazyHomeViewModel : ViewModel() {

    val wallpapers = MutableLiveData<ArrayList<WallPaperSourceBean.RecordsBean>>()

    fun loadWallpapers(type: Int, page: Int) {
        WallpaperSourceApi().requestWallpaperSource(false, "", type, page, PAGE_SIZE, 0,
            object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    wallpapers.postValue(data?.records ?: ArrayList())
                }

                override fun onFailure(code: String?, msg: String?) {
                    wallpapers.postValue(ArrayList())
                }
            })
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
