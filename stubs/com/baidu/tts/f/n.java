// Stand-in for Baidu TTS's error-type enum `n` (Baidu TTS SDK, not served): each type's error code (b()).
package com.baidu.tts.f;

public enum n {
    TEXT_IS_TOO_LONG, ONLINE_ENGINE_AUTH_FAILURE, OFFLINE_ENGINE_AUTH_FAILURE, MIX_ENGINE_AUTH_FAILURE, TEXT_IS_EMPTY,
    MODEL_SERVER_ERROR, MODEL_REQUEST_ERROR;

    /** A negative code of its own for each error type. */
    public int b() {
        return -(ordinal() + 1);
    }
}
