/*
 * Type-level annotation with two required elements and CLASS retention, so it is kept in class
 * files but cannot be read by reflection at run time.
 */
package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 标在广告加载器类上：它属于哪个广告源（adSource）、哪种广告类型（adType），注解处理器据此生成加载器工厂 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AutoAdLoader {
    String adSource();

    int adType();
}
