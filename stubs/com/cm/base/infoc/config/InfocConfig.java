// Stand-in for the infoc reporting SDK's (com.cm.base.infoc, not served) config constants: the same state as for_.
package com.cm.base.infoc.config;

import com.cm.base.infoc.for_.for_;

public final class InfocConfig {
    public static final for_ CLOSED = for_.CLOSED;
}
