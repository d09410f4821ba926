package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 桌面工具服务，由 ARouter 按路径提供
 */
public interface IToolDeskTopService extends IProvider {
}
