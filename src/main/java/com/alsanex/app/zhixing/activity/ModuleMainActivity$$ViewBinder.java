/*
 * Binds the main screen's tab bar and fragment container into the activity's fields. Both are
 * looked up as required views, so a layout without either id fails inside bind. No click listeners
 * are attached here; tab selection is wired by the activity itself.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alsanex.app.zhixing.R;

public class ModuleMainActivity$$ViewBinder<T extends com.alsanex.app.zhixing.activity.ModuleMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ctl_main_tab, "field 'ctlMainTab'");
    target.ctlMainTab = finder.castView(view, R.id.ctl_main_tab, "field 'ctlMainTab'");
    view = finder.findRequiredView(source, R.id.fl_main_showfragment, "field 'flMainShowfragment'");
    target.flMainShowfragment = finder.castView(view, R.id.fl_main_showfragment, "field 'flMainShowfragment'");
  }

  /**
   * Afterwards ctlMainTab is null, which the null checks in savedInstance and setCurrentTab guard
   * against.
   */
  @Override
  public void unbind(T target) {
    target.ctlMainTab = null;
    target.flMainShowfragment = null;
  }
}
