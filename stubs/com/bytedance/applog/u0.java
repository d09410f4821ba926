// Stand-in for ByteDance AppLog's obfuscated class `u0` (AppLog SDK, not served): the owner of a view-tag comparator.
package com.bytedance.applog;

public class u0 {
}
