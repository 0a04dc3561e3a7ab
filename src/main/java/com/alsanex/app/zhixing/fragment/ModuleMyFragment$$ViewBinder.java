/*
 * Binds ModuleMyFragment's header row, avatar, name and introduction fields. Taps on the header
 * and on the favourite, follow and setting rows all go to onViewClicked with the tapped view. One
 * listener instance serves all four rows, so the fragment tells them apart by view id. unbind
 * clears the four fields and nothing else.
 */
package com.alsanex.app.zhixing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

/**
 * Binds the 我的 page: the user header and three rows, each routed to onViewClicked.
 */
public class ModuleMyFragment$$ViewBinder<T extends ModuleMyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // doClick passes the tapped view through, because onViewClicked switches on its id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.rl_my_user, "field 'rlMyUser' and method 'onViewClicked'");
    target.rlMyUser = finder.castView(view, R.id.rl_my_user, "field 'rlMyUser'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.riv_my_avatar, "field 'rivMyAvatar'");
    target.rivMyAvatar = finder.castView(view, R.id.riv_my_avatar, "field 'rivMyAvatar'");
    view = finder.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
    target.tvMyName = finder.castView(view, R.id.tv_my_name, "field 'tvMyName'");
    view = finder.findRequiredView(source, R.id.tv_my_introduce, "field 'tvMyIntroduce'");
    target.tvMyIntroduce = finder.castView(view, R.id.tv_my_introduce, "field 'tvMyIntroduce'");
    // These three rows have no field, so they are looked up only to attach the listener and have
    // nothing to null in unbind.
    view = finder.findRequiredView(source, R.id.rl_my_favor, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.rl_my_follow, "method 'onViewClicked'");
    view.setOnClickListener(listener);
    view = finder.findRequiredView(source, R.id.rl_my_setting, "method 'onViewClicked'");
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind(T target) {
    target.rlMyUser = null;
    target.rivMyAvatar = null;
    target.tvMyName = null;
    target.tvMyIntroduce = null;
  }
}
