/*
 * A minimal view of a guided app that exposes only its package name.
 */
package com.obraren.sceneadsdk.base.services.function.insideguide;

/** 一个被引导安装的应用 */
public interface InsideGuideDetail {

    String getPackageName();
}
