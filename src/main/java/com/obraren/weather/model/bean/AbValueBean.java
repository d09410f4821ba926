/*
 * Mutable Serializable record with plain getters and setters for id, product id, description,
 * code, device last letter, config data and status. toString builds a readable dump of all seven
 * fields.
 */
package com.obraren.weather.model.bean;

import java.io.Serializable;

import unnamed.StringDecoder;

public class AbValueBean implements Serializable{

    private int id;
    private String prdId;
    private String desc;
    private int code;
    private String deviceLastLetter;
    private String configData;
    private int status;

    public int getCode() {
        return code;
    }

    public String getConfigData() {
        return configData;
    }

    public String getDesc() {
        return desc;
    }

    public String getDeviceLastLetter() {
        return deviceLastLetter;
    }

    public int getId() {
        return id;
    }

    public String getPrdId() {
        return prdId;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDeviceLastLetter(String deviceLastLetter) {
        this.deviceLastLetter = deviceLastLetter;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Each field follows a decoded label. prdId, desc, deviceLastLetter and configData are
        // closed with a single quote, while id, code and status are not, and the text ends with
        // '}'. A null string field prints as "null" through concatenation.
        return StringDecoder.decode("") + id + StringDecoder.decode("") + prdId + '\'' +
                StringDecoder.decode("") + desc + '\'' +
                StringDecoder.decode("") + code + StringDecoder.decode("") + deviceLastLetter + '\'' +
                StringDecoder.decode("") + configData + '\'' +
                StringDecoder.decode("") + status + '}';
    }
}
