/*
 * Shows a full-width share popup built from moduel_popup_share and dims the host window while it
 * is open. Each of the five share icons reports a fixed integer code from 1 to 5 to the registered
 * SelectItemListener. The close text calls dismissPopup, which dismisses the popup and restores
 * the window's full opacity. Callers construct it, set the listener and then call showPopup. The
 * context must be an Activity, because the dim and restore steps cast it to reach its window.
 */
package com.alsanex.app.zhixing.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alsanex.app.zhixing.R;

/**
 *分享弹出框
 */

public class SharePopup extends PopupWindow{

    private Context  mContext;
    private View view;

    public SharePopup(Context context){
        this.mContext = context;
        // Runs before setContentView, which needs the inflated view.
        initView();
        //设置布局
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable());
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.moduel_popup_share, null);
        view.findViewById(R.id.iv_popup_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes follow the icon ids: 1 for iv_popup_share_qq, 2 for qqzone, 3 for wx, 4
                // for wxp and 5 for wb. A listener must be set before any icon is tapped, as the
                // handlers call it without a null check.
                selectItemListener.select(1);
            }
        });
        view.findViewById(R.id.iv_popup_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.select(2);
            }
        });
        view.findViewById(R.id.iv_popup_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.select(3);

            }
        });
        view.findViewById(R.id.iv_popup_share_wxp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.select(4);
            }
        });
        view.findViewById(R.id.iv_popup_share_wb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItemListener.select(5);
            }
        });
        view.findViewById(R.id.tv_popup_share_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });
    }
    public void showPopup(View view, int gravity, int x, int y){
        showAtLocation(view, gravity, x, y);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Lowers the Activity window to 0.3 alpha; within this class only dismissPopup sets it
        // back to 1.
        lp.alpha = 0.3f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void dismissPopup() {
        dismiss();
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
    public interface SelectItemListener{
       void select(int type);
    }
    /**
     * Public, so callers may assign it directly; setSelectItemListener does the same thing.
     */
    public SelectItemListener selectItemListener;
    public void setSelectItemListener(SelectItemListener selectItemListener){
        this.selectItemListener = selectItemListener;
    }
}
