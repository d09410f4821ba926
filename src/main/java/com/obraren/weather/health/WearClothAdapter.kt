/*
 * Binds each clothing info-flow item in a quick adapter: its title, its first image loaded with
 * Glide and center-cropped, and a click that opens the item's clickUrl.
 */
package com.obraren.weather.health

import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import com.obraren.weather.R
import com.obraren.weather.health.bean.InfoFlow
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import unnamed.AppContextHolder
import unnamed.RouteNavigator
import unnamed.StringDecoder
import com.jakewharton.rxbinding2.view.RxView as ViewClicks

class WearClothAdapter(layoutId: Int) :
        BaseQuickAdapter<InfoFlow, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: InfoFlow) {
        holder.itemView.findViewById<TextView>(R.id.ihwclt_wear_cloth_tip).text = item.title
        // Items without images leave the image view as it is.
        item.imageList?.getOrNull(0)?.let {
            Glide.with(AppContextHolder.getInstance().context)
                    .load(it)
                    .centerCrop()
                    .into(holder.itemView.findViewById<RoundImageView>(R.id.ihwclt_wear_cloth))

        }
        // Only the first tap in every 2-second window opens clickUrl.
        ViewClicks.clicks(holder.itemView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    RouteNavigator.openPageWithTitle(item.clickUrl, StringDecoder.decode(""))
                }
    }
}
