/*
 * Lets the ad layer ask the push module which activity shows a message's details; the EmptyService
 * fallback answers null.
 */
package com.obraren.sceneadsdk.base.services;

/** 推送模块给广告层的服务：推送消息的详情页 */
public interface IJPushService {

    Class<?> getDetailActivity();

    /** 没有打进推送模块时登记的空服务 */
    class EmptyService implements IJPushService {

        @Override
        public Class<?> getDetailActivity() {
            return null;
        }
    }
}
