/*
 * Holds the timestamps of one okhttp call's phases, one field per phase. Each save method stamps
 * its own field with the current time from the clock below. Only saveRequestRd takes a value from
 * the caller. A field that is never stamped stays 0, so a 0 marks a phase that did not happen or
 * was not reported.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.os.SystemClock;

/** 一次 okhttp 调用各阶段的时刻（毫秒，开机起算） */
public class NetWatchBean {

    private long requestRd;
    private long callStart, callEnd, callFail;
    private long dnsStart, dnsEnd, connectStart, connectEnd, secureConnectStart, secureConnectEnd;
    private long requestHeadersStart, requestHeadersEnd, requestBodyStart, requestBodyEnd;
    private long responseHeadersStart, responseHeadersEnd, responseBodyStart, responseBodyEnd;

    /**
     * elapsedRealtime counts from boot and keeps running in deep sleep, and changes to the wall
     * clock do not shift it, so the difference between two stamps is a real duration.
     */
    private static long now() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Unlike the other savers, this one stores the passed value as given and reads no clock.
     */
    public void saveRequestRd(long timer) { requestRd = timer; }
    public void saveCallStart() { callStart = now(); }
    public void saveCallEnd() { callEnd = now(); }
    public void saveCallFail() { callFail = now(); }
    public void saveDnsStart() { dnsStart = now(); }
    public void saveDnsEnd() { dnsEnd = now(); }
    public void saveConnectStart() { connectStart = now(); }
    public void saveConnectEnd() { connectEnd = now(); }
    public void saveSecureConnectStart() { secureConnectStart = now(); }
    public void saveSecureConnectEnd() { secureConnectEnd = now(); }
    public void saveRequestHeadersStart() { requestHeadersStart = now(); }
    public void saveRequestHeadersEnd() { requestHeadersEnd = now(); }
    public void saveRequestBodyStart() { requestBodyStart = now(); }
    public void saveRequestBodyEnd() { requestBodyEnd = now(); }
    public void saveResponseHeadersStart() { responseHeadersStart = now(); }
    public void saveResponseHeadersEnd() { responseHeadersEnd = now(); }
    public void saveResponseBodyStart() { responseBodyStart = now(); }
    public void saveResponseBodyEnd() { responseBodyEnd = now(); }
}
