/*
 * Bundles a full weather status: current weather, hourly entries, early warnings, push info, a
 * warning flag, the real-time bean and a publish time, reachable both as public fields and through
 * getter and setter pairs. WeatherRegularReceiver fills it from WeatherApi, overwrites the city
 * fields of currentWeather and stores it as fastjson JSON. toString joins every field between
 * StringDecoder labels.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.StringDecoder;

public class StatusWeather implements Serializable {
    public WeatherInfo currentWeather;
    public List<HoursWeather> hoursWeather;
    public List<EarlyWarningBean> earlyWarningWeather;
    public List<PushWeatherInfo> weatherPushInfo;
    /**
     * Kept apart from earlyWarningWeather; nothing here keeps the flag in step with whether that
     * list has entries.
     */
    public boolean hasWeatherWarning;
    public RealTimeBean realTimeWeather;
    /**
     * A primitive, so it stays 0 when the response leaves it out.
     */
    public long publicTime;

    public WeatherInfo getCurrentWeather() {
        return currentWeather;
    }

    public List<EarlyWarningBean> getEarlyWarningWeather() {
        return earlyWarningWeather;
    }

    public List<HoursWeather> getHoursWeather() {
        return hoursWeather;
    }

    public long getPublicTime() {
        return publicTime;
    }

    public RealTimeBean getRealTimeWeather() {
        return realTimeWeather;
    }

    public List<PushWeatherInfo> getWeatherPushInfo() {
        return weatherPushInfo;
    }

    public boolean isHasWeatherWarning() {
        return hasWeatherWarning;
    }

    public void setCurrentWeather(WeatherInfo currentWeather) {
        this.currentWeather = currentWeather;
    }

    public void setEarlyWarningWeather(List<EarlyWarningBean> earlyWarningWeather) {
        this.earlyWarningWeather = earlyWarningWeather;
    }

    public void setHasWeatherWarning(boolean hasWeatherWarning) {
        this.hasWeatherWarning = hasWeatherWarning;
    }

    public void setHoursWeather(List<HoursWeather> hoursWeather) {
        this.hoursWeather = hoursWeather;
    }

    public void setPublicTime(long publicTime) {
        this.publicTime = publicTime;
    }

    public void setRealTimeWeather(RealTimeBean realTimeWeather) {
        this.realTimeWeather = realTimeWeather;
    }

    public void setWeatherPushInfo(List<PushWeatherInfo> weatherPushInfo) {
        this.weatherPushInfo = weatherPushInfo;
    }

    @Override
    public String toString() {
        // Null fields print as null, and lists and nested beans appear through their own toString.
        return StringDecoder.decode("") +
                currentWeather +
                StringDecoder.decode("") +
                hoursWeather +
                StringDecoder.decode("") +
                earlyWarningWeather +
                StringDecoder.decode("") +
                weatherPushInfo +
                StringDecoder.decode("") +
                hasWeatherWarning +
                StringDecoder.decode("") +
                realTimeWeather +
                StringDecoder.decode("") +
                publicTime +
                '}';
    }


    /**
     * A non-static inner class, so each instance needs an enclosing StatusWeather and holds a
     * reference to it, which Java serialization writes along with the entry.
     */
    public class HoursWeather implements Serializable {
        private String date;
        private String skyconType;

        public String getDate() {
            return date;
        }

        public String getSkyconType() {
            return skyconType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSkyconType(String skyconType) {
            this.skyconType = skyconType;
        }

        @Override
        public String toString() {
            // Date and sky type are each followed by a single quote, then a closing brace ends the
            // text.
            return StringDecoder.decode("") +
                    date +
                    '\'' +
                    StringDecoder.decode("") +
                    skyconType +
                    '\'' +
                    '}';
        }
    }
}
