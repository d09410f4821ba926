/*
 * A frame layout that shows a native ad loaded through an AdWorker and slides itself with a
 * property animation to hide or show. Once an activity has been set and inflation has finished,
 * startTimer starts an RxJava interval whose ticks post a null value on a LiveDataHub channel on
 * the main thread. The worker, the interval subscription and the timer and hidden flags are shared
 * state. Detaching from the window destroys the worker and disposes the subscription.
 */
package com.obraren.weather.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.weather.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AdGate
import unnamed.AdPrefs
import unnamed.AnimUtils
import unnamed.AppContextHolder
import unnamed.LiveDataHub
import unnamed.MediaLoader
import unnamed.AdStyleRenderer
import unnamed.StringDecoder
import unnamed.ViewUtils

/**
 * 悬浮在顶部的广告控件
 */
class FloatTopAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Created on the first loadAd call that passes its checks and reused after that, so later
     * calls only reload it.
     */
    private var adWorker: AdWorker? = null

    private var activity: Activity? = null

    /**
     * Captured in onSubscribe so onDetachedFromWindow can dispose the interval.
     */
    private var subscription: Disposable? = null

    /**
     * Lets startTimer run once even though both onFinishInflate and setActivity call it; nothing
     * sets it back to false, so no second interval starts after disposal.
     */
    private var timeStarted: Boolean = false

    /**
     * Stops repeated hide calls from replaying the slide-out; showing clears it and always
     * animates.
     */
    private var hidden: Boolean = false

    /**
     * Animates a property of this view between 0 and delta over 1500 ms; reverse plays the same
     * range backwards, from delta to 0, so hide and show mirror each other.
     */
    private fun animatorRoot(reverse:Boolean, delta: Int) {
        val animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, delta.toFloat())

        animator.duration = 1500
        if (reverse) {
            animator.reverse()
        } else {
            animator.start()
        }
    }

    // Inflates a native ad into the container.
    private fun inflateAd(container: ViewGroup, nativeAd: NativeAd<*>?) {
        // The null parent means layout params from the layout's root are not applied before the
        // view is added to the container.
        val adView = LayoutInflater.from(context).inflate(
                R.layout.weather_index_ad_style04, null)

        val adViewGroup = adView.findViewById<RelativeLayout>(R.id.rl_ad_view_group)
        val adIcon = adView.findViewById<ImageView>(R.id.iv_ad_icon)
        val adTag = adView.findViewById<ImageView>(R.id.ad_tag)
        val title = adView.findViewById<TextView>(R.id.news_info)

        val titleText = nativeAd?.description
        val urls = nativeAd?.imageUrlList
        // Only the first image URL is used; a null or empty list yields null.
        val imageUrl = urls?.firstOrNull()

        // The tag image is set whenever an ad is present and then hidden if the ad reports tag 0;
        // with a null ad, null == 0 is false, so the layout's default tag stays visible.
        nativeAd?.also { adTag.setImageResource(it.adTag) }
        if (nativeAd?.adTag == 0) {
            adTag.visibility = View.GONE
        }
        title.text = titleText

        adIcon.scaleType = ImageView.ScaleType.FIT_XY

        MediaLoader.loadImage(context, adIcon, imageUrl)

        nativeAd?.registerView(adViewGroup, adView)

        LogUtils.d(StringDecoder.decode(""))
        // The transition is installed before addView so that adding the view plays the enter
        // animator.
        AnimUtils.setLayoutTransitionAnimators(
                container,
                AnimUtils.createReverseEnterAnimator(),
                AnimUtils.createExitAnimator()
        )
        container.addView(adView)
    }

    private fun loadAd(activity: Activity?, adPosition: String) {
        if (AdGate.isAdDisabled()) {
            return
        }
        // Returns early when this view's context resolves to no activity or when no activity is
        // passed.
        if (context?.let { ViewUtils.findActivity(it) } == null || activity == null) {
            return
        }
        val scenePath = SceneAdPath(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        val sceneAdRequest = SceneAdRequest(adPosition, scenePath)

        // The request is rebuilt on every call but only used when the worker is first created;
        // later calls keep the worker's original request and position.
        var worker = adWorker
        if (worker == null) {
            val params = AdWorkerParams()
            // Makes this view the banner container the worker renders into.
            params.setBannerContainer(this)
            params.setCusStyleRenderFactory { renderType, context, adContainer, nativeAd ->
                createAdRender(renderType, context, adContainer, nativeAd)
            }
            worker = AdWorker(activity, sceneAdRequest, params)
            worker.setAdListener(object : SimpleAdListener() {
                override fun onAdLoaded() {
                    // Clears earlier content before showing the new ad; a click also empties the
                    // view.
                    removeAllViews()
                    LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), worker?.position)
                    worker?.show(activity)

                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    removeAllViews()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                }
            })
            adWorker = worker
        }
        adWorker?.load()

    }

    fun startTimer() {
        if (AdGate.isAdDisabled()) {
            return
        }
        if (activity == null) {
            return
        }
        if (timeStarted) {
            return
        }
        // Set before subscribing, so a reentrant call returns early.
        timeStarted = true
        // Posts a refresh event periodically, at most once a minute.
        Observable.interval(0, Math.max(AdPrefs.getRefreshInterval(
                AppContextHolder.getInstance().context
        ), 60000L
        ), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        subscription = d
                    }

                    // Ticks arrive on the main thread, the first at once; then every
                    // max(preference, 60000) ms, so a preference of 30000 gives 60000 and one of
                    // 120000 gives 120000.
                    override fun onNext(t: Any) {
                        tick((t as Number).toLong())
                    }

                    override fun onError(e: Throwable) {
                    }

                    private fun tick(it: Long) {
                        // Only the event matters; the tick count is ignored and null is posted.
                        LiveDataHub.getInstance().getChannel(StringDecoder.decode("")).postValue(null)
                    }
                })
    }

    fun reset() {
    }

    /**
     * @param state VISIBLE 表示完全显示，其他值表示隐藏
     */
    fun toggleVisibility(state: Int) {
        // Showing reverses from scale(-180) back to 0; hiding slides from 0 to scale(-180) and is
        // skipped while already hidden.
        if (state == View.VISIBLE) {
            hidden = false
            LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""))
            animatorRoot(true, ViewUtils.scale(-180))
        } else {
            if (hidden) {
                return
            }
            hidden = true
            animatorRoot(false, ViewUtils.scale(-180))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adWorker?.destroy()
        if (subscription != null) {
            // Disposes only if not already disposed; the timer flag stays set.
            if (subscription!!.isDisposed == false) {
                subscription!!.dispose()
            }
        }
    }

    private var inflated = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Marks inflation done so a later setActivity can start the timer; startTimer returns here
        // if no activity is set yet.
        inflated = true
        startTimer()
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
        if (inflated) {
            startTimer()
        }
    }

    companion object {

        // Only render type 51 uses a custom render.
        private fun createAdRender(renderType: Int, context: Context, adContainer: ViewGroup, nativeAd: NativeAd<*>?): INativeAdRender? = when(renderType) {
            // The native ad argument is not passed on; only the context and container reach
            // AdStyleRenderer.
            51 -> AdStyleRenderer(
                    context, adContainer)
            else -> null
        }
    }
}
