// Stand-in for SmartRefreshLayout (1.x), which no registry serves: wraps one content view;
// pulling it down past its top starts a refresh, pulling it up past its bottom starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. A mostly vertical drag that starts where the content can scroll no
 * further moves the content by half the finger's distance. Releasing at 48dp or more pins the
 * content 40dp off the edge, shows the caption and calls the listener; finishRefresh or
 * finishLoadMore then animates it back. Unlike the library, no header follows the finger: the
 * caption stays hidden until the refresh or load has started.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private final int touchSlop;
    private final int threshold;
    private final int indicatorHeight;
    private final TextView header;
    private final TextView footer;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downX, downY;
    private int drag = IDLE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = Math.round(48 * density);
        indicatorHeight = Math.round(40 * density);
        header = indicator(context, "正在刷新…");
        footer = indicator(context, "正在加载…");
    }

    private static TextView indicator(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF888888);
        t.setVisibility(INVISIBLE);
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header.getParent() == null) addView(header);
        if (footer.getParent() == null) addView(footer);
    }

    /**
     * Only the first child other than the two captions is measured and laid out, whereas the
     * library can also take a header and a footer as XML children.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                    || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                measureChild(content, widthMeasureSpec, heightMeasureSpec);
                w = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
                h = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
            }
            content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        int indicatorSpec = MeasureSpec.makeMeasureSpec(indicatorHeight, MeasureSpec.EXACTLY);
        header.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), indicatorSpec);
        footer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), indicatorSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        View content = content();
        if (content != null) content.layout(0, 0, w, h);
        header.layout(0, 0, w, indicatorHeight);
        footer.layout(0, h - indicatorHeight, w, h);
    }

    private boolean tryStartDrag(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) return false;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= Math.abs(ev.getX() - downX)) return false;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            drag = PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            drag = PULL_UP;
        } else {
            return false;
        }
        ViewParent parent = getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag == IDLE) tryStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drag = IDLE;
                break;
        }
        return drag != IDLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = IDLE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == IDLE && !tryStartDrag(ev)) return true;
                float offset = (ev.getY() - downY) / 2;
                content.setTranslationY(drag == PULL_DOWN ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int mode = drag;
                drag = IDLE;
                boolean far = Math.abs(content.getTranslationY()) >= threshold;
                if (mode == PULL_DOWN && far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh(content);
                } else if (mode == PULL_UP && far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore(content);
                } else if (mode != IDLE) {
                    moveContent(content, 0);
                }
                return true;
        }
        return true;
    }

    private void startRefresh(View content) {
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.bringToFront();
        moveContent(content, indicatorHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore(View content) {
        loading = true;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        moveContent(content, -indicatorHeight);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private static void moveContent(View content, float y) {
        content.animate().cancel();
        content.animate().translationY(y).setDuration(200).start();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setVisibility(INVISIBLE);
            View content = content();
            if (content != null) moveContent(content, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            footer.setVisibility(INVISIBLE);
            View content = content();
            if (content != null) moveContent(content, 0);
        }
        return this;
    }
}
