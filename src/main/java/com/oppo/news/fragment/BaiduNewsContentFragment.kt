/*
 * Shows one news channel as a vertical list of titles inside a ScrollView. newInstance stores the
 * channel id, the ad flag and the status-bar flag in the arguments. onCreateView builds the list
 * container, padded by the status-bar height when asked. onViewCreated parses the channel id and
 * asks NativeCPUManager for one page, and the loaded callback appends each item's title as a
 * TextView. Nothing is listed when the id is not an integer or the load fails.
 */
package com.oppo.news.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.blankj.utilcode.util.BarUtils
import java.util.HashMap

/** 百度内容联盟的一个新闻频道：按频道 id 请求一页内容，列出标题 */
class BaiduNewsContentFragment : Fragment() {

    companion object {
        private const val KEY_CHANNEL = "channel"
        private const val KEY_SHOW_AD = "showAd"
        private const val KEY_STATUS_BAR = "statusBarPadding"

        @JvmStatic
        fun newInstance(channel: String, showAd: Boolean, needStatusBarPadding: Boolean): BaiduNewsContentFragment {
            return BaiduNewsContentFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CHANNEL, channel)
                    putBoolean(KEY_SHOW_AD, showAd)
                    putBoolean(KEY_STATUS_BAR, needStatusBarPadding)
                }
            }
        }
    }

    /**
     * Created in onCreateView and filled only by the load callback, so it exists before any result
     * can arrive.
     */
    private lateinit var listView: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        if (requireArguments().getBoolean(KEY_STATUS_BAR)) {
            // Top padding only, so the first title starts below the status bar when the page is
            // drawn under it.
            listView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        return ScrollView(requireContext()).apply { addView(listView) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing or non-numeric channel, e.g. "abc", gives null here, and the method returns
        // without any request.
        val channelId = requireArguments().getString(KEY_CHANNEL).orEmpty().toIntOrNull() ?: return
        val manager = NativeCPUManager(requireContext(), "", object : NativeCPUManager.CPUAdListener {
            override fun onAdLoaded(list: List<IBasicCPUData>) {
                // Results can arrive after the fragment was removed; requireContext would throw
                // then, so such results are dropped.
                if (!isAdded) return
                list.forEach { item -> listView.addView(TextView(requireContext()).apply { text = item.title }) }
            }

            // Errors and the other SDK events are ignored, so a failed load leaves the list empty.
            override fun onAdError(msg: String, code: Int) {}
            override fun onDisLikeAdClick(position: Int, reason: String) {}
            override fun onVideoDownloadSuccess() {}
            override fun onVideoDownloadFailed() {}
            override fun onCustomEvent(data: HashMap<String, Any>) {}
            override fun onExitLp() {}
        })
        manager.setRequestParameter(CPUAdRequest.Builder().build())
        // Requests page 1 of the parsed channel and passes along the showAd flag given to
        // newInstance.
        manager.loadAd(1, channelId, requireArguments().getBoolean(KEY_SHOW_AD))
    }
}
