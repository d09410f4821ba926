/*
 * Each call builds a new options object that nothing else shares, and every option not set here
 * keeps the library default.
 */
package com.obraren.sceneadsdk.base.net.imageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** 广告层加载图片的默认选项（Universal-Image-Loader）：内存与磁盘都缓存 */
public class ImageOptionUtils {

    public static DisplayImageOptions getDefaultOption() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
