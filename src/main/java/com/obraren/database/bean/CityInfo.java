package com.obraren.database.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "cityinfo")
public class CityInfo {

    /**
     * Because autoGenerate is set, inserting an object whose uid is still 0 makes Room assign the
     * next row id. The field is also public, so it can be read without getUid.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "citycode")//城市代码
    private String cityCode;

    @ColumnInfo(name = "district_cn")//区县
    private String district_cn;
    /**
     * The coordinates are stored as text, not numbers. The column names lat and lng differ from
     * the field names, so raw queries must use the column names.
     */
    @ColumnInfo(name = "lat")//纬度
    private String latitude;

    @ColumnInfo(name = "lng")//经度
    private String longitude;

    /**
     * The temperatures are also kept as strings, so any comparison or arithmetic on them needs
     * parsing first.
     */
    @ColumnInfo(name = "maxTemperature")//最高温
    private String maxTemperature;

    @ColumnInfo(name = "mixTemperature")//最低温
    private String mixTemperature;

    /**
     * The column name and field name match exactly, including the double underscore. Queries must
     * use this spelling.
     */
    @ColumnInfo(name = "name__cn")
    private String name__cn;

    @ColumnInfo(name = "pid")
    private int pid;

    @ColumnInfo(name = "province")
    private String province;

    @ColumnInfo(name = "road")
    private String road;

    @ColumnInfo(name = "weather")
    private String weather;

    /**
     * Room never stores this flag. Every object loaded from the database starts with it false,
     * whatever it was when saved.
     */
    @Ignore
    private boolean isSeleted;

    /**
     * SQLite has no boolean type, so Room stores this flag and isdone below as INTEGER 0 or 1.
     */
    @ColumnInfo(name = "isremind")
    private boolean isRemind;

    @ColumnInfo(name = "isdone")
    private boolean isDone;

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict_cn() {
        return district_cn;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getMixTemperature() {
        return mixTemperature;
    }

    public String getName__cn() {
        return name__cn;
    }

    public int getPid() {
        return pid;
    }

    public String getProvince() {
        return province;
    }

    public String getRoad() {
        return road;
    }

    public int getUid() {
        return uid;
    }

    public String getWeather() {
        return weather;
    }

    public boolean isDone() {
        return isDone;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict_cn(String district_cn) {
        this.district_cn = district_cn;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMixTemperature(String mixTemperature) {
        this.mixTemperature = mixTemperature;
    }

    public void setName__cn(String name__cn) {
        this.name__cn = name__cn;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    /**
     * Setting uid to an existing row's id before an update or replace targets that row. Leaving it
     * at 0 on insert lets Room assign a new id.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
