package com.obraren.sceneadsdk.base.services;

/** 推啊广告模块的服务：它的广告源（模块登记到 ModuleService 时才有） */
public interface ITuiaAdService {
    Object generateTuiaFoxAdSource();
}
