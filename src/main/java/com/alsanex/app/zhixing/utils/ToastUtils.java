/*
 * Shows a short toast through the application Context, so it needs no Activity; as with any Toast,
 * it must be called on a thread with a Looper, such as the main thread.
 */
package com.alsanex.app.zhixing.utils;

import android.widget.Toast;

import com.alsanex.app.zhixing.base.BaseApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
