// Stand-in for Baidu TTS's text request `i` (Baidu TTS SDK, not served): what Handler2.setConfig is given; nothing reads it yet.
package com.baidu.tts.m;

public class i {
}
