package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
