/*
 * Shows a full-width popup built from popup_select_title and dims the host window while it is
 * open. The constructor inflates the view and wires three taps: two go to the listener's camera()
 * and selectIcon(), and cancel goes to dismissPopup. Callers register an
 * onSelectTitlePopupListener and then open the popup with showPopup. The context must be an
 * Activity, because the dim and restore steps cast it to reach its window.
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
import android.widget.TextView;

import com.alsanex.app.zhixing.R;

public class SelectTitlePopup extends PopupWindow {

    private View view;
    private Context mContext;

    public SelectTitlePopup(Context context) {
        this.mContext = context;
        // initView must run first because it creates the view that setContentView attaches below.
        initView();
        //设置布局
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A non-null background, here a transparent ColorDrawable, is what lets outside touches
        // and back presses dismiss the popup on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
    }

    public onSelectTitlePopupListener onSelectTitlePopupListener;

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_select_title, null);
        TextView camera = view.findViewById(R.id.tv_select_title_carcme);
        TextView icon = view.findViewById(R.id.tv_select_title_icon);
        TextView cancel = view.findViewById(R.id.tv_select_title_cancle);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拍照
                onSelectTitlePopupListener.camera();
            }
        });
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectTitlePopupListener.selectIcon();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
    }

    public void showPopup(View view, int gravity, int x, int y) {
        showAtLocation(view, gravity, x, y);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // An alpha of 0.3 makes the whole Activity window translucent behind the popup;
        // dismissPopup sets it back to 1.
        lp.alpha = 0.3f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * This path restores full alpha after dismissing. An outside touch or back press instead
     * closes the popup through PopupWindow's own dismiss.
     */
    public void dismissPopup() {
        dismiss();
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface onSelectTitlePopupListener {
        public void camera();

        public void selectIcon();
    }

    public void setOnSelectTitlePopupListener(onSelectTitlePopupListener onSelectTitlePopupListener) {
        this.onSelectTitlePopupListener = onSelectTitlePopupListener;
    }


}
