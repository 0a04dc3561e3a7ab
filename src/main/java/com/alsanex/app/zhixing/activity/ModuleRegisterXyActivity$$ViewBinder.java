/*
 * Binds the agreement screen's back button and two title text views into ModuleRegisterXyActivity,
 * with the back button's clicks passed to its no-argument onViewClicked. unbind clears the three
 * fields.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class ModuleRegisterXyActivity$$ViewBinder<T extends ModuleRegisterXyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // The debouncing listener ignores the clicked view and calls onViewClicked() with no argument,
    // matching that method's signature.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The two text views are required but get no listener.
    view = finder.findRequiredView(source, R.id.tv_register_xy_title, "field 'tvRegisterXyTitle'");
    target.tvRegisterXyTitle = finder.castView(view, R.id.tv_register_xy_title, "field 'tvRegisterXyTitle'");
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
  }

  @Override public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvRegisterXyTitle = null;
    target.tvIncludeTitleName = null;
  }
}
