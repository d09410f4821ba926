/*
 * Shows wallpaper records in a RecyclerView, with each record's isAdType flag choosing between two
 * holder classes that inflate the same item layout. Placeholder rows (LazyPaperViewHolder) hide
 * the picture, icon and mask and show only the loading image. Wallpaper rows (WallPaperViewHolder)
 * load the record's sourceUrlSmall through Glide and pass taps to an optional OnItemClickListener
 * by adapter position. When a wallpaper row is recycled, its Glide request is cleared and its ad
 * container is emptied before the view is reused.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.obraren.sceneadsdk.adcore.ad.view.RoundImageView
import java.util.ArrayList
import unnamed.DebugLog2
import unnamed.StringDecoder

class LazyHomeListAdapter(fragment: Fragment, activity: Activity, list: ArrayList<WallPaperSourceBean.RecordsBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same list object the caller passed in, so the caller's later changes show up here
     * only after RecyclerView is notified.
     */
    var records: ArrayList<WallPaperSourceBean.RecordsBean> = ArrayList()
    val fragment: Fragment = fragment
    /**
     * getItemViewType and onCreateViewHolder both use these two values, so they must stay
     * distinct.
     */
    val adViewType = 1
    val wallPaperViewType = 2
    var activity: Activity = activity
    var context: Context

    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    init {
        // requireContext throws if the fragment is not attached, so the adapter must be built
        // while the fragment is attached.
        context = fragment.requireContext()
        records = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
       return records.size
    }

    /**
     * For example, a record with isAdType true returns 1, and onCreateViewHolder then builds a
     * LazyPaperViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        if (records.get(position).isAdType){
            return adViewType
        }
        return wallPaperViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows end with only the loading image visible; the shadow drawable is still
        // loaded into the hidden mask view.
        if (holder is LazyPaperViewHolder) {
            if (records.get(position).type==2){
                holder.smallIcon?.visibility = View.GONE
            }
            holder.smallIcon.visibility = View.GONE
            holder.maskTop.visibility = View.GONE
            holder.itemImage.visibility = View.GONE
            holder.loadingImage.visibility = View.VISIBLE

            holder.maskTop?.let {
                Glide.with(fragment).load(R.drawable.bg_item_shadow)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                    .into(it)
            }

        }else if (holder is WallPaperViewHolder) {

            // Both holder types inflate a layout that contains the ad area, so wallpaper rows hide
            // it explicitly.
            holder.adLayout.visibility = View.GONE

            // Records of type 2 hide the small icon; for any other type the icon keeps whatever
            // visibility the reused view last had.
            if (records.get(position).type==2){
                holder.smallIcon?.visibility = View.GONE
            }

            holder.itemImage?.let {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + records.get(position).sourceUrlSmall)
                // The image is center-cropped and then given 40 px rounded corners, and the
                // loading icon is shown both while the request is pending and if it fails.
                Glide.with(fragment).load(records.get(position).sourceUrlSmall)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                    .placeholder(R.drawable.icon_lazy_home_loading)
                    .error(R.drawable.icon_lazy_home_loading)
                    .into(it)
                // The position is captured at bind time, and the listener is read at click time,
                // so a null listener makes the tap do nothing.
                it.setOnClickListener {
                    itemClickListener?.onItemClick(position)
                }
            }
            holder.maskTop?.let {
                Glide.with(fragment).load(R.drawable.bg_item_shadow)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(40)))
                    .into(it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder class, not the layout, decides which views onBindViewHolder changes.
        val inflate = LayoutInflater.from(context).inflate(R.layout.adapter_lazy_home_list_item, parent, false)
        if (viewType==adViewType){
            return LazyPaperViewHolder(inflate)
        }
        return WallPaperViewHolder(inflate)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WallPaperViewHolder) {
            // Clearing the drawable and the Glide request stops a late load from appearing in the
            // reused view; placeholder holders are not cleared here.
            holder.itemImage?.let {
                it.setImageDrawable(null)
                Glide.with(context).clear(it)
            }
            holder.adContainer.removeAllViews()
        }

        super.onViewRecycled(holder)
    }

    /**
     * Finds the same views as WallPaperViewHolder; it is a separate class so that the is-checks in
     * onBindViewHolder and onViewRecycled can tell the two row kinds apart.
     */
    class  LazyPaperViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.iv_item_img)
        var smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
        var maskTop: ImageView = itemView.findViewById(R.id.view_mask_top)
        var loadingImage: RoundImageView = itemView.findViewById(R.id.loadingImg)

        var adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad_container)
        var adLayout: RelativeLayout = itemView.findViewById(R.id.ll_ad_container)
    }

    class  WallPaperViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var itemImage: ImageView = itemView.findViewById(R.id.iv_item_img)
        var smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
        var maskTop: ImageView = itemView.findViewById(R.id.view_mask_top)
        var loadingImage: RoundImageView = itemView.findViewById(R.id.loadingImg)

        var adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad_container)
        var adLayout: RelativeLayout = itemView.findViewById(R.id.ll_ad_container)
    }
}
