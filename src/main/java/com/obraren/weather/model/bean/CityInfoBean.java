/*
 * Holds one city's code, latitude, longitude, name, district and province as strings, with plain
 * getters and setters and a toString that labels each value.
 */
package com.obraren.weather.model.bean;

import unnamed.StringDecoder;

/**
 * <pre>
 *      Description:  --城市信息实体类
 * </pre>
 */

public class CityInfoBean {

    private String citycode;
    /**
     * Latitude and longitude are Strings, so any math needs them parsed first, with null or
     * non-numeric text handled.
     */
    private String lat;
    private String lng;
    private String namecn;
    private String districtcn;
    private String province;

    public String getCitycode() {
        return citycode;
    }

    public String getDistrictcn() {
        return districtcn;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getNamecn() {
        return namecn;
    }

    public String getProvince() {
        return province;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setDistrictcn(String districtcn) {
        this.districtcn = districtcn;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setNamecn(String namecn) {
        this.namecn = namecn;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public String toString() {
        // Each of the six fields follows a decoded label and is closed by a single quote, and the
        // text ends with '}'. A null field prints as "null".
        return StringDecoder.decode("") + citycode + '\'' +
                StringDecoder.decode("") + lat + '\'' +
                StringDecoder.decode("") + lng + '\'' +
                StringDecoder.decode("") + namecn + '\'' +
                StringDecoder.decode("") + districtcn + '\'' +
                StringDecoder.decode("") + province + '\'' +
                '}';
    }
}
