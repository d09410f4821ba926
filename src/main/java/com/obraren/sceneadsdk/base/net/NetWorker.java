/*
 * Lazily created, process-wide Volley queue. The synchronized getter lets only the first caller
 * create it from the application context, and every later caller gets that same queue.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** 广告层共用的 Volley 请求队列 */
public class NetWorker {

    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
