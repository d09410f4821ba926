package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 浮标
 */
public class FloatingBallBean implements Serializable {
}
