/*
 * Copies the four views of ModuleFavorActivity's layout into its fields and sends clicks on the
 * title bar's return view to onViewClicked; unbind clears those fields again.
 */
package com.alsanex.app.zhixing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModuleFavorActivity$$ViewBinder<T extends ModuleFavorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in its message, when the id is missing from
    // the layout, so every bound view must exist.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.rcv_favor_list, "field 'rcvFavorList'");
    target.rcvFavorList = finder.castView(view, R.id.rcv_favor_list, "field 'rcvFavorList'");
    view = finder.findRequiredView(source, R.id.srl_favor_refresh, "field 'srlFavorRefresh'");
    target.srlFavorRefresh = finder.castView(view, R.id.srl_favor_refresh, "field 'srlFavorRefresh'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.rcvFavorList = null;
    target.srlFavorRefresh = null;
  }
}
