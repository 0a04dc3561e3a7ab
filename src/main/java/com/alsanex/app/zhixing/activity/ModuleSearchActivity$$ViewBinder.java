/*
 * Connects the views of the ModuleSearchActivity layout to that activity's fields and sends clicks
 * on eight of them to its onViewClicked method. bind looks up each id in source through finder,
 * casts the view to the field's type and stores it. unbind sets the same seventeen fields back to
 * null. bind has to run after the layout is in place and before any field is used. After unbind,
 * every bound field reads null again.
 */
package com.alsanex.app.zhixing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to ModuleSearchActivity so the binder can assign the activity's package-level
 * fields directly. The single view variable is reused for every lookup, and each lookup overwrites
 * it.
 */
public class ModuleSearchActivity$$ViewBinder<T extends com.alsanex.app.zhixing.activity.ModuleSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup follows the same pattern. findRequiredView fails when the id is not in source
    // and puts the quoted description in the error. castView then converts the view to the
    // declared field type before the assignment.
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_back, "field 'ivSearchBack' and method 'onViewClicked'");
    target.ivSearchBack = finder.castView(view, R.id.iv_search_back, "field 'ivSearchBack'");
    // The listener passes the clicked view to onViewClicked, which tells the buttons apart with
    // view.getId(). A view that gets a listener here also needs a case there, or its clicks do
    // nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to ll_search_error, views are only stored in fields; none of them react to taps.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_error_name, "field 'tvSearchErrorName'");
    target.tvSearchErrorName = finder.castView(view, R.id.tv_search_error_name, "field 'tvSearchErrorName'");
    view = finder.findRequiredView(source, R.id.ll_search_error, "field 'llSearchError'");
    target.llSearchError = finder.castView(view, R.id.ll_search_error, "field 'llSearchError'");
    // The six category labels that follow all share the same onViewClicked handler as the back
    // icon and the search button.
    view = finder.findRequiredView(source, R.id.tv_search_ssfs, "field 'tvSearchSsfs' and method 'onViewClicked'");
    target.tvSearchSsfs = finder.castView(view, R.id.tv_search_ssfs, "field 'tvSearchSsfs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_ydsm, "field 'tvSearchYdsm' and method 'onViewClicked'");
    target.tvSearchYdsm = finder.castView(view, R.id.tv_search_ydsm, "field 'tvSearchYdsm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_ylms, "field 'tvSearchYlms' and method 'onViewClicked'");
    target.tvSearchYlms = finder.castView(view, R.id.tv_search_ylms, "field 'tvSearchYlms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_myhl, "field 'tvSearchMyhl' and method 'onViewClicked'");
    target.tvSearchMyhl = finder.castView(view, R.id.tv_search_myhl, "field 'tvSearchMyhl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_jjry, "field 'tvSearchJjry' and method 'onViewClicked'");
    target.tvSearchJjry = finder.castView(view, R.id.tv_search_jjry, "field 'tvSearchJjry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_wyqc, "field 'tvSearchWyqc' and method 'onViewClicked'");
    target.tvSearchWyqc = finder.castView(view, R.id.tv_search_wyqc, "field 'tvSearchWyqc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last six bindings are the panels and the list. The activity switches their visibility
    // between the starting, no-result and result states.
    view = finder.findRequiredView(source, R.id.ll_search_bg_details, "field 'llSearchBgDetails'");
    target.llSearchBgDetails = finder.castView(view, R.id.ll_search_bg_details, "field 'llSearchBgDetails'");
    view = finder.findRequiredView(source, R.id.ll_search_class, "field 'llSearchClass'");
    target.llSearchClass = finder.castView(view, R.id.ll_search_class, "field 'llSearchClass'");
    view = finder.findRequiredView(source, R.id.rcv_search_list, "field 'rcvSearchList'");
    target.rcvSearchList = finder.castView(view, R.id.rcv_search_list, "field 'rcvSearchList'");
    view = finder.findRequiredView(source, R.id.srl_search_refresh, "field 'srlSearchRefresh'");
    target.srlSearchRefresh = finder.castView(view, R.id.srl_search_refresh, "field 'srlSearchRefresh'");
    view = finder.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop'");
    target.llSearchShop = finder.castView(view, R.id.ll_search_shop, "field 'llSearchShop'");
    view = finder.findRequiredView(source, R.id.tv_search_error_name_details, "field 'tvSearchErrorNameDetails'");
    target.tvSearchErrorNameDetails = finder.castView(view, R.id.tv_search_error_name_details, "field 'tvSearchErrorNameDetails'");
  }

  /**
   * unbind clears exactly the fields assigned in bind, one for one. A field added to bind needs a
   * matching null here, or the activity keeps holding that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivSearchBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.tvSearchErrorName = null;
    target.llSearchError = null;
    target.tvSearchSsfs = null;
    target.tvSearchYdsm = null;
    target.tvSearchYlms = null;
    target.tvSearchMyhl = null;
    target.tvSearchJjry = null;
    target.tvSearchWyqc = null;
    target.llSearchBgDetails = null;
    target.llSearchClass = null;
    target.rcvSearchList = null;
    target.srlSearchRefresh = null;
    target.llSearchShop = null;
    target.tvSearchErrorNameDetails = null;
  }
}
