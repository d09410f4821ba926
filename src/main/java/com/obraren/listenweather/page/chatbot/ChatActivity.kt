/*
 * Runs a chat screen with a looping animated robot character and a message list. initView starts
 * the animation, sets up the list and wires the buttons. loadData looks up the city, picks a city
 * code and fetches robot content for it. A successful fetch stores the content and shows the
 * bottom button. Each press of that button then appends a message built from the stored content,
 * and leaving the foreground stops speech playback.
 */
package com.obraren.listenweather.page.chatbot

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.databinding.ActivityChatBinding
import com.obraren.listenweather.page.chatbot.adapter.ImRoomAdapter
import com.obraren.listenweather.page.chatbot.bean.ImMessageBean
import com.obraren.listenweather.page.chatbot.bean.WeatherRobotContentBean
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.network.response.IResponse
import java.util.Random
import unnamed.AdParamsHelper
import unnamed.AppContextHolder
import unnamed.LocationHelper
import unnamed.RobotChatManager
import unnamed.SpeechManager
import unnamed.StatusBarUtils
import unnamed.StringDecoder

class ChatActivity : AbstractActivity<ActivityChatBinding>() {

    /**
     * Created in initView; the button handler checks it for null before adding messages.
     */
    private var adapter: ImRoomAdapter? = null
    /**
     * Stays null until the fetch succeeds, so the button handler can tell "not loaded" (null)
     * apart from "loaded but empty" and shows a separate toast for each.
     */
    private var contentList: ArrayList<WeatherRobotContentBean>? = null

    /**
     * Loops the entrance animation: it plays one clip, and each time a clip ends it picks one of
     * four clips at random and plays that. The listener ignores start, cancel and repeat events.
     */
    private fun initAnimation() {
        binding.chatBotEntrance.setAnimation(StringDecoder.decode(""))
        binding.chatBotEntrance.playAnimation()

        val random = Random()
        binding.chatBotEntrance.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // nextInt(4) yields 0 to 3 and every value has a branch, so each end sets a clip;
                // for example, 2 selects the third branch.
                when (random.nextInt(4)) {
                    0 -> {
                        binding.chatBotEntrance.setAnimation(StringDecoder.decode(""))
                    }
                    1 -> {
                        binding.chatBotEntrance.setAnimation(StringDecoder.decode(""))
                    }
                    2 -> {
                        binding.chatBotEntrance.setAnimation(StringDecoder.decode(""))
                    }
                    3 -> {
                        binding.chatBotEntrance.setAnimation(StringDecoder.decode(""))
                    }
                }
                // This replay is what keeps the loop going; without it the animation would stop
                // after its second clip.
                binding.chatBotEntrance.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })


    }

    /**
     * Sets the status bar style before inflating the layout.
     */
    override fun createBinding(inflater: LayoutInflater): ActivityChatBinding {
        StatusBarUtils.setLightStatusBar(this, false)
        return ActivityChatBinding.inflate(inflater)
    }

    override fun initView() {
        initAnimation()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ImRoomAdapter(this)
        binding.recyclerView.adapter = adapter
        binding.backButton.setOnClickListener { finish() }
        // A press has three outcomes: add a message (content loaded and non-empty), or one of two
        // toasts (content empty, or not loaded yet).
        binding.bottomButton.setOnClickListener {
            if (contentList != null) {
                if (contentList!!.size > 0) {
                    if (adapter != null) {
                        // Each press adds a new type 1 message that refers to the same content
                        // list, so repeated presses repeat the content.
                        adapter!!.addMessage(ImMessageBean().apply {
                            type = 1
                            robotContentLists = contentList
                        })
                    }
                } else {
                    ToastUtils.showSingleToast(AppContextHolder.getInstance().context,
                        StringDecoder.decode(""))
                }
            } else {
                ToastUtils.showSingleToast(AppContextHolder.getInstance().context,
                    StringDecoder.decode(""))
            }
        }


    }

    override fun loadData() {
        // A non-empty value stored under the ad-params key overrides the city code from location;
        // only when it is empty is info.cityCode used.
        LocationHelper.requestCityInfo(this) { info ->
            val cityCode = if (AdParamsHelper.getStringValue(StringDecoder.decode("")).isEmpty()) {
                info.cityCode
            } else {
                AdParamsHelper.getStringValue(StringDecoder.decode(""))
            }
            RobotChatManager.getInstance()
                .fetchRobotContent(cityCode, object : IResponse<ArrayList<WeatherRobotContentBean>> {
                    // Only this path makes the bottom button visible, and it keeps the list for
                    // later button presses.
                    override fun onSuccess(datas: ArrayList<WeatherRobotContentBean>) {
                        contentList = datas
                        binding.bottomButton.visibility = View.VISIBLE
                    }

                    // On failure contentList is left unchanged, so a later press still hits the
                    // null branch.
                    override fun onFailure(code: String?, msg: String?) {
                        ToastUtils.showSingleToast(AppContextHolder.getInstance().context,
                            StringDecoder.decode(""))
                    }

                })
        }
    }


    /**
     * Stops any speech still playing when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        SpeechManager.getInstance().stop()
    }
}
