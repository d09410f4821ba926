package com.obraren.content.module.api;

/** Opens the content scenes (the game wall, the Xiaoman scene) by their scene id. */
public interface SceneApi {
    SceneJuXiangWanApi launchJuXiangWan(String sceneId);

    SceneXiaomanApi launchXiaoman(String sceneId);
}
