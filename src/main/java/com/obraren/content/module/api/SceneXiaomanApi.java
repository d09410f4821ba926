package com.obraren.content.module.api;

/** The Xiaoman scene opened for one scene id; its callers use no members of it. */
public interface SceneXiaomanApi {
}
