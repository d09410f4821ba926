package com.obraren.sceneadsdk.base.utils;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

import unnamed.StringDecoder;

public class MMKVUtils {

    private static String CURRENT_PROCESS_SUFFIX;

    private static void checkCurrentProcessSuffix() {
        if (CURRENT_PROCESS_SUFFIX != null) {
            return;
        }

        String currentProcessName = ProcessUtils.getCurrentProcessName();
        if (!currentProcessName.contains(StringDecoder.decode(""))) {
            CURRENT_PROCESS_SUFFIX = "";
            return;
        }

        CURRENT_PROCESS_SUFFIX = currentProcessName.replaceAll(StringDecoder.decode(""), StringDecoder.decode(""))
                + StringDecoder.decode("");
    }

    /**
     * 按当前进程名给 MMKV 的 ID 加上前缀
     */
    public static MMKV mmkvWithID(String id) {
        checkCurrentProcessSuffix();
        return MMKV.mmkvWithID(CURRENT_PROCESS_SUFFIX + id);
    }
}
