/*
 * Declares onRequestSuccessData, a callback for a result of type T, which most view contracts here
 * extend.
 */
package com.alsanex.app.zhixing.iview;

public interface IBaseRequestContract<T> {



    void onRequestSuccessData(T data);
}
