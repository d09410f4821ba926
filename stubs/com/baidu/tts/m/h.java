// Stand-in for Baidu TTS's synthesis event `h` (Baidu TTS SDK, not served): what an engine is handed to load from.
package com.baidu.tts.m;

public class h {
}
