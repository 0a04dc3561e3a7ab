/*
 * Keeps the application Context in a static field from onCreate on, for code that has no Context
 * of its own; getContext returns null before onCreate has run.
 */
package com.alsanex.app.zhixing.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，给 ToastUtils、SpUtils 和请求层提供 Context
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
