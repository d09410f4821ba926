package unnamed;

import org.json.JSONObject;

/** Hears the reports {@link EventDispatcher} fans out to every registered listener. */
public interface ReportListener {

    void dispatchEvent(boolean enable, String param2, String param3, String param4, String param5, String param6, String param7);

    void dispatchResult(String param1, String param2);

    void dispatchJson(boolean enable, JSONObject param1);

    void dispatchTriple(String param1, String param2, String param3);

    void dispatchFlaggedJson(boolean enable, JSONObject param1);
}
