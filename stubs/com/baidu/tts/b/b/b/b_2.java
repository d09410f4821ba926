// Stand-in for Baidu TTS's offline synthesizer `b` (Baidu TTS SDK, not served): without the native engine it only
// keeps the voice and the pitch/speed it is set to; the lifecycle calls are the base's no-ops.
package com.baidu.tts.b.b.b;

import unnamed.NoOpSpeechListener;

public class b_2 extends NoOpSpeechListener {
    private int voice;
    private float pitch;
    private float speed;

    @Override
    public int getStatusCode(int errorCode) {
        return errorCode;
    }

    @Override
    public int setVoice(int personId) {
        this.voice = personId;
        return 0;
    }

    @Override
    public int setPitchAndSpeed(float pitch, float speed) {
        this.pitch = pitch;
        this.speed = speed;
        return 0;
    }
}
