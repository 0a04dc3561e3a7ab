/*
 * Wires the search-by-category screen's layout to its activity. bind looks up each view by id in
 * source, stores four of them in the target's fields, and sends taps on four views to the one
 * onViewClicked handler through debounced listeners. unbind clears only those fields, so
 * afterwards the target holds no view references, while the listeners set here stay on the views.
 */
package com.alsanex.app.zhixing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ModuleSearchClassActivity$$ViewBinder<T extends ModuleSearchClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // layout, so a renamed id shows up at bind time as an error naming the field and the method.
    view = finder.findRequiredView(source, R.id.et_search_class, "field 'etSearchClass' and method 'onViewClicked'");
    // castView converts the view to the field's declared type; the same view reference is then
    // reused to attach the click listener below.
    target.etSearchClass = finder.castView(view, R.id.et_search_class, "field 'etSearchClass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_class_title_name, "field 'tvSearchClassTitleName'");
    target.tvSearchClassTitleName = finder.castView(view, R.id.tv_search_class_title_name, "field 'tvSearchClassTitleName'");
    view = finder.findRequiredView(source, R.id.rcv_search_class_list, "field 'rcvSearchClassList'");
    target.rcvSearchClassList = finder.castView(view, R.id.rcv_search_class_list, "field 'rcvSearchClassList'");
    view = finder.findRequiredView(source, R.id.srl_search_class_refresh, "field 'srlSearchClassRefresh'");
    target.srlSearchClassRefresh = finder.castView(view, R.id.srl_search_class_refresh, "field 'srlSearchClassRefresh'");
    // The back arrow, the search label and the right-hand label are click-only: they get listeners
    // but no field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_search_class_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_class, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_class_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSearchClass = null;
    target.tvSearchClassTitleName = null;
    target.rcvSearchClassList = null;
    target.srlSearchClassRefresh = null;
  }
}
