/*
 * Shows the list from CmGameSdk.getPlayedGames as plain text rows and, on a tap, calls
 * BqGameManager.launch with that row's game id. The names list and the click handler both index
 * the same games copy, built in one pass, so a row's position maps straight to its game.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BqGameManager;
import unnamed.CmGameSdk;

/** 宝趣游戏中心页（BqGameManager.launch 没有指定游戏时打开）：列出游戏中心的游戏，点一个就开始 */
public class BqGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copying into a fresh list turns a null SDK result into an empty screen.
        final List<GameInfo> games = new ArrayList<>();
        List<GameInfo> list = CmGameSdk.getPlayedGames();
        if (list != null) {
            games.addAll(list);
        }
        List<String> names = new ArrayList<>();
        for (GameInfo game : games) {
            names.add(game.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // 有游戏 id 时 launch 直接开始游戏，用不到广告路径
        listView.setOnItemClickListener((parent, view, position, id) ->
                BqGameManager.launch(this, games.get(position).getGameId(), null));
        setContentView(listView);
    }
}
