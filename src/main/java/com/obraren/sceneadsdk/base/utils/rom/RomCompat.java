/*
 * A per-ROM strategy: matchRom says whether the implementation fits the current device, and
 * startActivity opens the intent in that ROM's way.
 */
package com.obraren.sceneadsdk.base.utils.rom;

import android.content.Context;
import android.content.Intent;

/** 某个 ROM 上打开页面的特别做法 */
public interface RomCompat {

    boolean matchRom();

    void startActivity(Context context, Intent intent);
}
