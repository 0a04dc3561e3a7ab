/*
 * Fills the activity's view fields by looking up each required view by its resource id in the
 * source and casting it to the field's declared type. It also wires the back row and the follow
 * button to the activity's onViewClicked through debounced click listeners. bind must run before
 * the activity reads any of these fields. unbind clears the same fields to null, so the activity
 * stops holding references to the views. Each lookup carries a description of the field (and
 * method) that needs the view, which ButterKnife puts in the error it throws when the id is
 * absent.
 */
package com.alsanex.app.zhixing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T, so the same binder fills the fields of ModuleSpecailActivity or any subclass;
 * the fields are assigned directly, so they must stay visible from this package.
 */
public class ModuleSpecailActivity$$ViewBinder<T extends ModuleSpecailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup and is overwritten each time, so a listener must be
    // attached right after its own lookup and before the next one.
    View view;
    // The description names both the field and onViewClicked because this view serves both, and it
    // appears in the error if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_include_title_return, "field 'llIncludeTitleReturn' and method 'onViewClicked'");
    target.llIncludeTitleReturn = finder.castView(view, R.id.ll_include_title_return, "field 'llIncludeTitleReturn'");
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled on the main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and onViewClicked switches on its id to tell the
        // back row from the follow button.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    target.tvIncludeTitleName = finder.castView(view, R.id.tv_include_title_name, "field 'tvIncludeTitleName'");
    view = finder.findRequiredView(source, R.id.riv_special_title, "field 'rivSpecialTitle'");
    target.rivSpecialTitle = finder.castView(view, R.id.riv_special_title, "field 'rivSpecialTitle'");
    view = finder.findRequiredView(source, R.id.tv_special_name, "field 'tvSpecialName'");
    target.tvSpecialName = finder.castView(view, R.id.tv_special_name, "field 'tvSpecialName'");
    view = finder.findRequiredView(source, R.id.tv_special_detils, "field 'tvSpecialDetils'");
    target.tvSpecialDetils = finder.castView(view, R.id.tv_special_detils, "field 'tvSpecialDetils'");
    // The follow button gets the same pattern as the back row: it is bound as a field and routed
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.btn_special_gz, "field 'btnSpecialGz' and method 'onViewClicked'");
    target.btnSpecialGz = finder.castView(view, R.id.btn_special_gz, "field 'btnSpecialGz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fan, works and reads rows are bound only as fields; no listener is attached to them
    // here.
    view = finder.findRequiredView(source, R.id.ll_special_fx, "field 'llSpecialFx'");
    target.llSpecialFx = finder.castView(view, R.id.ll_special_fx, "field 'llSpecialFx'");
    view = finder.findRequiredView(source, R.id.ll_special_zp, "field 'llSpecialZp'");
    target.llSpecialZp = finder.castView(view, R.id.ll_special_zp, "field 'llSpecialZp'");
    view = finder.findRequiredView(source, R.id.ll_special_yds, "field 'llSpecialYds'");
    target.llSpecialYds = finder.castView(view, R.id.ll_special_yds, "field 'llSpecialYds'");
    view = finder.findRequiredView(source, R.id.rv_special, "field 'rvSpecial'");
    target.rvSpecial = finder.castView(view, R.id.rv_special, "field 'rvSpecial'");
    view = finder.findRequiredView(source, R.id.srl_special_refresh, "field 'srlSpecialRefresh'");
    target.srlSpecialRefresh = finder.castView(view, R.id.srl_special_refresh, "field 'srlSpecialRefresh'");
    view = finder.findRequiredView(source, R.id.tv_special_fx, "field 'tvSpecialFx'");
    target.tvSpecialFx = finder.castView(view, R.id.tv_special_fx, "field 'tvSpecialFx'");
    view = finder.findRequiredView(source, R.id.tv_special_zp, "field 'tvSpecialZp'");
    target.tvSpecialZp = finder.castView(view, R.id.tv_special_zp, "field 'tvSpecialZp'");
    view = finder.findRequiredView(source, R.id.tv_special_yds, "field 'tvSpecialYds'");
    target.tvSpecialYds = finder.castView(view, R.id.tv_special_yds, "field 'tvSpecialYds'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so a field added to bind must also be nulled
    // in this method; the click listeners are not removed.
    target.llIncludeTitleReturn = null;
    target.tvIncludeTitleName = null;
    target.rivSpecialTitle = null;
    target.tvSpecialName = null;
    target.tvSpecialDetils = null;
    target.btnSpecialGz = null;
    target.llSpecialFx = null;
    target.llSpecialZp = null;
    target.llSpecialYds = null;
    target.rvSpecial = null;
    target.srlSpecialRefresh = null;
    target.tvSpecialFx = null;
    target.tvSpecialZp = null;
    target.tvSpecialYds = null;
  }
}
