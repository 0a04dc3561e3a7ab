/*
 * Adds a progress title and toast error reporting to BaseObserver: a non-empty title turns on the
 * loading dialog, and every error ends in a toast of the throwable's message. Subclasses still
 * supply BaseOnNext.
 */
package com.alsanex.app.zhixing.base;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonSyntaxException;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.utils.ToastUtils;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

/**
 * 处理接口回传数据
 */
public abstract class BaseCallObserver<T> extends BaseObserver<T> {

    private String title;
    private IBaseImpl iBase;
    public BaseCallObserver(IBaseImpl iBase) {
         // With no title, isNeedProgress returns false, so no dialog is shown.
         this(iBase,null);
    }
    public BaseCallObserver(IBaseImpl iBase,String title) {
        super(iBase);
        this.title=title;
        this.iBase=iBase;
    }

    @Override
    protected void BaseOnError(Throwable throwable) {

        StringBuilder errorText = new StringBuilder();
        String message = throwable.getMessage();
        // A throwable with no message leaves the text empty, and the toast is still shown.
        if (message != null) {
            errorText.append(message.toCharArray());
        }

        if (throwable instanceof NetworkErrorException) {

        } else if (throwable instanceof UnknownHostException) {

        } else if (throwable instanceof ConnectException) {

        } else if (throwable instanceof SocketTimeoutException) {  //请求超时

        } else if (throwable instanceof InterruptedIOException) { //请求超时

        } else if (throwable instanceof TimeoutException) {  //请求超时

        } else if (throwable instanceof JsonSyntaxException) {

        } else if (throwable instanceof JSONException) {

        } else if (throwable instanceof JSONException) {

        } else if (throwable instanceof ParseException) {

        } else if (throwable instanceof ApiExecption) {

        }
        if (throwable.toString().contains("99")) {

        }
        // Whatever the error type, the toast shows only the message gathered above.
        ToastUtils.showToast(errorText.toString());

    }

    @Override
    protected boolean isNeedProgress() {
        // TextUtils.isEmpty is true for both null and an empty title, so either one turns the
        // dialog off.
        return !TextUtils.isEmpty(title);
    }

    @Override
    public String getTitle() {
        return title;
    }
}
