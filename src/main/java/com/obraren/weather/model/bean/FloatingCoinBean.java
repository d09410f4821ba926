package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 浮动金币
 */
public class FloatingCoinBean implements Serializable {
}
