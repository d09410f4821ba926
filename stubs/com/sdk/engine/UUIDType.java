// Stand-in for the id SDK's @UUIDType annotation (com.sdk.engine, not served): marks an int that names an id type.
package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
