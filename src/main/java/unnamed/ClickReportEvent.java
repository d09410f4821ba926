/*
 * Carries one click's page key, element path, element size, touch point and optional text,
 * position and extra string lists, and turns them into the inherited paramsJson string under the
 * event name given to the superclass. The constructors only store the fields; buildParams does the
 * JSON work once, so field changes made after the first build do not reach paramsJson.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志点击事件数据
 */
public class ClickReportEvent extends BaseReportEvent {

    public String elementPath;
    public String pageKey;
    public ArrayList<String> positions;
    public int elementHeight;
    public int elementWidth;
    public int touchX;
    public int touchY;
    public ArrayList<String> texts;
    public boolean autoReport;
    public ArrayList<String> extras;

    /**
     * Only this constructor sets extras; the other leaves it null, which buildParams treats the
     * same as an empty list.
     */
    public ClickReportEvent(String pageKey, String elementPath, int elementWidth, int elementHeight, int touchX, int touchY, ArrayList<String> texts, ArrayList<String> positions, ArrayList<String> extras) {
        super("bav2b_click", true, null);
        this.pageKey = pageKey;
        this.elementPath = elementPath;
        this.texts = texts;
        this.positions = positions;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        this.touchX = touchX;
        this.touchY = touchY;
        this.extras = extras;
    }

    public ClickReportEvent(String pageKey, String elementPath, int elementWidth, int elementHeight, int touchX, int touchY, ArrayList<String> texts, ArrayList<String> positions) {
        super("bav2b_click", true, null);
        this.pageKey = pageKey;
        this.elementPath = elementPath;
        this.texts = texts;
        this.positions = positions;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void buildParams() throws JSONException {
        // This guard makes the build run once: a non-null paramsJson, whether from the superclass
        // or an earlier call, is kept as it is.
        if (paramsJson == null) {
            JSONObject param = new JSONObject();
            param.put("element_path", elementPath);
            param.put("page_key", pageKey);
            // A null or empty list is left out of the JSON rather than written as an empty array;
            // for example, texts of size 0 adds no "texts" key.
            if (positions != null && positions.size() > 0) {
                param.put("positions", new JSONArray(positions));
            }

            if (texts != null && texts.size() > 0) {
                param.put("texts", new JSONArray(texts));
            }

            if (extras != null && extras.size() > 0) {
                param.put("extras", new JSONArray(extras));
            }

            // Sizes and touch coordinates are written on every build, zeros included.
            param.put("element_width", elementWidth);
            param.put("element_height", elementHeight);
            param.put("touch_x", touchX);
            param.put("touch_y", touchY);
            paramsJson = param.toString();
        }
    }
}
