/*
 * Holds a video item in a list. create inflates the layout, and the constructor caches the
 * container, the time label and the player. bindVideo sets the upload-time label. With no URL, it
 * collapses the row to zero height. Otherwise it restores wrap-content height and sets up the
 * player, at most once per minute per holder, recording the time in lastPlayTime.
 */
package com.obraren.weather.holder;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class WeatherVideoHolder extends RecyclerView.ViewHolder {
    public RecyclerView.LayoutParams layoutParams;
    private FrameLayout videoContainer;
    private TextView timeText;
    /**
     * 上次播放时间
     */
    private long lastPlayTime;
    private JzvdStd videoPlayer;

    public WeatherVideoHolder(@NonNull View view) {
        super(view);
        initViews();
    }

    public static WeatherVideoHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_holder_weather_video, parent, false);
        return new WeatherVideoHolder(itemView);
    }

    private void collapseItem() {
        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Height 0 hides the row while it stays in the adapter; restoreItemHeight undoes this.
        itemParams.height = 0;
        itemView.setLayoutParams(itemParams);
    }

    private void restoreItemHeight() {
        // Height is restored only while the container has no children; if it has any child,
        // whatever height was set earlier stays.
        if (videoContainer.getChildCount() == 0) {
            RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            itemParams.height = -2;
            itemView.setLayoutParams(itemParams);
        }
    }

    private void initViews() {
        videoContainer = itemView.findViewById(R.id.fl_video);
        timeText = itemView.findViewById(R.id.tv_video_time);
        videoPlayer = itemView.findViewById(R.id.nice_video_player);

    }

    public void bindVideo(String url, String uploadTime) {
        if (!StringUtils.isEmpty(uploadTime)) {
            // When uploadTime is empty the label keeps its previous text, which shows when a
            // holder is reused.
            timeText.setText(String.format(StringDecoder.decode(""), uploadTime));
        }

        if (TextUtils.isEmpty(url)) {
            collapseItem();
            return;
        }
        restoreItemHeight();

        //1分钟内不重复加载视频
        if (SystemClock.elapsedRealtime() - lastPlayTime < 60 * 1000) {
            return;
        }

        videoPlayer.setUp(url, "", 0);
        lastPlayTime = SystemClock.elapsedRealtime();
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the holder has no bound
        // position at this moment.
        videoPlayer.positionInList = getAdapterPosition();
        Glide.with(itemView.getContext())
                .load(R.drawable.videopreview)
                .into(videoPlayer.thumbImageView);
    }
}
