/*
 * Holds one description string from the server and turns itself into JSON through fastjson.
 */
package com.obraren.tool.launch.bean;

import com.alibaba.fastjson.JSON;

/** 服务端给的一条用户分组信息 */
public class GroupInfoBean {
    private String desc;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String toJSONString() {
        return JSON.toJSONString(this);
    }
}
