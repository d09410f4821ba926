package com.quavafen.wallpaper.bean;

/**
 * 壁纸首页海报（以 JSON 列表存取）
 */
public class HomePosterBean {
}
