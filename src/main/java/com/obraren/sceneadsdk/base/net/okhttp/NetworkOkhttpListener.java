/*
 * Feeds okhttp's per-call event callbacks into NetWatchUtil timing records. The factory from get()
 * builds one listener for each call. It first registers a watch under a fresh id, and each
 * callback then passes that id to the matching NetWatchUtil save method. Because the factory runs
 * before okhttp delivers any event for the call, the record exists before the first save arrives.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/** okhttp 的事件监听：把每次调用各阶段的时刻记进 NetWatchUtil */
public class NetworkOkhttpListener extends EventListener {

    /**
     * The key of this call's record in NetWatchUtil. It is fixed at creation, so every event of
     * one call lands in the same record.
     */
    private final String callId;

    private NetworkOkhttpListener(String callId) {
        this.callId = callId;
    }

    public static EventListener.Factory get() {
        return call -> {
            String id = call.request().url() + "#" + System.nanoTime();
            NetWatchUtil.createWatch(id);
            return new NetworkOkhttpListener(id);
        };
    }

    @Override public void callStart(Call call) { NetWatchUtil.saveCallStart(callId); }
    @Override public void dnsStart(Call call, String domainName) { NetWatchUtil.saveDnsStart(callId); }
    @Override public void dnsEnd(Call call, String domainName, List<InetAddress> list) { NetWatchUtil.saveDnsEnd(callId); }
    @Override public void connectStart(Call call, InetSocketAddress address, Proxy proxy) { NetWatchUtil.saveConnectStart(callId); }
    @Override public void secureConnectStart(Call call) { NetWatchUtil.saveSecureConnectStart(callId); }
    @Override public void secureConnectEnd(Call call, Handshake handshake) { NetWatchUtil.saveSecureConnectEnd(callId); }
    @Override public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) { NetWatchUtil.saveConnectEnd(callId); }
    @Override public void requestHeadersStart(Call call) { NetWatchUtil.saveRequestHeadersStart(callId); }
    @Override public void requestHeadersEnd(Call call, Request request) { NetWatchUtil.saveRequestHeadersEnd(callId); }
    @Override public void requestBodyStart(Call call) { NetWatchUtil.saveRequestBodyStart(callId); }
    @Override public void requestBodyEnd(Call call, long byteCount) { NetWatchUtil.saveRequestBodyEnd(callId); }
    @Override public void responseHeadersStart(Call call) { NetWatchUtil.saveResponseHeadersStart(callId); }
    @Override public void responseHeadersEnd(Call call, Response response) { NetWatchUtil.saveResponseHeadersEnd(callId); }
    @Override public void responseBodyStart(Call call) { NetWatchUtil.saveResponseBodyStart(callId); }
    @Override public void responseBodyEnd(Call call, long byteCount) { NetWatchUtil.saveResponseBodyEnd(callId); }
    @Override public void callEnd(Call call) { NetWatchUtil.saveCallEnd(callId); }
    /**
     * okhttp ends a call with either callEnd or callFailed, so a record gets either an end stamp
     * or a fail stamp, not both.
     */
    @Override public void callFailed(Call call, IOException ioe) { NetWatchUtil.saveCallFail(callId); }
}
