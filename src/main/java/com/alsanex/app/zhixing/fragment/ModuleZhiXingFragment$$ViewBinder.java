/*
 * Binds ModuleZhiXingFragment's search icon, two tab bars, list, refresh layout, pager and scroll
 * view to its fields by resource id, routes the search icon's clicks to onViewClicked, and nulls
 * every bound field on unbind.
 */
package com.alsanex.app.zhixing.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

public class ModuleZhiXingFragment$$ViewBinder<T extends ModuleZhiXingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.iv_zx_search, "field 'ivZxSearch' and method 'onViewClicked'");
    target.ivZxSearch = finder.castView(view, R.id.iv_zx_search, "field 'ivZxSearch'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ctl_zx_tab, "field 'ctlZxTab'");
    target.ctlZxTab = finder.castView(view, R.id.ctl_zx_tab, "field 'ctlZxTab'");
    view = finder.findRequiredView(source, R.id.rcv_zx_list, "field 'rcvZxList'");
    target.rcvZxList = finder.castView(view, R.id.rcv_zx_list, "field 'rcvZxList'");
    view = finder.findRequiredView(source, R.id.srl_zx_refresh, "field 'srlZxRefresh'");
    target.srlZxRefresh = finder.castView(view, R.id.srl_zx_refresh, "field 'srlZxRefresh'");
    view = finder.findRequiredView(source, R.id.stl_zx_tab, "field 'stlZxTab'");
    target.stlZxTab = finder.castView(view, R.id.stl_zx_tab, "field 'stlZxTab'");
    // vpGone receives the pager that the fragment fills with its child pages.
    view = finder.findRequiredView(source, R.id.vp_gone, "field 'vpGone'");
    target.vpGone = finder.castView(view, R.id.vp_gone, "field 'vpGone'");
    view = finder.findRequiredView(source, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    target.nsvZxScroll = finder.castView(view, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
  }

  @Override
  public void unbind(T target) {
    target.ivZxSearch = null;
    target.ctlZxTab = null;
    target.rcvZxList = null;
    target.srlZxRefresh = null;
    target.stlZxTab = null;
    target.vpGone = null;
    target.nsvZxScroll = null;
  }
}
