/*
 * Adapts RxJava's Observer: when isNeedProgress is true, a loading dialog shows on subscribe and
 * closes on error or completion. Non-null items go to BaseOnNext and errors go to BaseOnError.
 */
package com.alsanex.app.zhixing.base;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.utils.AlterDialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    protected IBaseImpl base;
    protected AlterDialogUtils alterDialogUtils;


    public BaseObserver(IBaseImpl iBase) {
        base = iBase;
        // The dialog is built when the observer is made, so getContexts must return a usable
        // context at that time.
        alterDialogUtils = new AlterDialogUtils(base.getContexts(), R.layout.popup_load);
    }


    //开始请求时
    @Override
    public void onSubscribe(Disposable d) {
        // isNeedProgress is asked again when closing the dialog, so it must give the same answer
        // throughout.
        if (isNeedProgress()) {
            alterDialogUtils.show();
        }

    }

    //数据返回不为null时
    @Override
    public void onNext(T t) {
        if (t != null) {
            BaseOnNext(t);
        }
    }

    //当错误时
    @Override
    public void onError(Throwable e) {
        if (isNeedProgress()) {
            alterDialogUtils.dismiss();
        }
        BaseOnError(e);
    }

    //请求完成时
    @Override
    public void onComplete() {
        if (isNeedProgress()) {
            alterDialogUtils.dismiss();
        }
    }


    protected abstract void BaseOnError(Throwable throwable);


    protected abstract void BaseOnNext(T t);

    protected abstract boolean isNeedProgress();

    protected abstract String getTitle();

}
