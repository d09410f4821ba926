/*
 * Ad-insert row holder for a home list. create inflates the row layout and wraps it in a new
 * holder. initAdContainer overrides the base holder's hook: it finds the ad container and gives
 * the row placeholder layout params.
 */
package com.obraren.listenweather.page.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.obraren.weather.holder.BaseInsertADHolder;

public class GreatHomeInsertADHolder extends com.obraren.weather.holder.BaseInsertADHolder {

    public static GreatHomeInsertADHolder create(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = layoutInflater.inflate(R.layout.spring_great_home_holder_insert_ad, parent, false);
        return new GreatHomeInsertADHolder(view);
    }

    public GreatHomeInsertADHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initAdContainer() {
        adContainer = itemView.findViewById(com.x.s.ig.R.id.ad_container);

        //默认占位组件
        if(placeholderParams == null) {
            // Full width and zero height, so the row takes no vertical space with these params;
            // the object is built once and reused on later calls.
            placeholderParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
        }
        itemView.setLayoutParams(placeholderParams);
    }
}
