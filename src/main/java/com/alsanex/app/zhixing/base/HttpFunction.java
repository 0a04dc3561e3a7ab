package com.alsanex.app.zhixing.base;

import com.alsanex.app.zhixing.entity.BaseBean;

import io.reactivex.functions.Function;

/**
 * Hands on the data of a successful reply; any other reply becomes an ApiExecption with the
 * server's message.
 */
public class HttpFunction<T> implements Function<BaseBean<T>, T> {

    @Override
    public T apply(BaseBean<T> bean) {
        if (!bean.isSuccess()) {
            throw new ApiExecption(bean.getMsg());
        }
        return bean.getData();
    }
}
