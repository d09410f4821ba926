/*
 * Event carrying ResultEventData; the constructors pass an optional code and payload on to
 * BaseEvent.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.BaseEvent;

public class ResultEvent extends BaseEvent<ResultEventData> {
    // 默认code
    public static final int DEFAULT_CODE = 0;

    public ResultEvent() {}

    public ResultEvent(int code) {
        super(code);
    }

    public ResultEvent(int code, ResultEventData data) {
        super(code, data);
    }
}
