package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 标在启动类上，注解处理器把它们串成一个启动类 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface SceneSdkDoLaunch {
}
