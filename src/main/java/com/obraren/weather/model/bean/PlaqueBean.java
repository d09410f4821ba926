package com.obraren.weather.model.bean;

import java.io.Serializable;

/**
 * 首页挂牌
 */
public class PlaqueBean implements Serializable {
}
