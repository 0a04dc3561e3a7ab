/*
 * Copies the list, scroll and refresh views of ModuleTuiJianFragment's inflated layout into its
 * fields by resource id, and clears those fields again on unbind.
 */
package com.alsanex.app.zhixing.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alsanex.app.zhixing.R;

public class ModuleTuiJianFragment$$ViewBinder<T extends ModuleTuiJianFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field in its
    // message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.rcv_zx_list, "field 'rcvZxList'");
    target.rcvZxList = finder.castView(view, R.id.rcv_zx_list, "field 'rcvZxList'");
    view = finder.findRequiredView(source, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    target.nsvZxScroll = finder.castView(view, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    view = finder.findRequiredView(source, R.id.srl_scroll, "field 'srlScroll'");
    target.srlScroll = finder.castView(view, R.id.srl_scroll, "field 'srlScroll'");
  }

  @Override
  public void unbind(T target) {
    target.rcvZxList = null;
    target.nsvZxScroll = null;
    target.srlScroll = null;
  }
}
