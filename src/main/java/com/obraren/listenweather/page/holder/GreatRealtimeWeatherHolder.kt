/*
 * Drives one card of a weather list. bindWeather fills the icons, background, gradient temperature
 * text, condition and air quality from a RealTimeBean, and stores the keys that broadcasts use.
 * setBannerWarnings feeds a horizontal list of early warnings; tapping an item opens a routed
 * dialog with the whole list and the tapped position. bind wires the play and stop buttons and,
 * only for the card matching GreatWeatherFragment.currentCityIndex, schedules a one-time automatic
 * voice broadcast. Manual and automatic broadcasts both go through startVoiceBroadcast, which
 * registers a SpeechManager callback that swaps the play icon and animation, then fetches text
 * weather and speaks it.
 */
package com.obraren.listenweather.page.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.qq.e.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.databinding.GreatWeatherRealtimeHolderLayoutBinding
import com.obraren.listenweather.page.fragment.GreatWeatherFragment
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.dialog.DialogHelper
import com.obraren.weather.model.bean.EarlyWarningBean
import com.obraren.weather.model.bean.RealTimeBean
import unnamed.Analytics
import unnamed.AqiFormatter
import unnamed.AutoSpeakState
import unnamed.EventTracker
import unnamed.AppPrefs
import unnamed.SpeechManager
import unnamed.StringDecoder
import unnamed.ThreadUtils
import unnamed.WeatherApiClient
import unnamed.WeatherDisplayUtils
import unnamed.WeatherResUtil

/**
 * 伟大天气实时天气卡片ViewHolder
 * 显示当前温度、天气状态、空气质量
 */
