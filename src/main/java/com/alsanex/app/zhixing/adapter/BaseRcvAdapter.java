/*
 * Base RecyclerView adapter that inflates one layout for every row and leaves filling each row to
 * the subclass's convert. The list given to the constructor is kept and changed in place by
 * setList and appendList, which then redraw every row.
 */
package com.alsanex.app.zhixing.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRcvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {


    private Context mContext;
    private int mLayout;

    private List<T> mData;

    private LayoutInflater layoutInflater;

    /**
     * With this constructor mData stays null and mLayout is 0, so getItemCount returns 0 and
     * setList does nothing.
     */
    public BaseRcvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public BaseRcvAdapter(Context mContext, @LayoutRes int mLayout, List<T> data) {
        this.mContext = mContext;
        mData = data;
        this.mLayout = mLayout;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder = BaseViewHolder.get(mContext, viewGroup, mLayout);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        convert(holder, i);
    }

    public abstract void convert(BaseViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setList(List<T> list) {
        // Clears and refills the same list object. When mData is null the call is ignored.
        if (mData != null) {
            mData.clear();
            appendList(list);
        }

    }

    public void appendList(List<T> list) {
        // appendList needs mData to be non-null, since it adds straight into the held list.
        mData.addAll(list);
        // Redraws every row, not only the range that was added.
        notifyDataSetChanged();
    }

    public List<T> getmData() {
        return mData;
    }
}
