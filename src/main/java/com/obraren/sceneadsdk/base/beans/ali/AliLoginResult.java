/*
 * Holds the Alipay user id returned after an Alipay login.
 */
package com.obraren.sceneadsdk.base.beans.ali;

import lombok.Data;

@Data
public class AliLoginResult {

    /**
     * 登录支付宝返回的用户id
     */
    private String aliUserId;

}
