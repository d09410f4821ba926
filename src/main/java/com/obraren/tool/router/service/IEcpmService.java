package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ECPM（广告收益）服务，由 ARouter 按路径提供
 */
public interface IEcpmService extends IProvider {
}
