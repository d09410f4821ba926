package com.obraren.content.network.stat;

import android.util.Log;

import com.obraren.content.model.SceneConfig;

/** Statistics of the content layer: an event with its scene, written to the log. */
public class ContentStatistics {

    public static ContentStatisticsRequest newRequest(String event) {
        return new ContentStatisticsRequest(event);
    }

    public static class ContentStatisticsRequest {
        private final String event;
        private SceneConfig config;

        ContentStatisticsRequest(String event) {
            this.event = event;
        }

        public ContentStatisticsRequest config(SceneConfig config) {
            this.config = config;
            return this;
        }

        public void request() {
            Log.i("content_stat", event + " " + (config == null ? "" : config.getPlaceId()));
        }
    }
}
