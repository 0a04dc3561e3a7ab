/*
 * Connects the settings layout to its activity. bind finds each required view by id and casts it
 * into one of four fields, and three of those views get debounced click listeners that all call
 * onViewClicked. The title text view is bound as a field only. unbind nulls the four fields so the
 * activity drops its view references, while the listeners set here remain on the views.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class ModuleSettingActivity$$ViewBinder<T extends ModuleSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type fails at bind time, and the error names the quoted field
    // and method.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    // The password row and the exit button share one handler; onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.rl_setting_re_pwd, "field 'rlSettingRePwd' and method 'onViewClicked'");
    target.rlSettingRePwd = finder.castView(view, R.id.rl_setting_re_pwd, "field 'rlSettingRePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_setting_exit_login, "field 'btnSettingExitLogin' and method 'onViewClicked'");
    target.btnSettingExitLogin = finder.castView(view, R.id.btn_setting_exit_login, "field 'btnSettingExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.rlSettingRePwd = null;
    target.btnSettingExitLogin = null;
  }
}
