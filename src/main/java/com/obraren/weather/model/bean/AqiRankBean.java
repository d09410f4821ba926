/*
 * One city's row in an air-quality ranking, filled by fastjson from the annotated keys. sort and
 * isLocationCity are skipped both ways in JSON, so they start at 0 and false until the screen sets
 * them.
 */
package com.obraren.weather.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 空气质量城市排名的一项
 */
public class AqiRankBean implements Serializable {
    @JSONField(name = "aqi")
    public int aqi;
    @JSONField(name = "city")
    public String city;
    @JSONField(name = "prov")
    public String prov;
    @JSONField(name = "cityCode")
    public String cityCode;
    // 排名，由界面按排序方向写入
    @JSONField(serialize = false, deserialize = false)
    public int sort;
    // 是否为定位城市，由界面标出
    @JSONField(serialize = false, deserialize = false)
    public boolean isLocationCity;
}
