/*
 * Template for screens: onCreate makes the presenter, fixes portrait orientation, sets the
 * subclass layout, binds views with ButterKnife, then calls initView and initEvent in that order.
 * onDestroy detaches the presenter and unbinds the views. The isDown flag is cleared on destroy
 * and set on any window focus change. That flag decides whether the first back press gets the
 * default handling.
 */
package com.alsanex.app.zhixing.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.alsanex.app.zhixing.iview.IBaseImpl;

public abstract class BaseActivity<PRESENTER extends BasePresent> extends AppCompatActivity implements IBaseImpl {

    /**
     * Null unless a subclass overrides createPresenter; the null check in onDestroy covers that
     * case.
     */
    public PRESENTER presenter;
    public boolean isDown=false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.e("@@@@@@@@@@@@@base",isDown?"1":"2");
        super.onCreate(savedInstanceState);
        //初始化P层
        if (presenter == null) {
            presenter = createPresenter();
        }
        //保存对象
        if (savedInstanceState != null) {
            savedInstance(savedInstanceState);
        }
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //初始化布局
        setContentView(initLayout());
        // Binding must come after setContentView, since views are looked up in the layout just
        // set, and before initView, which uses them.
        ButterKnife.bind(this);
        //初始化View
        initView();
        //事件监听
        initEvent();

    }




    /**
     * 创建类对象
     *
     * @return
     */
    protected PRESENTER createPresenter() {
        return null;
    }

    /**
     * 保存
     *
     * @param savedInstanceState
     */
    protected void savedInstance(Bundle savedInstanceState) {

    }

    /**
     * 初始化布局
     *
     * @return
     */
    protected abstract int initLayout();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化监听事件
     */
    protected abstract void initEvent();


    @Override
    protected void onDestroy() {
        isDown=false;
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        isDown=true;
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public Context getContexts() {
        return this;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("activity", "activity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Until the window focus has changed once, isDown is false and the first back press is
        // consumed by returning true, so it does nothing.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            Log.e("@@@@@@@@@@@@@base_key", isDown ? "1" : "2");
            if (isDown){
                return super.onKeyDown(keyCode, event);
            }else {
                return true;
            }
        }
        // Every other key, and repeated back presses, get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
