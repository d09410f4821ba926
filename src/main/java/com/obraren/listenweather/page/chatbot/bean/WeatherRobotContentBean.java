/*
 * One question-and-answer entry of the weather robot, filled by fastjson through the JSONField
 * names type, question and answer. It is Serializable, so it can go into an Intent or Bundle as a
 * serializable extra. A missing type stays 0 and missing strings stay null.
 */
package com.obraren.listenweather.page.chatbot.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 天气机器人的一条问答
 */
public class WeatherRobotContentBean implements Serializable {
    @JSONField(name = "type")
    private int type;
    @JSONField(name = "question")
    private String question;
    @JSONField(name = "answer")
    private String answer;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
