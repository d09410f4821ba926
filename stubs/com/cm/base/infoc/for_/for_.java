// Stand-in for the infoc reporting SDK's (com.cm.base.infoc, not served) reporting state; CLOSED turns reporting off.
package com.cm.base.infoc.for_;

public enum for_ {
    CLOSED
}
