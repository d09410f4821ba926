package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 签到列表
 */
public class SignInListBean implements Serializable {
}
