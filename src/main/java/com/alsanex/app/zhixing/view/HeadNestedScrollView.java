/*
 * A NestedScrollView subclass that holds a ScrollInterface callback set through setOnDxListener.
 * Its touch overrides forward each event unchanged to NestedScrollView, so scrolling and
 * interception behave exactly as in the base class.
 */
package com.alsanex.app.zhixing.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeadNestedScrollView extends NestedScrollView {


    int  dx;
    int  dy;
    public ScrollInterface scrollInterface;
    ScrollInterface web;
    int x = 0;
    int y = 0;


    public HeadNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HeadNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadNestedScrollView(Context context) {
        super(context);
    }
    /**
     * Replaces any earlier callback. The public scrollInterface field can also be assigned
     * directly, bypassing this setter.
     */
    public void setOnDxListener(ScrollInterface scrollInterface){
        this.scrollInterface = scrollInterface;
    }

    public interface ScrollInterface{
        void onSChanged(int scrollY);
        void onDownXAndMoveX(int dx,int dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

}
