// Stand-in for Baidu TTS's engine-mode enum `m` (Baidu TTS SDK, not served): online, offline or mixed synthesis.
package com.baidu.tts.f;

public enum m {ONLINE, OFFLINE, MIX}
