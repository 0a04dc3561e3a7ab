/*
 * Binds the login screen's seven views from the source into the activity's fields, and routes
 * clicks on four of them to the activity's single onViewClicked method. Each view is looked up by
 * id as a required view, so a layout without one of these ids makes bind fail before any field is
 * set after it. The view is then cast to the field's declared type. bind must run before the
 * activity touches these fields, and unbind clears them all afterwards.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class ModuleLoginActivity$$ViewBinder<T extends com.alsanex.app.zhixing.activity.ModuleLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used in the error raised when this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged so the activity can tell the four buttons
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    // The title and the two input fields are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword'");
    target.etLoginPassword = finder.castView(view, R.id.et_login_password, "field 'etLoginPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xml_longin_create_uese, "field 'xmlLonginCreateUese' and method 'onViewClicked'");
    target.xmlLonginCreateUese = finder.castView(view, R.id.xml_longin_create_uese, "field 'xmlLonginCreateUese'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_reset_password, "field 'tvLoginResetPassword' and method 'onViewClicked'");
    target.tvLoginResetPassword = finder.castView(view, R.id.tv_login_reset_password, "field 'tvLoginResetPassword'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.btnLogin = null;
    target.xmlLonginCreateUese = null;
    target.tvLoginResetPassword = null;
  }
}
