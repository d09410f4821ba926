/*
 * Hands a native result back to the DSBridge web caller, and does nothing if the page supplied no
 * handler.
 */
package com.obraren.sceneadsdk.base.web;

import wendu.dsbridge.CompletionHandler;

/** 网页调原生方法时的应答：把结果交给网页给的 CompletionHandler */
public class CompletionHandlerWrapper {

    private final CompletionHandler<String> handler;

    public CompletionHandlerWrapper(CompletionHandler<String> handler) {
        this.handler = handler;
    }

    public void complete(String result) {
        if (handler != null) {
            // The result travels as a String, so callers must serialize structured data first.
            handler.complete(result);
        }
    }
}
