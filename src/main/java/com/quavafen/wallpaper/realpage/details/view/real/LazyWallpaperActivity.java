/*
 * Detail screen for one wallpaper record. start() serializes the record to JSON in the intent
 * together with its list position, and onCreate parses it back and binds it to a
 * StaticWallpaperView. onCreate also wires the favorite and set-wallpaper buttons. As
 * WallpaperTarget it receives setEnabled: that call dismisses the loading dialog and, on true,
 * returns RESULT_OK and closes.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.control.WallpaperAdController;
import com.quavafen.wallpaper.view.StaticWallpaperView;

import java.io.File;

import unnamed.LoadingDialog;
import unnamed.WallpaperTarget;

/**
 * 壁纸详情页：显示一张壁纸，收藏，设为桌面/锁屏/全部
 */
public class LazyWallpaperActivity extends AppCompatActivity implements WallpaperTarget {
    public static final String EXTRA_RECORD = "record";
    public static final String EXTRA_POSITION = "position";

    private StaticWallpaperView wallpaperView;
    private WallpaperAdController adController;

    public static void start(Context context, WallPaperSourceBean.RecordsBean record, int position) {
        Intent intent = new Intent(context, LazyWallpaperActivity.class);
        // The record travels as a JSON string and is parsed back in onCreate into the same class,
        // so only fields that serialize survive.
        intent.putExtra(EXTRA_RECORD, JSON.toJSONString(record));
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperView = new StaticWallpaperView(this);
        setContentView(wallpaperView);
        WallPaperSourceBean.RecordsBean record = JSON.parseObject(getIntent().getStringExtra(EXTRA_RECORD), WallPaperSourceBean.RecordsBean.class);
        wallpaperView.bind(record, getIntent().getIntExtra(EXTRA_POSITION, 0));
        // The favorite handler runs through this controller, which receives this activity and
        // null.
        adController = new WallpaperAdController(this, null);
        // 收藏经过详情页的广告弹窗：未收藏先提示，已收藏先问是否取消
        findViewById(R.id.iv_favorite).setOnClickListener(v -> adController.checkFavoriteAndLoad(wallpaperView));
        // 本地文件无需下载（2），网络地址先下载（1）
        findViewById(R.id.tv_set_wallpaper).setOnClickListener(v -> wallpaperView.setWallpaper(null, false,
                new File(record.getSourceUrl()).exists() ? 2 : 1));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The work is posted to the UI thread so callers may report from any thread. false only
        // dismisses the dialog and keeps the page open.
        runOnUiThread(() -> {
            LoadingDialog.dismiss();
            if (enabled) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
