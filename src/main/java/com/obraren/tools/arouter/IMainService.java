/*
 * ARouter provider contract for the main business module: build an Intent from a Context, and
 * initialize with a Context.
 */
package com.obraren.tools.arouter;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 业务主service
 */

public interface IMainService extends IProvider {


    /**
     * 创建Intent
     * @param context
     * @return
     */
    Intent createIntent(Context context);


    void initialize(Context context);
}
