/*
 * Base event carrying a String payload tagged with an integer type code.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class StringEvent extends BaseEvent<String> {
    public static final int TYPE_TEXT = 1;

    public StringEvent(int what, String data) {
        super(what, data);
    }
}
