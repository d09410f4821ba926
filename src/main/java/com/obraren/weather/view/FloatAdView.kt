/*
 * Shows a floating native ad inside this FrameLayout, reloads it on a repeating timer and can
 * rotate the view over with a flip animation. startRefresh starts an interval whose ticks arrive
 * on the main thread and each call loadAd. loadAd builds one AdWorker on first use, with this view
 * as the banner container and createRenderer as the custom render factory, then asks it to load on
 * every call. A loaded ad is shown at once, and the worker is destroyed when the view leaves the
 * window. onFlipState drives animateFlip and uses isFlipped to keep the forward flip from
 * repeating.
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

import com.airbnb.lottie.LottieAnimationView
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

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

import unnamed.AdGate
import unnamed.AdPrefs
import unnamed.AdStyleRenderer
import unnamed.AppContextHolder
import unnamed.MediaLoader
import unnamed.RxBinder
import unnamed.StringDecoder
import unnamed.ViewUtils

class FloatAdView constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {


    /**
     * Marker for Int direction parameters; in onFlipState, LEFT gives a negative rotation target
     * and any other value gives a positive one.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Direction {
        companion object {
            const val LEFT = 1
            const val RIGHT = 2
        }
    }

    /**
     * Marker for the ad kind; addAdView treats FLOW_AD as the image layout and any other value as
     * the Lottie layout.
     */
    @Target(AnnotationTarget.TYPE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdInfoType {
        companion object {
            const val FLOW_AD = 1
            const val GREEN_BTN = 2
        }
    }

    /**
     * adId becomes the id of the SceneAdRequest built in loadAd.
     */
    data class FloatAdInfo(var adId: String, var floatAdType: @AdInfoType Int)

    /**
     * Null until the first loadAd that passes its checks; reused by later refresh ticks and
     * destroyed on detach.
     */
    private var adWorker: AdWorker? = null

    /**
     * Set by a forward flip and cleared by a reverse one, so repeated non-zero states do not
     * restart the forward animation.
     */
    private var isFlipped = false

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adWorker?.destroy()
    }

    /**
     * Both branches register the ad's rootView and inflated layout with the native ad, then append
     * the layout to container; only the layout and the icon loading differ.
     */
    private fun addAdView(container: ViewGroup, nativeAd: NativeAd<*>?, floatAdType: @AdInfoType Int) {
        if (floatAdType == AdInfoType.FLOW_AD) {
            val adStyle03 =
                    LayoutInflater.from(context).inflate(R.layout.weather_index_ad_style05, null)
            val rootView = adStyle03.findViewById<RelativeLayout>(R.id.rootView)
            val mediaView = adStyle03.findViewById<ImageView>(R.id.iv_ad_icon)
            val adTagView = adStyle03.findViewById<ImageView>(R.id.ad_tag)
            val adInfoView = adStyle03.findViewById<TextView>(R.id.news_info)

            val adInfo = nativeAd?.description
            val imageUrlList = nativeAd?.imageUrlList
            // The first image URL is the icon; a null or empty list leaves the URL null.
            val iconUrl = imageUrlList?.getOrNull(0)?.toString()
            nativeAd?.adTag?.let { adTagView.setImageResource(it) }
            // adTag is used as a drawable resource id; a value of 0 hides the tag view, while null
            // leaves it as the layout defines it.
            val adTag = nativeAd?.adTag
            if (adTag != null && adTag == 0) {
                adTagView.visibility = View.GONE
            }
            adInfoView.text = adInfo
            mediaView.scaleType = ImageView.ScaleType.FIT_XY
            MediaLoader.loadImage(context, mediaView, iconUrl)
            nativeAd?.registerView(rootView, adStyle03)
            LogUtils.d(StringDecoder.decode(""))
            container.addView(adStyle03)
        } else {
            val adStyle03 =
                    LayoutInflater.from(context).inflate(R.layout.weather_index_ad_style03, null)
            val rootView = adStyle03.findViewById<RelativeLayout>(R.id.rootView)
            val mediaView = adStyle03.findViewById<LottieAnimationView>(R.id.iv_ad_icon)
            mediaView.scaleType = ImageView.ScaleType.FIT_XY
            val url = StringDecoder.decode("")
            MediaLoader.loadAnimationByType(context, mediaView, url)
            nativeAd?.registerView(rootView, adStyle03)
            LogUtils.d(StringDecoder.decode(""))
            container.addView(adStyle03)
        }
    }

    private fun loadAd(activity: Activity, floatAdInfo: FloatAdInfo) {
        if (AdGate.isAdDisabled()) {
            return
        }
        // Loading goes on only when this view's context resolves to an Activity.
        val ret = context != null && ViewUtils.findActivity(context) != null && activity != null
        if (!ret) {
            return
        }
        val scenePosition = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode("")) //构造广告位对象
        val sceneAdRequest = SceneAdRequest(floatAdInfo.adId, scenePosition)
        // The worker is built only once, so the request and listener from the first call stay in
        // use; a different adId on later calls does not reach the worker.
        if (adWorker == null) {
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(this)
            // Each render request is forwarded to createRenderer, so style 51 gets the custom
            // renderer and other styles get null.
            adWorkerParams.setCusStyleRenderFactory { nadStyle: Int,
                                                      context: Context,
                                                      container: ViewGroup,
                                                      nativeAd: NativeAd<*>? ->
                createRenderer(nadStyle, context, container, nativeAd)
            }
            val adWorker = AdWorker(activity, sceneAdRequest, adWorkerParams)

            this.adWorker = adWorker
            adWorker.setAdListener(object : SimpleAdListener() {
                override fun onAdLoaded() {
                    LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), adWorker.position)
                    // Showing right after loading means every tick that loads an ad also displays
                    // it.
                    adWorker.show(activity)
                }

            })
        }

        // Runs on every call, including the one that just created the worker.
        adWorker?.load()
    }

    /**
     * Each call builds a new 1500 ms animator from 0 to dir; reverse plays it backwards, from dir
     * to 0.
     */
    private fun animateFlip(reverse: Boolean, dir: Int) {
        val animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), 0f, dir.toFloat())
        animator.duration = 1500
        if (!reverse) animator.start()
        else if (reverse) animator.reverse()
    }

    /**
     * A non-zero flipState flips forward only when not already flipped; zero always plays the
     * reverse animation, even when nothing was flipped. Example: dir LEFT animates toward
     * ViewUtils.scale(-180).
     */
    fun onFlipState(flipState: Int, dir: @Direction Int) {
        if (flipState != 0) {

            if (isFlipped) return
            isFlipped = true
            animateFlip(false, if (dir == Direction.LEFT) ViewUtils.scale(-180) else ViewUtils.scale(180))
        } else {
            isFlipped = false
            animateFlip(true, if (dir == Direction.LEFT) ViewUtils.scale(-180) else ViewUtils.scale(180))
        }

    }

    /**
     * Never reset, so startRefresh takes effect at most once for each view instance.
     */
    private var timerStarted = false

    fun startRefresh(activity: Activity, floatAdInfo: FloatAdInfo) {
        if (AdGate.isAdDisabled()) {
            return
        }

        if (timerStarted) return
        timerStarted = true
        // 刷新间隔至少60秒
        val refreshInterval = Math.max(
                AdPrefs.getRefreshInterval(AppContextHolder.getInstance().context), 60 * 1000L
        )

        // An initial delay of 0 makes the first load happen right away; later ticks follow every
        // refreshInterval milliseconds.
        val observable = Observable.interval(
                0, refreshInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        RxBinder.bind(observable, this)
                .subscribe(
                        object : Observer<Long> {
                            override fun onNext(t: Long) {

                                LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), t)
                                loadAd(activity, floatAdInfo)
                            }

                            override fun onSubscribe(d: Disposable) {}

                            // In RxJava an error ends the interval, so no later refreshes arrive.
                            override fun onError(e: Throwable) {}

                            override fun onComplete() {}
                        })
    }

    /**
     * Only style 51 gets an AdStyleRenderer; for any other style the result is null.
     */
    private fun createRenderer(nadStyle: Int, context: Context, container: ViewGroup, nativeAd: NativeAd<*>?): INativeAdRender? {
        val curStyle: Int = nadStyle
        return if (curStyle == 51) {
            AdStyleRenderer(context, container)
        } else {
            null
        }

    }


}
