/*
 * Wires the views of ModuleRegisterActivity's layout into its fields and sends clicks to its
 * onViewClicked(View). bind looks up each id in source and casts the view into the matching field.
 * For the five clickable ids it also attaches a debouncing listener that passes the clicked view
 * on, so the activity's switch on view id picks the action. unbind clears the same ten fields, and
 * bind must run after the layout is in place, since every lookup is required.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class ModuleRegisterActivity$$ViewBinder<T extends ModuleRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the id is absent, so a
    // layout missing any of these ids stops binding. castView then assigns the view with the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // Each clickable view gets its own DebouncingOnClickListener, which ignores a repeat click
    // that arrives before the first one has finished being processed, so a quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and input views get no listener; the activity reads them directly.
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'etRegisterPhone'");
    view = finder.findRequiredView(source, R.id.btn_register_sendSms, "field 'btnRegisterSendSms' and method 'onViewClicked'");
    target.btnRegisterSendSms = finder.castView(view, R.id.btn_register_sendSms, "field 'btnRegisterSendSms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_sms, "field 'etRegisterSms'");
    target.etRegisterSms = finder.castView(view, R.id.et_register_sms, "field 'etRegisterSms'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_hl, "field 'tvRegisterHl' and method 'onViewClicked'");
    target.tvRegisterHl = finder.castView(view, R.id.tv_register_hl, "field 'tvRegisterHl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_go_login, "field 'tvRegisterGoLogin' and method 'onViewClicked'");
    target.tvRegisterGoLogin = finder.castView(view, R.id.tv_register_go_login, "field 'tvRegisterGoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etRegisterPassword'");
    target.etRegisterPassword = finder.castView(view, R.id.et_register_password, "field 'etRegisterPassword'");
    view = finder.findRequiredView(source, R.id.xml_register_xx, "field 'xmlRegisterXx' and method 'onViewClicked'");
    target.xmlRegisterXx = finder.castView(view, R.id.xml_register_xx, "field 'xmlRegisterXx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the ten fields bound above so the views are no longer reachable through the activity;
   * the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.etRegisterPhone = null;
    target.btnRegisterSendSms = null;
    target.etRegisterSms = null;
    target.btnRegister = null;
    target.tvRegisterHl = null;
    target.tvRegisterGoLogin = null;
    target.etRegisterPassword = null;
    target.xmlRegisterXx = null;
  }
}
