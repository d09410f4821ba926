/*
 * A LifecycleObserver that receives, through bind, the Lifecycle it is attached to.
 */
package com.obraren.sceneadsdk.adcore.ad.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** 会自己解绑的生命周期监听：绑定前先拿到所绑的 Lifecycle */
public interface AutoUnregisterLifeObserver extends LifecycleObserver {

    void bind(Lifecycle lifecycle);
}
