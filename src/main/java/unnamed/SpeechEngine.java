/*
 * A contract for an engine driven through a start, pause, resume and release lifecycle, configured
 * by parameters, resources, voice, pitch and speed, with results reported as SpeechResult or int
 * status codes.
 */
package unnamed;

/**
 * 定义TTS引擎
 */
public interface SpeechEngine {

    void start();

    void pause();

    void resume();

    void release();

    void setParams(SpeechParams param);

    SpeechResult loadResource(com.baidu.tts.m.h resourceLoader);

    SpeechResult getCurrentResource();

    int getStatusCode(int errorCode);

    <T> void applyParams(T param);

    SpeechResult getVoiceResource();

    int setVoice(int personId);

    int setPitchAndSpeed(float pitch, float speed);

}
