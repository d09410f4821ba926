/*
 * An immutable holder of an integer failure code, set once in the constructor.
 */
package com.obraren.sceneadsdk.base.services.function.insideguide;

/** 引导下载/安装失败的原因：1 下载出错，2 安装包不在 */
public class InsideGuideError {

    private final int code;

    public InsideGuideError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
