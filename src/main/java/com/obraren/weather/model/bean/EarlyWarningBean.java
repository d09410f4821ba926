/*
 * A weather warning that fastjson can parse and that can also travel as a Parcelable. The Parcel
 * constructor must read code, description and pubtimestamp in exactly the order writeToParcel
 * writes them.
 */
package com.obraren.weather.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 气象预警
 */
public class EarlyWarningBean implements Serializable, Parcelable {
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "description")
    public String description;
    // 发布时间，秒
    @JSONField(name = "pubtimestamp")
    public long pubtimestamp;

    /**
     * Gives a way to create an empty instance besides the Parcel constructor, for example for JSON
     * parsing.
     */
    public EarlyWarningBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. If a field is added on one side
     * only, every later value is misread.
     */
    protected EarlyWarningBean(Parcel in) {
        code = in.readString();
        description = in.readString();
        pubtimestamp = in.readLong();
    }

    // 预警列表经 Bundle 交给预警弹窗
    public static final Creator<EarlyWarningBean> CREATOR = new Creator<EarlyWarningBean>() {
        @Override
        public EarlyWarningBean createFromParcel(Parcel in) {
            return new EarlyWarningBean(in);
        }

        @Override
        public EarlyWarningBean[] newArray(int size) {
            return new EarlyWarningBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: code, description, then
        // pubtimestamp.
        dest.writeString(code);
        dest.writeString(description);
        dest.writeLong(pubtimestamp);
    }
}
