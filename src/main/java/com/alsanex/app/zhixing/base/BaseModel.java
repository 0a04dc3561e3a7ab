/*
 * Gives each model an IBserApi client created from the inherited Retrofit instance.
 */
package com.alsanex.app.zhixing.base;

import com.alsanex.app.zhixing.service.IBserApi;

/**
 * 模型层
 * 逻辑层
 */

public class BaseModel extends BaseRetrofit {
    protected IBserApi iBserApi = retrofit.create(IBserApi.class);
}
