/*
 * Builds a new muted option on each call; every other setting keeps the builder's default.
 */
package unnamed;

import com.bytedance.msdk.api.TTVideoOption;

/** GroMore 广告的默认视频设置：静音播放 */
public class VideoOptionProvider {

    public static TTVideoOption defaultVideoOption() {
        return new TTVideoOption.Builder().setMuted(true).build();
    }
}
