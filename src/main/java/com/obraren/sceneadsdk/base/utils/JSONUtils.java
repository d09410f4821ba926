/*
 * Pretty-prints JSON text for logs with four-space indentation, choosing object or array parsing
 * by the first non-blank character.
 */
package com.obraren.sceneadsdk.base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON 文本的工具：日志里把 JSON 排成缩进的多行 */
public class JSONUtils {

    /** 缩进排版一段 JSON 文本；不是 JSON 时原样返回 */
    public static String formatJson(String json) {
        if (json == null) return null;
        String text = json.trim();
        try {
            if (text.startsWith("{")) return new JSONObject(text).toString(4);
            if (text.startsWith("[")) return new JSONArray(text).toString(4);
        } catch (JSONException e) {
            // 不是合法 JSON：原样返回
        }
        // Returns the untrimmed input, so text that fails to parse, or starts with neither
        // bracket, keeps its surrounding whitespace.
        return json;
    }
}
