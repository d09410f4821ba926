package com.obraren.weather.model.bean;

/** The red-packet refresh that AppViewModel posts to its observers. */
public class RedPacketRefreshBean {
}
