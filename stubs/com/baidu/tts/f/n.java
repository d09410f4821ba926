// Stand-in for Baidu TTS's error-type enum `n` (Baidu TTS SDK, not served).
package com.baidu.tts.f;

public enum n {TEXT_IS_TOO_LONG}
