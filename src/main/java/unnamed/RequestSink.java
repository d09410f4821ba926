/*
 * Implementations take single events and send collected batches as JSON.
 */
package unnamed;

import org.json.JSONObject;

/** 统计的出口：收事件，把攒好的一批发给服务端 */
public interface RequestSink {

    void report(String event, JSONObject param);

    void sendRequest(JSONObject params);
}
