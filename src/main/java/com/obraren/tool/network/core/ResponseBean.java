package com.obraren.tool.network.core;

/**
 * 服务器返回的外层结构，业务数据在 data 中
 */
public class ResponseBean<T> {
    public T data;
}
