// Stand-in for Baidu TTS's error-type enum `n` (Baidu TTS SDK, not served).
package com.baidu.tts.f;

public enum n {TEXT_IS_TOO_LONG, ONLINE_ENGINE_AUTH_FAILURE, OFFLINE_ENGINE_AUTH_FAILURE, MIX_ENGINE_AUTH_FAILURE}
