/*
 * Base class for parsers that read part of a JSONObject. Subclasses implement parse, and the
 * public flags carry the parse result and how strictly the field is treated.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonFieldParser {

    public boolean parsed;

    public boolean required;

    public boolean optional;

    public boolean ignoreError;

    public JsonFieldParser(boolean required, boolean optional) {
        this.required = required;
        this.optional = optional;
        // The two-argument constructor defaults ignoreError to false; only the three-argument form
        // can set it.
        this.ignoreError = false;
    }

    public JsonFieldParser(boolean required, boolean optional, boolean ignoreError) {
        this.required = required;
        this.optional = optional;
        this.ignoreError = ignoreError;
    }

    /**
     * 解析数据
     *
     * @param data 数据
     * @return 解析结果
     */
    public abstract boolean parse(JSONObject data) throws JSONException;
}
