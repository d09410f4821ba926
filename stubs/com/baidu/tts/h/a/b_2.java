// Stand-in for Baidu TTS's error handler `b` (Baidu TTS SDK, not served): the error type a result carries.
package com.baidu.tts.h.a;

import com.baidu.tts.f.n;

public class b_2 {
    public final n errorType;

    public b_2(n errorType) {
        this.errorType = errorType;
    }
}
