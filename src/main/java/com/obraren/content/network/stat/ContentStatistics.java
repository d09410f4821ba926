/*
 * Builds one statistics event through a fluent request and writes it as a single log line; nothing
 * is sent anywhere. newRequest creates the request, the config and put calls fill it in any order
 * and return the same object, and request reads whatever was set at that moment. Nothing is
 * cleared after request, so calling it twice logs the same line twice.
 */
package com.obraren.content.network.stat;

import android.util.Log;

import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** Statistics of the content layer: an event with its scene, written to the log. */
public class ContentStatistics {

    public static ContentStatisticsRequest newRequest(String event) {
        return new ContentStatisticsRequest(event);
    }

    public static class ContentStatisticsRequest {
        private final String event;
        private SceneConfig config;
        private ContentConfig contentConfig;
        /**
         * Insertion-ordered, so params print in the order put was called; putting a key again
         * replaces its value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        ContentStatisticsRequest(String event) {
            this.event = event;
        }

        public ContentStatisticsRequest config(SceneConfig config) {
            this.config = config;
            return this;
        }

        public ContentStatisticsRequest config(ContentConfig contentConfig) {
            this.contentConfig = contentConfig;
            return this;
        }

        public ContentStatisticsRequest put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public void request() {
            // Example: event "show", scene place id "p1", no content config and put("a", 1) give
            // "show p1 {a=1}"; with no scene config either, the line is "show  {a=1}" with two
            // spaces.
            Log.i("content_stat", event + " " + (config == null ? "" : config.getPlaceId())
                    + (contentConfig == null ? "" : " " + contentConfig.sourceId) + " " + params);
        }
    }
}
