/*
 * Carries one chat message as plain mutable fields, each with a getter and setter: an int type, a
 * list of robot content items, the text, flags for send failure and loading, an avatar URL and a
 * long time value. toString joins all seven values in declaration order, each after a
 * StringDecoder.decode prefix, and ends with a closing brace.
 */
package com.obraren.listenweather.page.chatbot.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;

import unnamed.StringDecoder;

/**
 * 会话：模型类
 **/
@Keep
public class ImMessageBean {

    /**
     * Until set, type and time read as 0, and sendFail and loading read as false, as Java field
     * defaults.
     */
    private int type;
    /**
     * The getter hands back this same list object and the setter stores the caller's list, so
     * edits through either reference show in the bean; it is null until set.
     */
    private ArrayList<WeatherRobotContentBean> robotContentLists;
    //消息内容
    private String content;
    //是否发送失败
    private boolean sendFail;
    //是否正在加载
    private boolean loading;
    //头像
    private String avatarUrl;
    private long time;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSendFail() {
        return sendFail;
    }

    public void setSendFail(boolean sendFail) {
        this.sendFail = sendFail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<WeatherRobotContentBean> getRobotContentLists() {
        return robotContentLists;
    }

    public void setRobotContentLists(ArrayList<WeatherRobotContentBean> robotContentLists) {
        this.robotContentLists = robotContentLists;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + type +
                 StringDecoder.decode("") + robotContentLists +
                 StringDecoder.decode("") + content + "\'" +
                 StringDecoder.decode("") + loading +
                 StringDecoder.decode("") + sendFail +
                 StringDecoder.decode("") + avatarUrl + '\'' +
                 StringDecoder.decode("") + time +
                '}';
    }
}
