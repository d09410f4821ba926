/*
 * Event carrying one of three integer codes, start, stop or resume, which it passes to BaseEvent.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class SceneEvent extends BaseEvent {
    public static final int TYPE_START = 1;
    public static final int TYPE_STOP = 2;
    public static final int TYPE_RESUME = 3;

    public SceneEvent(int what) {
        super(what);
    }
}
