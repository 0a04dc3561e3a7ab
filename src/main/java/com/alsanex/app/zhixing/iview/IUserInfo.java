/*
 * Declares no members of its own, so onRequestSuccessData is its only method.
 */
package com.alsanex.app.zhixing.iview;

public interface IUserInfo<T> extends IBaseRequestContract<T> {


}
