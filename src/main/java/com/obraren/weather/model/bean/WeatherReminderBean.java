/*
 * Carries a weather reminder: integer status and type plus frame, reminder and weather text,
 * through plain getters and setters. The @Keep annotation stops the Android code shrinker from
 * removing or renaming the class, so access to its members by name keeps working.
 */
package com.obraren.weather.model.bean;

import androidx.annotation.Keep;

@Keep
public class WeatherReminderBean {

    private int status;
    private int type;
    private String frameText;
    private String reminderText;
    private String weatherText;

    public String getFrameText() {
        return frameText;
    }

    public String getReminderText() {
        return reminderText;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setFrameText(String frameText) {
        this.frameText = frameText;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }
}
