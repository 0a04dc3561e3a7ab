/*
 * Connects the article-details activity to its layout by looking up each view by resource id
 * inside source, casting it and storing it in the matching field of target. Nine of those views,
 * including a back button that has no field, also get a click listener. Every listener forwards to
 * the single target.onViewClicked method, which tells the views apart by id. unbind later clears
 * every field that bind set, so bind must run first for the fields to be usable.
 */
package com.alsanex.app.zhixing.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsanex.app.zhixing.R;

/**
 * T is bounded by the activity type, so one binder serves that activity or a subclass of it. It
 * writes straight into the activity's fields, which have package visibility so that code in this
 * package can assign them.
 */
public class ModuleArticleDetailsActivity$$ViewBinder<T extends com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local view is reused for every lookup, so each setOnClickListener call attaches to
    // the view found just before it. Moving a lookup between a listener and its view would attach
    // the listener to the wrong widget.
    View view;
    // findRequiredView fails with an error when the id is not present under source. The
    // description string is used only to name the field or method in that error. castView then
    // converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_article_details_title, "field 'tvArticleDetailsTitle'");
    target.tvArticleDetailsTitle = finder.castView(view, R.id.tv_article_details_title, "field 'tvArticleDetailsTitle'");
    // The description names both a field and a method because this view is stored and also
    // forwards its clicks to the handler.
    view = finder.findRequiredView(source, R.id.riv_article_details_title_icon, "field 'rivArticleDetailsTitleIcon' and method 'onViewClicked'");
    target.rivArticleDetailsTitleIcon = finder.castView(view, R.id.riv_article_details_title_icon, "field 'rivArticleDetailsTitleIcon'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession. A fast
    // double tap therefore reaches doClick only once, which keeps one tap from sending a follow or
    // favor request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        // Every listener calls the same method with the clicked view, and the activity's switch on
        // view.getId() picks the action.
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_article_details_title_name, "field 'tvArticleDetailsTitleName'");
    target.tvArticleDetailsTitleName = finder.castView(view, R.id.tv_article_details_title_name, "field 'tvArticleDetailsTitleName'");
    view = finder.findRequiredView(source, R.id.tv_article_details_summary, "field 'tvArticleDetailsSummary'");
    target.tvArticleDetailsSummary = finder.castView(view, R.id.tv_article_details_summary, "field 'tvArticleDetailsSummary'");
    view = finder.findRequiredView(source, R.id.iv_article_details_picture, "field 'ivArticleDetailsPicture'");
    target.ivArticleDetailsPicture = finder.castView(view, R.id.iv_article_details_picture, "field 'ivArticleDetailsPicture'");
    view = finder.findRequiredView(source, R.id.wv_article_details, "field 'wvArticleDetails'");
    target.wvArticleDetails = finder.castView(view, R.id.wv_article_details, "field 'wvArticleDetails'");
    view = finder.findRequiredView(source, R.id.iv_article_details_user_avatar, "field 'ivArticleDetailsUserAvatar'");
    target.ivArticleDetailsUserAvatar = finder.castView(view, R.id.iv_article_details_user_avatar, "field 'ivArticleDetailsUserAvatar'");
    view = finder.findRequiredView(source, R.id.tv_article_details_user_name, "field 'tvArticleDetailsUserName'");
    target.tvArticleDetailsUserName = finder.castView(view, R.id.tv_article_details_user_name, "field 'tvArticleDetailsUserName'");
    view = finder.findRequiredView(source, R.id.iv_article_details_center_icon, "field 'ivArticleDetailsCenterIcon' and method 'onViewClicked'");
    target.ivArticleDetailsCenterIcon = finder.castView(view, R.id.iv_article_details_center_icon, "field 'ivArticleDetailsCenterIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.rlv_article_details, "field 'rlvArticleDetails'");
    target.rlvArticleDetails = finder.castView(view, R.id.rlv_article_details, "field 'rlvArticleDetails'");
    view = finder.findRequiredView(source, R.id.tv_article_details_user_details, "field 'tvArticleDetailsUserDetails'");
    target.tvArticleDetailsUserDetails = finder.castView(view, R.id.tv_article_details_user_details, "field 'tvArticleDetailsUserDetails'");
    view = finder.findRequiredView(source, R.id.btn_article_details_follow1, "field 'btnArticleDetailsFollow1' and method 'onViewClicked'");
    target.btnArticleDetailsFollow1 = finder.castView(view, R.id.btn_article_details_follow1, "field 'btnArticleDetailsFollow1'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.btn_article_details_follow2, "field 'btnArticleDetailsFollow2' and method 'onViewClicked'");
    target.btnArticleDetailsFollow2 = finder.castView(view, R.id.btn_article_details_follow2, "field 'btnArticleDetailsFollow2'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.iv_article_details_spot, "field 'ivArticleDetailsSpot' and method 'onViewClicked'");
    target.ivArticleDetailsSpot = finder.castView(view, R.id.iv_article_details_spot, "field 'ivArticleDetailsSpot'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.iv_article_details_favor, "field 'ivArticleDetailsFavor' and method 'onViewClicked'");
    target.ivArticleDetailsFavor = finder.castView(view, R.id.iv_article_details_favor, "field 'ivArticleDetailsFavor'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.iv_article_details_share, "field 'ivArticleDetailsShare' and method 'onViewClicked'");
    target.ivArticleDetailsShare = finder.castView(view, R.id.iv_article_details_share, "field 'ivArticleDetailsShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    view = finder.findRequiredView(source, R.id.tv_article_details_time, "field 'tvArticleDetailsTime'");
    target.tvArticleDetailsTime = finder.castView(view, R.id.tv_article_details_time, "field 'tvArticleDetailsTime'");
    view = finder.findRequiredView(source, R.id.xml_article_details_user, "field 'xmlArticleDetailsUser' and method 'onViewClicked'");
    target.xmlArticleDetailsUser = finder.castView(view, R.id.xml_article_details_user, "field 'xmlArticleDetailsUser'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
    // The back button is looked up only to receive a listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_article_details_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }

    });
  }

  @Override
  public void unbind(T target) {
    target.tvArticleDetailsTitle = null;
    target.rivArticleDetailsTitleIcon = null;
    target.tvArticleDetailsTitleName = null;
    target.tvArticleDetailsSummary = null;
    target.ivArticleDetailsPicture = null;
    target.wvArticleDetails = null;
    target.ivArticleDetailsUserAvatar = null;
    target.tvArticleDetailsUserName = null;
    target.ivArticleDetailsCenterIcon = null;
    target.rlvArticleDetails = null;
    target.tvArticleDetailsUserDetails = null;
    target.btnArticleDetailsFollow1 = null;
    target.btnArticleDetailsFollow2 = null;
    target.ivArticleDetailsSpot = null;
    target.ivArticleDetailsFavor = null;
    target.ivArticleDetailsShare = null;
    target.tvArticleDetailsTime = null;
    target.xmlArticleDetailsUser = null;
  }
}
