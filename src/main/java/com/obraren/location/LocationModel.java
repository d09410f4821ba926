/*
 * One location result held as plain fields, with getters and setters and no checks, so any field
 * can be null or left unset. Keep stops code shrinking from removing or renaming its members.
 * Latitude and longitude stay strings, and the timestamp is 0 until it is set.
 */
package com.obraren.location;

import androidx.annotation.Keep;

/**
 * 一次定位的结果
 */
@Keep
public class LocationModel {
    private String province;
    private String city;
    private String district;
    private String street;
    private String road;
    private String poiName;
    private String adCode;
    /**
     * Kept as text exactly as given; callers parse it themselves, and an empty or malformed value
     * is not caught here.
     */
    private String latitude;
    private String longitude;
    private String cityCode;
    /**
     * 0 until setTimestamp runs; this class fixes no unit for it.
     */
    private long timestamp;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
