package com.obraren.sceneadsdk.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.io.File;

import unnamed.StringDecoder;

public class WriteLogger {

    private static final long DEFAULT_LOG_FILE_SIZE = 256L * 1024 * 1024;
    private static final String DEFAULT_LOG_FILE_NAME = StringDecoder.decode("");

    private final String mFileName;

    /**
     * @param fileName fileName可以为空，为空时使用默认名称
     */
    public WriteLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.mFileName = StringDecoder.decode("");
        } else {
            this.mFileName = fileName;
        }
    }

    public void writeContent(String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                if (application == null) {
                    return null;
                }
                File logFile = new File(application.getExternalFilesDir(StringDecoder.decode("")), mFileName);
                long fileSize = FileUtil.getFileSize(logFile);
                if (logFile.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(logFile.getPath());
                }

                FileIOUtils.writeFileFromString(logFile, content + "\n", true);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
