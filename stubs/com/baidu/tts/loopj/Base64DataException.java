package com.baidu.tts.loopj;

import java.io.IOException;

/**
 * Stand-in for the Baidu TTS SDK's com.baidu.tts.loopj.Base64DataException (not served): the error a
 * Base64 stream raises on bad Base64 input.
 */
public class Base64DataException extends IOException {
    public Base64DataException(String detailMessage) {
        super(detailMessage);
    }
}
