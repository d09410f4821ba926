// Stand-in for the infoc reporting SDK's (com.cm.base.infoc, not served) upload policy.
package com.cm.base.infoc.for_;

public enum do_ {
    All
}
