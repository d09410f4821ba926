package com.obraren.content.scene.integral.jxw;

/** Which game-wall sections to show; its name is handed to the SDK. */
public enum JuXiangWanLabel {
    all,
    isfast_ispuzzle_isfish_ismobile
}
