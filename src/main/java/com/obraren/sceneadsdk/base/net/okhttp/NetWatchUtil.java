/*
 * Keeps one NetWatchBean per call id in a static map, so the timing points of an HTTP call can be
 * recorded from separate callbacks and read back later. createWatch must run first for an id: it
 * creates the bean, seeds it with a number parsed from one token of the id, and stores it. Each
 * save method then looks the id up and forwards to the matching bean method. An id that was never
 * registered is silently ignored. getWatchBean returns the collected bean for an id.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import unnamed.StringDecoder;

public class NetWatchUtil {

    /**
     * Shared by all calls and keyed by the full call id string; calling createWatch again with the
     * same id replaces the earlier bean.
     */
    private static Map<String, NetWatchBean> sMap = new HashMap<>();

    public static void createWatch(String callId) {
        NetWatchBean bean = new NetWatchBean();
        // Splits the id on the decoded delimiter characters, which are not returned as tokens, and
        // looks for the first token that starts with the decoded prefix.
        StringTokenizer st = new StringTokenizer(callId, StringDecoder.decode("Dh4="), false);
        // Stays 0 when no token carries the prefix, or when the rest of that token is not a valid
        // long, because parseLong throws before the assignment.
        long timer = 0;
        while (st.hasMoreTokens()) {
            String sEntry = st.nextToken();
            if (sEntry == null) {
                continue;
            }
            if (sEntry.startsWith(StringDecoder.decode("Q1wF"))) {
                try {
                    // replace strips every occurrence of the prefix from the token, not only the
                    // leading one, before the rest is parsed.
                    timer = Long.parseLong(sEntry.replace(StringDecoder.decode("Q1wF"), ""));
                } catch (Exception e){}
                // The search ends at the first prefixed token even when its number failed to
                // parse, so later tokens are never tried.
                break;
            }
        }
        bean.saveRequestRd(timer);
        // The bean is seeded before it is published in the map, so later lookups see the parsed
        // value.
        sMap.put(callId, bean);
    }

    public static void saveCallStart(String callId) {
        // Like every save method below, a lookup miss is a no-op, so timing events for ids never
        // passed to createWatch are dropped rather than failing.
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveCallStart();
        }
    }

    public static void saveDnsStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveDnsStart();
        }
    }

    public static void saveDnsEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveDnsEnd();
        }

    }

    public static void saveConnectStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveConnectStart();
        }

    }

    public static void saveSecureConnectStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveSecureConnectStart();
        }

    }

    public static void saveSecureConnectEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveSecureConnectEnd();
        }

    }

    public static void saveConnectEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveConnectEnd();
        }

    }

    public static void saveRequestHeadersStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveRequestHeadersStart();
        }

    }

    public static void saveRequestHeadersEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveRequestHeadersEnd();
        }

    }

    public static void saveRequestBodyStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveRequestBodyStart();
        }

    }

    public static void saveRequestBodyEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveRequestBodyEnd();
        }
    }

    public static void saveResponseHeadersStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveResponseHeadersStart();
        }

    }

    public static void saveResponseHeadersEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveResponseHeadersEnd();
        }

    }

    public static void saveResponseBodyStart(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveResponseBodyStart();
        }
    }

    public static void saveResponseBodyEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveResponseBodyEnd();
        }

    }

    public static void saveCallEnd(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveCallEnd();
        }

    }

    public static void saveCallFail(String callId) {
        NetWatchBean bean = sMap.get(callId);
        if (bean != null) {
            bean.saveCallFail();
        }

    }

    public static NetWatchBean getWatchBean(String callId) {
        // Returns null for an id that createWatch never registered.
        return sMap.get(callId);
    }
}
