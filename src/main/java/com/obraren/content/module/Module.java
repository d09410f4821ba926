package com.obraren.content.module;

import com.obraren.sceneadsdk.base.services.ModuleService;

/** Looks up a content module among the registered module services. */
public final class Module {
    public static <T extends IContentModule> T get(Class<T> module) {
        return ModuleService.getService(module);
    }
}
