/*
 * Wraps a Dialog around a caller-supplied layout resource, themed with R.style.test and not closed
 * by touches outside it.
 */
package com.alsanex.app.zhixing.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;

import com.alsanex.app.zhixing.R;

public class AlterDialogUtils extends Dialog {

    private Context context;

    public AlterDialogUtils(Context context, @LayoutRes int r) {
        super(context, R.style.test);
        this.context = context;
        // Inflating with a null parent discards the layout root's layout_ attributes.
        View view = LayoutInflater.from(context).inflate(r,null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
    public Dialog getDialog(){
        return this;
    }
}
