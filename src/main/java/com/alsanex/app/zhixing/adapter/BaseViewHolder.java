/*
 * Holds one RecyclerView row and gives adapters chained setters for text, images, clicks and
 * visibility, each keyed by view id. Every setter goes through getView, which looks a child up
 * once and keeps it in a SparseArray. Later binds of the recycled row then skip findViewById.
 */
package com.alsanex.app.zhixing.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.app.zhixing.utils.ImagePicasso;

/**
 * 通用 ViewHolder，按 id 缓存行内的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();
    private Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public static BaseViewHolder get(Context context, ViewGroup parent, @LayoutRes int layoutId) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved against it.
        return new BaseViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id not found in the row stores null, so the next call for that id searches again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: if the caller's target type does not match the view, the
        // ClassCastException appears at the assignment in the caller, not here.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        // The url goes to Picasso as given; callers add any host prefix themselves, as
        // ModuleMyFragment does with PublicParameters.Image.
        ImagePicasso.getInstance().loadWithDefaultAndHolder(imageView, context, url);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view gives up its space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