class GreatRealtimeWeatherHolder(
    val binding: GreatWeatherRealtimeHolderLayoutBinding,
    fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bindWeather and used as the key for every SpeechManager addCallback and speak call,
     * so bindWeather should run before any broadcast.
     */
    private var cityCode = ""
    /**
     * Holds the placeholderHint argument of bindWeather and is sent as the first argument of
     * getTextWeather.
     */
    private var requestKey = ""
    /**
     * Written by startVoiceBroadcast from the music stream volume check.
     */
    private var muted = false
    private var placeholderText = ""

    /**
     * Paints the text with a vertical gradient from startColor at the top to endColor one text
     * size lower; CLAMP extends the end colors beyond that span. Color.parseColor throws
     * IllegalArgumentException on an unparsable string, so both arguments must be valid color
     * strings such as "#RRGGBB".
     */
    fun applyGradient(textView: TextView, startColor: String?, endColor: String?) {
        val textPaint = textView.paint
        textPaint.setShader(
            LinearGradient(
                0f,
                0f,
                0f,
                textView.paint.textSize,
                Color.parseColor(startColor),
                Color.parseColor(endColor),
                Shader.TileMode.CLAMP
            )
        )
        // Changing the paint's shader does not redraw the view by itself, so a redraw is requested
        // here.
        textView.invalidate()
    }

    /**
     * Only the add-location click is wired once here; the voice buttons are wired on every bind
     * call.
     */
    init {
        bindClickListeners()
    }

    @SuppressLint("")
    fun bindWeather(realTimeBean: RealTimeBean?, cityCode: String, placeholderHint: String) {
        // Both keys are stored before the null check, so a null bean still updates what later
        // broadcasts use while leaving the views as they were.
        this.cityCode = cityCode
        this.requestKey = placeholderHint
        realTimeBean?.let { bean ->
            // 天气图标和背景
            binding.ivWeather.setImageResource(WeatherResUtil.getWeatherIconRes(bean.skyconType))
            binding.ivBg.setImageResource(WeatherResUtil.getWeatherBgRes(bean.skyconType))

            // The gradient colors for the large background number come from WeatherResUtil by
            // skyconType and must be parseable by Color.parseColor.
            binding.tvTemperatureBg.apply {
                text = bean.temperature.toString()
                applyGradient(
                    this,
                    WeatherResUtil.getWeatherDescription(bean.skyconType),
                    WeatherResUtil.getWeatherLabel(bean.skyconType)
                )
            }

            // 温度和天气描述
            binding.tvTemperature.apply {
                text = "${bean.temperature}${StringDecoder.decode("")}"
                applyGradient(this, StringDecoder.decode(""), StringDecoder.decode(""))
            }
            binding.tvWeatherDescription.text = bean.skycon.toString()

            // 空气质量
            binding.tvAirQuality.text = StringDecoder.decode("") + AqiFormatter.formatAqi(bean.aqi)
        }
    }

    /**
     * Created once per holder and reused by every setBannerWarnings call.
     */
    private val bannerWarningAdapter = object : BaseRecycleViewAdapter<EarlyWarningBean>() {
        // Assigned in createItemViewHolder each time a row is inflated; bindItem writes to these
        // fields, not to views looked up from its holder argument.
        private lateinit var llBackground: ConstraintLayout
        private lateinit var tvWarning: TextView
        private lateinit var ivWarning: ImageView
        private var dialogViewHolder: DialogHelper.ViewHolder? = null
        // Typed copy of the list given to setData, passed whole to the warning dialog.
        private var warningList: ArrayList<EarlyWarningBean>? = null

        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            // A null data list or a null entry at this position leaves the row unbound.
            val warning = getData()?.get(position) ?: return
            
            // 设置背景
            llBackground.setBackgroundResource(
                WeatherDisplayUtils.getSmallGradientRes(
                    WeatherDisplayUtils.getSuffixLabel(
                        warning.code
                    )
                )
            )
            
            // 设置图标
            ivWarning.setImageResource(
                WeatherDisplayUtils.getWarningIconRes(
                    WeatherDisplayUtils.getPrefixText(warning.code)
                )
            )
            
            // 设置文本
            tvWarning.text = if (WeatherDisplayUtils.getPrefixText(warning.code).length > 3) {
                WeatherDisplayUtils.getPrefixText(warning.code)
            } else {
                WeatherDisplayUtils.getPrefixText(warning.code) + StringDecoder.decode("")
            }
            
            llBackground.visibility = View.VISIBLE
            // The listener is replaced on each bind and captures this position, which becomes the
            // dialog's starting index.
            llBackground.setOnClickListener { onWarningClick(position, it) }
        }

        private fun showWarningDialog(position: Int) {
            // No dialog opens when setData received a list that is not an ArrayList, because the
            // safe cast there yields null.
            if (warningList == null) return
            
            val dialogArgs = Bundle()
            dialogArgs.putParcelableArrayList(StringDecoder.decode(""), warningList)
            // The bundle carries the full warning list and the int carries the tapped index; the
            // hard cast throws if navigation returns null or something other than a
            // DialogFragment.
            val dialog = ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withBundle(StringDecoder.decode(""), dialogArgs)
                .withInt(StringDecoder.decode(""), position)
                .navigation() as DialogFragment
            dialog.show(fragmentManager, "")
            
            Analytics.trackEvent(StringDecoder.decode(""))
        }

        @SensorsDataInstrumented
        private fun onWarningClick(position: Int, view: View) {
            showWarningDialog(position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun setData(data: List<EarlyWarningBean?>?) {
            super.setData(data)
            // as? leaves warningList null for any List that is not an ArrayList, even though
            // super.setData still receives the data.
            warningList = data as? ArrayList<EarlyWarningBean>
        }

        // Item IDs equal positions, so an item's ID changes whenever the list is reordered.
        override fun getItemIdAt(position: Int): Long = position.toLong()

        override fun createItemViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val layoutId = com.quavafen.template.R.layout.great_item_warning_banner
            val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            llBackground = itemView.findViewById(
                com.lorvaria.notification.R.id.ll_background_warning
            )
            tvWarning = itemView.findViewById(com.lorvaria.notification.R.id.tv_weatherWarning)
            ivWarning = itemView.findViewById(com.lorvaria.notification.R.id.iv_weather_warning)
            // The created holder is also kept in dialogViewHolder, overwriting the previous one.
            return DialogHelper.ViewHolder(itemView).also {
                dialogViewHolder = it
            }
        }
    }

    /**
     * Returns true only when sound is disabled and nothing is started; otherwise it returns false
     * after registering the callback and sending the text request.
     */
    private fun startVoiceBroadcast(): Boolean {
        if (!SpeechManager.getInstance().isSoundEnabled()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return true
        }
        val audioManager = itemView.context.getSystemService(StringDecoder.decode("")) as AudioManager
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // A silent music stream does not stop the broadcast; it only shows a toast and sets muted.
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
            muted = true
        } else if (streamVolume % streamMaxVolume <= 3) {
            ToastUtils.showShort(StringDecoder.decode(""))
            muted = true
        } else {
            muted = false
        }
        // A new callback is registered under cityCode on every call, and each view change inside
        // it is posted to the main thread because SpeechManager may call back from another thread.
        SpeechManager.getInstance().addCallback(
            cityCode,
            object : SpeechManager.SpeechCallback {
                override fun onStart() {
                    ThreadUtils.runOnMainThread {
                        showVoiceAnimation()
                    }
                }

                override fun onStop() {
                    ThreadUtils.runOnMainThread {
                        showPlayButton()
                    }
                }

                // Speech is stopped in SpeechManager before the button is reset on the main
                // thread.
                override fun onFinish() {
                    SpeechManager.getInstance().stop()
                    ThreadUtils.runOnMainThread {
                        resetPlayButton()
                    }
                }

                private fun showVoiceAnimation() {
                    binding.ivVoicePlay.visibility = View.INVISIBLE
                    binding.lottieVoicePlaying.visibility = View.VISIBLE
                    binding.lottieVoicePlaying.playAnimation()
                }

                private fun showPlayButton() {
                    binding.lottieVoicePlaying.visibility = View.INVISIBLE
                    binding.ivVoicePlay.visibility = View.VISIBLE
                    binding.lottieVoicePlaying.cancelAnimation()
                }

                private fun resetPlayButton() {
                    binding.lottieVoicePlaying.visibility = View.INVISIBLE
                    binding.ivVoicePlay.visibility = View.VISIBLE
                    binding.lottieVoicePlaying.cancelAnimation()
                }
            })
        // On success the returned text is spoken as is, even when null; on failure a fallback
        // message ending with the app_name string resource is spoken instead.
        WeatherApiClient.getInstance().getTextWeather(
            this.requestKey,
            null,
            null,
            object : IResponse<String> {
                override fun onSuccess(textWeather: String?) {
                    SpeechManager.getInstance().speak(
                        cityCode, textWeather
                    )
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    SpeechManager.getInstance().speak(
                        cityCode,
                        StringDecoder.decode("") + itemView.context.resources.getString(
                            R.string.app_name)
                    )
                }
            })
        return false
    }

    @SensorsDataInstrumented
    private fun handlePlayClick(holder: GreatRealtimeWeatherHolder, view: View) {
        // The card switches to the playing look before any check runs, and the sound-disabled
        // early return keeps that look.
        holder.binding.lottieVoicePlaying.visibility = View.VISIBLE
        holder.binding.ivVoicePlay.visibility = View.INVISIBLE
        if (holder.startVoiceBroadcast()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // 正在播报时再次点击则停止
        if (SpeechManager.getInstance().isPlaying()) {
            SpeechManager.getInstance().stop()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun handleStopClick(holder: GreatRealtimeWeatherHolder, view: View) {
        holder.binding.ivVoicePlay.visibility = View.INVISIBLE
        // The stop button always hides the play icon, and speech is stopped only when
        // SpeechManager reports it is playing.
        if (SpeechManager.getInstance().isPlaying()) {
            SpeechManager.getInstance().stop()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openDetailPage(view: View) {
        // Opens a routed page from a URI and then records two analytics events.
        ARouter.getInstance().build(Uri.parse(StringDecoder.decode(""))).navigation()
        Analytics.trackEvent(StringDecoder.decode(""))
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun bindClickListeners() {
        binding.viewAddLocation.setOnClickListener { view -> openDetailPage(view) }
    }

    private fun scheduleAutoSpeak(currentItemIndex: Int) {
        // Only the card for the city currently selected in GreatWeatherFragment auto-speaks; every
        // other card returns here.
        if (currentItemIndex != GreatWeatherFragment.currentCityIndex) return
        // The broadcast is delayed 1000 ms on the main thread, and the Runnable keeps a reference
        // to this holder until it runs.
        ThreadUtils.postMainDelayed(Runnable {
            autoSpeakIfEnabled(this@GreatRealtimeWeatherHolder)
        }, 1000)
    }

    /**
     * 开启自动播报时，仅自动播报一次
     */
    private fun autoSpeakIfEnabled(holder: GreatRealtimeWeatherHolder) {
        try {
            val pushSwitch = AppPrefs.getPushSwitch(Utils.getApp())
            val autoSpeakEnable: Int? = pushSwitch?.autoSpeakEnable
            // Auto-speak needs the push switch set to exactly 1 and the shared autoSpoken flag
            // still false; the flag is set only after the sound check passes, so disabled sound
            // lets a later bind try again.
            if (autoSpeakEnable != null && autoSpeakEnable == 1 && !AutoSpeakState.autoSpoken) {
                if (!SpeechManager.getInstance().isSoundEnabled()) {
                    return
                }
                AutoSpeakState.autoSpoken = true
                holder.startVoiceBroadcast()
            }
        } catch (e: Exception) {
            // Any exception from reading prefs or starting the broadcast is printed and swallowed,
            // so a failed auto-speak never reaches the caller.
            e.printStackTrace()
        }
    }

    fun bind(currentItemIndex: Int) {
        val speechManager: SpeechManager = SpeechManager.getInstance()

        // Listeners are reassigned on each bind, replacing the previous ones rather than adding to
        // them.
        binding.ivVoicePlayBg.setOnClickListener {
            handlePlayClick(
                holder = this,
                it
            )
        }
        binding.lottieVoicePlaying.setOnClickListener {
            handleStopClick(holder = this, it)
        }

        scheduleAutoSpeak(currentItemIndex)
    }

    /**
     * 设置预警横幅
     */
    fun setBannerWarnings(warningList: List<EarlyWarningBean?>?) {
        // A new horizontal LinearLayoutManager is set on every call, while the adapter stays the
        // same instance.
        binding.bannerWarning.apply {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = bannerWarningAdapter
        }
        // Data is passed after the adapter is attached, and a null list is forwarded unchanged to
        // setData.
        bannerWarningAdapter.setData(warningList)
    }
}
