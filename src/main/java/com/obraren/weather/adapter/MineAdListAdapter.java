/*
 * Shows a vertical list of ad slots from a list of MineListAdInfoBean. setData stores the list and
 * its size, the RecyclerView asks for rows, and each bound row either starts an ad load into its
 * own root view or stays as inflated. Only entries whose adSourceType is 1 trigger a load, and
 * every bind of such an entry builds a fresh AdWorker, so a recycled row loads again. The ad is
 * shown through the activity at the top of the activity stack, and a row gets nothing when there
 * is none.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.MineListAdInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.StringDecoder;
import unnamed.FeedAdRender;

/**
 * 我的 - 广告流信息列表适配器
 */
public class MineAdListAdapter extends RecyclerView.Adapter<MineAdListAdapter.ItemHolder> {

    /**
     * Holds the caller's list itself, not a copy; it is replaced only by setData, which never
     * stores null.
     */
    private List<MineListAdInfoBean> items = new ArrayList<>();

    private String adSource;

    /**
     * Size cached at the last setData and reported by getItemCount, so the list should not change
     * size without calling setData again.
     */
    private int itemCount;

    /**
     * The ad source string is handed on to every holder this adapter creates.
     */
    public MineAdListAdapter(String adSource) {
        this.adSource = adSource;
    }
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The item layout root must be a ViewGroup, since loadAd casts itemView to one to host the
        // ad.
        return new ItemHolder(inflater.inflate(R.layout.layout_mine_ad_item, parent, false),adSource);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        MineListAdInfoBean itemData = items.get(position);
        holder.bindAd(itemData);
        // Each row decides its divider from the cached count, after the ad load has been started.
        holder.updateBottomLine(itemCount, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public List<MineListAdInfoBean> getItems() {
        return items;
    }

    /**
     * 更新数据
     */
    public void setData(List<MineListAdInfoBean> data) {
        // A null list is ignored, which keeps the current rows and skips the refresh.
        if (data == null) {
            return;
        }
        items = data;
        itemCount = items.size();
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private View bottomLine;

        private String adSource;

        public ItemHolder(@NonNull View itemView,String adSource) {
            super(itemView);
            this.adSource = adSource;
            findViews();
            initData();
        }

        private void findViews() {
            titleView = itemView.findViewById(R.id.item_tv_title);
            iconView = itemView.findViewById(R.id.item_iv_icon);
            bottomLine = itemView.findViewById(R.id.view_bottom_line);
        }

        private void initData() {

        }

        /**
         * 更新分割线
         */
        public void updateBottomLine(int itemCount, int position) {
            // Hides the divider on the last row only: with itemCount 3, rows 0 and 1 show it and
            // row 2 hides it. With itemCount 0 the bound is -1, so any position hides it.
            if (position >= itemCount - 1) {
                bottomLine.setVisibility(View.GONE);
            } else {
                bottomLine.setVisibility(View.VISIBLE);
            }
        }

        public void bindAd(MineListAdInfoBean info) {
            if (info == null) {
                return;
            }

            // Any other source type leaves the row as it was inflated.
            if (info.adSourceType == 1) {
                loadAd(info);
            }
        }

        private void loadAd(MineListAdInfoBean adInfoBean) {
            // The show statistic for this path is uploaded before the top activity check, so it is
            // sent even when no ad is loaded.
            SceneAdPath sceneAdPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
            StatisticsManager.getIns(itemView.getContext()).uploadActivityShow(sceneAdPath
                    .getActivityEntrance(), sceneAdPath.getActivitySource());
            SceneAdRequest req = new SceneAdRequest(adInfoBean.sceneAdId, sceneAdPath);
            AdWorkerParams params = new AdWorkerParams();
            // The row's own root becomes the container the ad is placed into.
            params.setBannerContainer((ViewGroup) itemView);
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            // AdWorker needs an activity, so with none on the stack the load is skipped.
            if (topActivity == null) {
                return;
            }
            // Every ad style is drawn with FeedAdRender, whatever style type the SDK reports.
            params.setCusStyleRenderFactory(new INativeAdRenderFactory() {
                @Override
                public INativeAdRender getNativeAdRender(int adStyleType, Context context, ViewGroup container, NativeAd<?> nativeAd) {
                    return new FeedAdRender(context, container);
                }
            });
            AdWorker mAdWorker = new AdWorker(topActivity, req, params);
            // Only onAdLoaded adds behavior; the other callbacks just call the base listener.
            mAdWorker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ((ViewGroup) ItemHolder.this.itemView).removeAllViews();
                    mAdWorker.show(topActivity);
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
            // Loading is asynchronous, and the ad is shown only from onAdLoaded above.
            mAdWorker.load();
        }

        private void onItemBound(MineListAdInfoBean adInfoBean) {

        }
    }

}
