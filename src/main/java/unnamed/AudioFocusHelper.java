/*
 * Requests AUDIOFOCUS_GAIN for the music stream through the app's AudioManager, with a listener
 * that ignores every focus change.
 */
package unnamed;

import android.media.AudioManager;

import com.blankj.utilcode.util.Utils;

/**
 * 全局获取音频焦点辅助类
 */
public class AudioFocusHelper {

    public static void requestFocus(){
        AudioManager am = (AudioManager) Utils.getApp().getSystemService(StringDecoder.decode(""));
        am.requestAudioFocus(focusChange -> {
            // do nothing
        }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }
}
