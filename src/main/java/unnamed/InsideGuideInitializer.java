/*
 * Prepares the install guide by creating the download directory, with any missing parents, when
 * initialize runs.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import com.obraren.sceneadsdk.base.common.IConstants;

/** 引导安装的准备：下载目录 */
public class InsideGuideInitializer {

    public void initialize(Context context) {
        new File(IConstants.Path.DOWNLOAD_APP_PATH).mkdirs();
    }
}
