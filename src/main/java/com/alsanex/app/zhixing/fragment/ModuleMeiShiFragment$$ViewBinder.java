/*
 * Connects a ModuleMeiShiFragment to its layout: bind looks up the list, the scroll view and the
 * refresh layout by id and stores them in the fragment's fields. unbind sets those fields back to
 * null.
 */
package com.alsanex.app.zhixing.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.view.HeadNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModuleMeiShiFragment$$ViewBinder<T extends ModuleMeiShiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the field if this id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.rcv_zx_list, "field 'rcvZxList'");
    target.rcvZxList = finder.castView(view, R.id.rcv_zx_list, "field 'rcvZxList'");
    view = finder.findRequiredView(source, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    target.nsvZxScroll = finder.castView(view, R.id.nsv_zx_scroll, "field 'nsvZxScroll'");
    view = finder.findRequiredView(source, R.id.srl_scroll, "field 'srlScroll'");
    target.srlScroll = finder.castView(view, R.id.srl_scroll, "field 'srlScroll'");
  }

  @Override public void unbind(T target) {
    target.rcvZxList = null;
    target.nsvZxScroll = null;
    target.srlScroll = null;
  }
}
