/*
 * Binds the user-setting screen's views to the target activity. bind looks up eight views in the
 * source and stores each in the matching field of the target. It attaches click listeners to three
 * of them, and each listener forwards to the target's single onViewClicked method. unbind clears
 * the same eight fields to null, so the activity holds no references to the views once unbinding
 * has run.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.view.RoundImageView;

/**
 * T is bounded to ModuleUserSettingActivity, so the target's package-private view fields and its
 * onViewClicked can be assigned and called directly.
 */
public class ModuleUserSettingActivity$$ViewBinder<T extends com.alsanex.app.zhixing.activity.ModuleUserSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source. The description string only
    // names the field and method for that failure's message.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // The debouncing listener ignores a click that comes before a re-enable step posted by the
    // previous click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. Passing the clicked view lets
        // onViewClicked tell the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    // The title text view gets a field but no listener, because it is bound only as a field.
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.riv_usersetting_icon, "field 'rivUsersettingIcon'");
    target.rivUsersettingIcon = finder.castView(view, R.id.riv_usersetting_icon, "field 'rivUsersettingIcon'");
    view = finder.findRequiredView(source, R.id.tv_usersetting_update_title, "field 'tvUsersettingUpdateTitle' and method 'onViewClicked'");
    target.tvUsersettingUpdateTitle = finder.castView(view, R.id.tv_usersetting_update_title, "field 'tvUsersettingUpdateTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_usersetting_name, "field 'etUsersettingName'");
    target.etUsersettingName = finder.castView(view, R.id.et_usersetting_name, "field 'etUsersettingName'");
    view = finder.findRequiredView(source, R.id.et_usersetting_details, "field 'etUsersettingDetails'");
    target.etUsersettingDetails = finder.castView(view, R.id.et_usersetting_details, "field 'etUsersettingDetails'");
    // The reset-password text view is bound as a field only, so tapping it reaches no handler
    // through this binder.
    view = finder.findRequiredView(source, R.id.tv_usersetting_reset_pwd, "field 'tvUsersettingResetPwd'");
    target.tvUsersettingResetPwd = finder.castView(view, R.id.tv_usersetting_reset_pwd, "field 'tvUsersettingResetPwd'");
    view = finder.findRequiredView(source, R.id.btn_usersetting_exit, "field 'btnUsersettingExit' and method 'onViewClicked'");
    target.btnUsersettingExit = finder.castView(view, R.id.btn_usersetting_exit, "field 'btnUsersettingExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind touches only the fields. The click listeners stay set on the views themselves.
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.rivUsersettingIcon = null;
    target.tvUsersettingUpdateTitle = null;
    target.etUsersettingName = null;
    target.etUsersettingDetails = null;
    target.tvUsersettingResetPwd = null;
    target.btnUsersettingExit = null;
  }
}
