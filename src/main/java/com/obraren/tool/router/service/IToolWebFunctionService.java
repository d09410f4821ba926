/*
 * Router-provided service that opens a web view from the given context.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 网页功能服务
 */
public interface IToolWebFunctionService extends IProvider {

    void launchWebView(Context context);
}
