/*
 * Shows the stored gold count as a red-packet widget and, when tapped, opens a rewarded-video
 * dialog. After inflation it finds its child views, observes MineViewModel and starts a pulse that
 * shakes the widget. Both dialogs share one redPacketConfig: a tap resets it to type 1, and a
 * video reward then calls loadFloatingCoins. The resulting floatingCoinsEvent rewrites the config
 * to type 2 and shows the flow dialog. Each coinCount change re-runs updateUi, which enables or
 * disables the widget by whether gold is above zero, and release stops the pulse and animation.
 */
package com.obraren.main.weather.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding2.view.RxView
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.utils.ktx.TimePulse
import com.obraren.weather.viewmodel.MineViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.Analytics
import unnamed.AppPrefs
import unnamed.ContextUtils
import unnamed.DimenUtils
import unnamed.MapUtils
import unnamed.StringDecoder

class GoldRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so each access returns the same dialog instance, created on first use.
     */
    private val mRedPacketFlowDialog by lazy {
        DialogHelper.RedPacketFlowDialog()
    }

    private val mRedPacketVideoDialog by lazy {
        DialogHelper.RedPacketVideoDialog()
    }

    private var viewModel: MineViewModel? = null

    private val coroutineScope = MainScope()

    /**
     * One mutable item shared by both dialogs; its type is 1 for the video path and 2 for the flow
     * path, and the reward callback reads that type.
     */
    private var redPacketConfig = DialogHelper.CoinBeanItem(
        StringDecoder.decode(""),
        AppPrefs.getVideoAdId(),
        1
    )

    private var isReceiveDone = false

    /**
     * shakeCoin is the pulse callback; the pulse is started in onFinishInflate and stopped in
     * release.
     */
    private val timePulse = TimePulse(1000L, 4000L, {
        shakeCoin()
    })

    private var rootView: View? = null
    /** 金币图标 **/
    private var coinView: LottieAnimationView? = null
    /** 金币数量 **/
    private var countView: TextView? = null
    /** 文案 **/
    private var tipView: TextView? = null
    private var iconView: ImageView? = null

    private var coinAnimator: ObjectAnimator? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        val context = context ?: return

        initObserve()
        // Passing this as root attaches the layout and returns this widget itself, so the click
        // stream below covers the whole widget.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_calendar_got_red_packet, this)
        if (view != null) {
            coinView = view.findViewById(R.id.cgrp_coin)
            countView = view.findViewById(R.id.cgrp_count)
            tipView = view.findViewById(R.id.cgrp_tip)
            iconView = view.findViewById(R.id.cgrp_icon)
            // throttleFirst keeps only the first click in each 2-second window, so rapid taps open
            // the video dialog once.
            RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showVideoDialog()
                }
        }

        rootView = view
        /** 视频领取成功 再次拉取红包 **/
        mRedPacketVideoDialog.setOnRewardCallback {
            // After floatingCoinsEvent sets type 2, later rewards do nothing until the next tap
            // sets type 1 again.
            if (redPacketConfig.type == 1) {
                viewModel?.loadFloatingCoins()
            }
        }
        // Posting to coinCount wakes its observer, which refreshes the widget through updateUi.
        mRedPacketFlowDialog.onErrorCallback = {
            viewModel?.coinCount?.postValue(1)
        }
        updateUi()
        Analytics.trackEventWithProps(StringDecoder.decode(""), MapUtils.toMap(HashMap<String, String>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))
        timePulse.start()
    }

    private fun shakeCoin() {
        // Built once and cached; each pulse replays the same 500 ms swing through 0, -15, 0, 15
        // and back, repeated twice.
        val animator = coinAnimator ?: ObjectAnimator.ofFloat(
            this, StringDecoder.decode(""), 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f).apply {
            duration = 500L
            coinAnimator = this
        }
        animator.start()
    }

    private fun updateUi() {
        // Runs in MainScope, so the view changes happen on the main thread.
        coroutineScope.launch {
            val gold = AppPrefs.getGoldCount()

            countView?.text = "$gold${StringDecoder.decode("")}"
            // For example, a gold count of 3 gives the normal tip color, a visible icon and the
            // clickable background; 0 gives the other color, a hidden icon and no clicks.
            val clickable = gold > 0
            rootView?.apply {
                if (clickable) {
                    tipView?.text = StringDecoder.decode("")
                    tipView?.setTextColor(
                        DimenUtils.getColor(R.color.calendar_receive_gold_normal_color)
                    )
                    iconView?.visibility = View.VISIBLE
                } else {
                    tipView?.text = StringDecoder.decode("")
                    tipView?.setTextColor(
                        DimenUtils.getColor(R.color.calendar_receive_gold_un_normal_color)
                    )
                    iconView?.visibility = View.GONE
                }
                isClickable = clickable
                setBackgroundResource(
                    if (clickable) R.drawable.icon_calendar_red_packet else R.drawable.icon_calendar_red_packet_unclickable
                )
            }
        }
    }

    private fun initObserve() {
        viewModel = ContextUtils.getViewModel(context, MineViewModel::class.java)
        viewModel?.apply {
            // Without a lifecycle owner this returns from initObserve itself, so neither observer
            // is registered even though viewModel stays set.
            val lifecycleOwner = ContextUtils.getLifecycleOwner(context) ?: return
            floatingCoinsEvent.observe(lifecycleOwner) {
                if (it == null) return@observe
                coroutineScope.launch {
                // The config is updated before the fragment-manager check, so the new values and
                // the saved frequency remain even when no dialog is shown.
                redPacketConfig.type = 2
                redPacketConfig.adId = AppPrefs.getTitleValue()
                redPacketConfig.goldCounts = it.coin

                redPacketConfig.totalGold = it.totalCoin
                AppPrefs.setFloatingCoinFrequency(it.floatingCoinFrequency)
                val fragManager = ContextUtils.getFragmentManager(context) ?: return@launch
                mRedPacketFlowDialog.coinBeanItem = redPacketConfig
                mRedPacketFlowDialog.setSceneId(StringDecoder.decode(""))
                mRedPacketFlowDialog.show(fragManager, StringDecoder.decode(""))
                }
            }

            /** 会影响点击领取的时机 **/
            coinCount.observe(lifecycleOwner) {
                if (it == null) return@observe
                updateUi()
            }
        }
    }

    fun reset() {
    }

    fun release() {
        // Nulling the cached animator makes a later shakeCoin build a fresh one.
        coinAnimator?.cancel()
        coinAnimator = null
        timePulse.stop()
    }

    private fun showVideoDialog() {
        //点击触发视频激励log
        Analytics.trackEventWithProps(StringDecoder.decode(""), MapUtils.toMap(HashMap<String, String>().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }))
        // Zeroing the amounts and setting type 1 here is what lets the reward callback reload
        // floating coins.
        redPacketConfig.goldCounts = 0
        redPacketConfig.totalGold = 0
        redPacketConfig.adId = AppPrefs.getVideoAdId()
        redPacketConfig.type = 1
        val fragManager = ContextUtils.getFragmentManager(context) ?: return
        mRedPacketVideoDialog.coinBeanItem = redPacketConfig
        mRedPacketVideoDialog.sceneId = StringDecoder.decode("")
        mRedPacketVideoDialog.show(fragManager, StringDecoder.decode(""))
    }
}
