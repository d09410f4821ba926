/*
 * Holds the data of one weather push as a plain holder: an outer object wraps a single nested
 * message, and every field is only stored and returned through getters and setters, with no
 * validation or derived values. Both classes carry @Keep so that code shrinking leaves their names
 * and members in place, which matters to any code that reaches them by name. The two toString
 * methods build a one-line text of every field, using labels taken from StringDecoder.
 */
package com.lorvaria.notification.bean;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

@Keep
public class WeatherPushDataBean {
    /**
     * The only state of the outer object; it stays null until setPushMsg is called, and nothing in
     * this class creates it.
     */
    private PushMsgDTO pushMsg;

    public PushMsgDTO getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(PushMsgDTO pushMsg) {
        this.pushMsg = pushMsg;
    }

    @Override
    public String toString() {
        // Joins a decoded label, the message (printed through its own toString, or as null when
        // unset) and a closing brace.
        return StringDecoder.decode("") +
                pushMsg +
                '}';
    }

    @Keep
    public static class PushMsgDTO {
        /**
         * Every numeric field except styleID is a boxed Integer, so each can be null when never
         * set, and a caller that unboxes one then gets a NullPointerException.
         */
        private Integer temperatureRealTime;
        private String aqiDesc;
        private String skyconDesc;
        private Integer level;
        private Integer temperatureMax;
        private Integer temperatureMin;
        private String title;
        private String code;
        private String skyconValue;
        private String content;
        /**
         * Primitive, so it reads as 0 rather than null until it is set.
         */
        private int styleID;

        public Integer getTemperatureRealTime() {
            return temperatureRealTime;
        }

        public void setTemperatureRealTime(Integer temperatureRealTime) {
            this.temperatureRealTime = temperatureRealTime;
        }

        public String getAqiDesc() {
            return aqiDesc;
        }

        public void setAqiDesc(String aqiDesc) {
            this.aqiDesc = aqiDesc;
        }

        public String getSkyconDesc() {
            return skyconDesc;
        }

        public void setSkyconDesc(String skyconDesc) {
            this.skyconDesc = skyconDesc;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public Integer getTemperatureMax() {
            return temperatureMax;
        }

        public void setTemperatureMax(Integer temperatureMax) {
            this.temperatureMax = temperatureMax;
        }

        public Integer getTemperatureMin() {
            return temperatureMin;
        }

        public void setTemperatureMin(Integer temperatureMin) {
            this.temperatureMin = temperatureMin;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getSkyconValue() {
            return skyconValue;
        }

        public void setSkyconValue(String skyconValue) {
            this.skyconValue = skyconValue;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStyleID() {
            return styleID;
        }

        public void setStyleID(int styleID) {
            this.styleID = styleID;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order, each after its own decoded label; a single
            // quote follows each String value but not the numbers, and unset fields print as null.
            return StringDecoder.decode("") + temperatureRealTime +
                    StringDecoder.decode("") + aqiDesc + '\'' +
                    StringDecoder.decode("") + skyconDesc + '\'' +
                    StringDecoder.decode("") + level +
                    StringDecoder.decode("") + temperatureMax +
                    StringDecoder.decode("") + temperatureMin +
                    StringDecoder.decode("") + title + '\'' +
                    StringDecoder.decode("") + code + '\'' +
                    StringDecoder.decode("") + skyconValue + '\'' +
                    StringDecoder.decode("") + content + '\'' +
                    StringDecoder.decode("") + styleID +
                    '}';
        }

    }
}
