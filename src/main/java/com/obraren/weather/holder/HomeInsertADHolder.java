/*
 * Home-list ad row: create inflates the row's layout without attaching it to the parent.
 * initAdContainer, run from the base constructor, finds the ad container and starts the row at
 * full width and zero height, so it takes no space until an ad loads.
 */
package com.obraren.weather.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

/**
 * 首页Item插穿广告
 */
public class HomeInsertADHolder extends BaseInsertADHolder {

    public HomeInsertADHolder(View itemView) {
        super(itemView);
    }

    public static HomeInsertADHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_holder_insert_ad, parent, false);
        return new HomeInsertADHolder(v);
    }

    @Override
    public void initAdContainer() {
        adContainer = itemView.findViewById(R.id.ad_container);

        // The params are built on first use, and this same object becomes the item's layout params
        // that hideAd and showAd later edit.
        if (placeholderParams == null) {
            placeholderParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
        }
        itemView.setLayoutParams(placeholderParams);
    }
}
