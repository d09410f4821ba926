package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 启动模块服务，由 ARouter 按路径提供
 */
public interface ILaunchModuleService extends IProvider {
}
