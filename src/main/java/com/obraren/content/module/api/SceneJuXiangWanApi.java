package com.obraren.content.module.api;

/** The game-wall (JuXiangWan) scene opened for one scene id; its callers use no members of it. */
public interface SceneJuXiangWanApi {
}
