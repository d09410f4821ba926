package com.obraren.sceneadsdk.base.common;

import android.os.Environment;

import java.io.File;

/** The ad layer's constants. */
public interface IConstants {
    /** Folders of the ad layer's files on shared storage. */
    interface Path {
        String APP_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "sceneadsdk";
        /** Where the APKs of download ads are saved. */
        String DOWNLOAD_APP_PATH = APP_PATH + File.separator + "download";
    }
}
