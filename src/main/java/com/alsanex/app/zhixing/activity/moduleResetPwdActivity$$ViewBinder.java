/*
 * Connects the reset-password screen's views to the activity's fields and sends their clicks to
 * one handler. bind looks up each required view by resource id in source, casts it to the field's
 * type and assigns it on target. The title return area, the send-SMS button and the reset button
 * also get a click listener that forwards to target.onViewClicked. unbind sets the same seven
 * fields back to null, so the fields hold views only between bind and unbind.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class moduleResetPwdActivity$$ViewBinder<T extends moduleResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // A debouncing listener ignores further clicks that arrive right after one is dispatched, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.et_resetpwd_phone, "field 'etResetpwdPhone'");
    target.etResetpwdPhone = finder.castView(view, R.id.et_resetpwd_phone, "field 'etResetpwdPhone'");
    view = finder.findRequiredView(source, R.id.btn_resetpwd_sendSms, "field 'btnResetpwdSendSms' and method 'onViewClicked'");
    target.btnResetpwdSendSms = finder.castView(view, R.id.btn_resetpwd_sendSms, "field 'btnResetpwdSendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_resetpwd_sms, "field 'etResetpwdSms'");
    target.etResetpwdSms = finder.castView(view, R.id.et_resetpwd_sms, "field 'etResetpwdSms'");
    view = finder.findRequiredView(source, R.id.line_reset_pwd, "field 'lineResetPwd'");
    // lineResetPwd is declared as a plain View, so it is assigned without a cast.
    target.lineResetPwd = view;
    view = finder.findRequiredView(source, R.id.btn_resetpwd, "field 'btnResetpwd' and method 'onViewClicked'");
    target.btnResetpwd = finder.castView(view, R.id.btn_resetpwd, "field 'btnResetpwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.etResetpwdPhone = null;
    target.btnResetpwdSendSms = null;
    target.etResetpwdSms = null;
    target.lineResetPwd = null;
    target.btnResetpwd = null;
  }
}
