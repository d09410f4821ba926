// Stand-in for Baidu TTS's key enum `g` (Baidu TTS SDK, not served): each constant's JSON/parameter key (a(), b()).
package com.baidu.tts.f;

import java.util.Locale;

public enum g {
    ID, VERSION, LANGUAGE, GENDER, SPEAKER, DOMAIN, QUALITY, LENGTH, MD5, ABS_PATH, NAME, URL, ERROR_NUMBER,
    ERROR_MESSAGE, CTP;

    public String a() {
        return b();
    }

    public String b() {
        return name().toLowerCase(Locale.ROOT);
    }
}
