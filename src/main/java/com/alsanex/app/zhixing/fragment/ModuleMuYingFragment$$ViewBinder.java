package com.alsanex.app.zhixing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.view.HeadNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModuleMuYingFragment$$ViewBinder<T extends ModuleMuYingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all three views.
    view = finder.findRequiredView(source, R.id.rcv_zx_list, "field 'rcvZxList'");
    target.rcvZxList = finder.castView(view, R.id.rcv_zx_list, "field 'rcvZxList'");
    view = finder.findRequiredView(source, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    target.nsvZxScroll = finder.castView(view, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    view = finder.findRequiredView(source, R.id.srl_scroll, "field 'srlScroll'");
    target.srlScroll = finder.castView(view, R.id.srl_scroll, "field 'srlScroll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be collected after onDestroyView.
    target.rcvZxList = null;
    target.nsvZxScroll = null;
    target.srlScroll = null;
  }
}
