package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng analytics' MobclickAgent (the Umeng SDK is not served):
 * keeps the pages started and not yet ended, in order.
 */
public class MobclickAgent {
    private static final List<String> openPages = new ArrayList<>();

    public static synchronized void onPageStart(String pageName) {
        openPages.add(pageName);
    }

    public static synchronized void onPageEnd(String pageName) {
        openPages.remove(pageName);
    }
}
