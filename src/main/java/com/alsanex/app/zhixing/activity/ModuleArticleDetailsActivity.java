/*
 * Shows a single article, with the author block, the HTML body in a WebView and a list of related
 * articles. The screen also offers follow, like, favorite and share actions. The ids arrive
 * through the launching Intent, and initEvent asks ArticleDetailsPresenter for both the details
 * and the list. onRequestSuccessData fills the views and keeps the loaded article in shareData,
 * which the share popup and the center icon read later. Follow and favor clicks flip local flags
 * before the presenter call, and the success callbacks use those flags to choose labels and icons.
 * The getters here hand fixed or Intent-derived values back through the IArticleDetails interface.
 */
package com.alsanex.app.zhixing.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.ArticleDetailsBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;
import com.alsanex.app.zhixing.iview.IArticleDetails;
import com.alsanex.app.zhixing.presenter.ArticleDetailsPresenter;
import com.alsanex.app.zhixing.utils.ImagePicasso;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.TimeUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.alsanex.app.zhixing.view.RoundImageView;
import com.alsanex.app.zhixing.view.SharePopup;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.HashMap;
import java.util.List;

/**
 * 文章 _ 详情
 */

public class ModuleArticleDetailsActivity extends BaseActivity<ArticleDetailsPresenter> implements IArticleDetails<ArticleDetailsBean> {

    /**
     * The binder class fills these fields, so they must keep package visibility and their exact
     * names and types.
     */
    @Bind(R.id.tv_article_details_title)
    TextView tvArticleDetailsTitle;
    @Bind(R.id.riv_article_details_title_icon)
    RoundImageView rivArticleDetailsTitleIcon;
    @Bind(R.id.tv_article_details_title_name)
    TextView tvArticleDetailsTitleName;
    @Bind(R.id.tv_article_details_summary)
    TextView tvArticleDetailsSummary;
    @Bind(R.id.iv_article_details_picture)
    ImageView ivArticleDetailsPicture;
    @Bind(R.id.wv_article_details)
    WebView wvArticleDetails;
    @Bind(R.id.iv_article_details_user_avatar)
    RoundImageView ivArticleDetailsUserAvatar;
    @Bind(R.id.tv_article_details_user_name)
    TextView tvArticleDetailsUserName;
    @Bind(R.id.iv_article_details_center_icon)
    ImageView ivArticleDetailsCenterIcon;
    @Bind(R.id.rlv_article_details)
    RecyclerView rlvArticleDetails;
    @Bind(R.id.tv_article_details_user_details)
    TextView tvArticleDetailsUserDetails;
    @Bind(R.id.btn_article_details_follow1)
    Button btnArticleDetailsFollow1;
    @Bind(R.id.btn_article_details_follow2)
    Button btnArticleDetailsFollow2;
    @Bind(R.id.iv_article_details_spot)
    ImageView ivArticleDetailsSpot;
    @Bind(R.id.iv_article_details_favor)
    ImageView ivArticleDetailsFavor;
    @Bind(R.id.iv_article_details_share)
    ImageView ivArticleDetailsShare;
    @Bind(R.id.tv_article_details_time)
    TextView tvArticleDetailsTime;
    @Bind(R.id.xml_article_details_user)
    RelativeLayout xmlArticleDetailsUser;


    private Intent intent;
    /**
     * Article id from the Intent extra "articleId". It is 0 when the extra is missing, and
     * getArticleId returns it.
     */
    private long articleId;
    /**
     * Local follow state. onRequestSuccessData loads it from the server, each follow click flips
     * it before calling the presenter, and followSuccess reads it to set the button text.
     */
    private boolean isFollow = false;
    /**
     * Favorite state, kept the same way as isFollow. favorSuccess reads it to pick the icon.
     */
    private boolean isFavor = false;
    private SpUtils spUtils;
    private ImagePicasso imagePicasso;
    private SharePopup sharePopup;
    /**
     * The last article loaded by onRequestSuccessData. It is null until then, and while null the
     * share choice and the center-icon click do nothing.
     */
    private ArticleDetailsBean shareData;
    /**
     * Author id taken from the launching intent, or 0 when the extra is absent. 0 disables the
     * jump to the special page. It is also returned by getAuthorId and getMemberId.
     */
    private long userId;


    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_article_details;
    }

    @Override
    protected ArticleDetailsPresenter createPresenter() {
        return new ArticleDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        sharePopup = new SharePopup(ModuleArticleDetailsActivity.this);
        spUtils = SpUtils.getInstance();
        rlvArticleDetails.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rlvArticleDetails.setNestedScrollingEnabled(false);
        imagePicasso = ImagePicasso.getInstance();
        intent = getIntent();
        // The extras are read here, so the ids are set before any presenter call can ask for them
        // through the getters.
        userId = intent.getLongExtra("UserId",0);
        articleId = intent.getLongExtra("articleId",0);
        WebSettings webSetting = wvArticleDetails.getSettings();
        //适配屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //WebView开启js权限
        webSetting.setJavaScriptEnabled(true);

    }

    /**
     * Runs a script in the loaded page that gives every img a maxWidth of 100% and height auto. A
     * picture wider than the WebView is scaled down to its width and keeps its aspect ratio. The
     * null check skips the call once the view is gone.
     */
    private void imgReset() {
        if(wvArticleDetails!=null){
            wvArticleDetails.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];    " +
                    "img.style.maxWidth = '100%';img.style.height='auto';" +
                    "}" +
                    "})()");
        }
    }

    @Override
    protected void initEvent() {
        Log.e("@@@@@@@@@@@@@details",isDown?"1":"2");
        // Two separate requests, one for the related-article list and one for the article itself.
        // Nothing here orders them.
        presenter.getSpecialCount(ModuleArticleDetailsActivity.this);
        presenter.getArticleDetails(ModuleArticleDetailsActivity.this);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sharePopup.dismissPopup();
            }
        });
        sharePopup.setSelectItemListener(new SharePopup.SelectItemListener() {
            // pos picks the target: 1 QQ, 2 QZone, 3 WeChat chat, 4 WeChat Moments, 5 Weibo. Each
            // branch builds ShareParams from shareData and looks up the platform by its NAME.
            @Override
            public void select(int pos) {
                if (shareData != null) {
                    Platform.ShareParams sp = null;
                    Platform platform=null;
                    if (pos == 1) {
                        //qq
                        String name = QQ.NAME;
                        sp = new Platform.ShareParams();
                        sp.setTitle(shareData.getTitle());
                        // The article link is the detail path followed by the id, so an article
                        // with id 42 links to a path ending in "/42".
                        sp.setTitleUrl("https://www.articles.example/detail/"+shareData.getId());  // 标题的超链接

                        sp.setText(shareData.getSummary());

                        sp.setImageUrl("http://images.example/" + shareData.getPicture());
                        sp.setSite("示例站点 ");
                        sp.setSiteUrl("www.site.example");
                        platform= ShareSDK.getPlatform(name);
                    } else if (pos == 2) {
                        //qq空间
                        String name = QZone.NAME;
                        sp = new Platform.ShareParams();
                        sp.setTitle(shareData.getTitle());
                        sp.setTitleUrl("https://www.articles.example/detail/"+shareData.getId());  // 标题的超链接

                        sp.setText(shareData.getSummary());

                        sp.setImageUrl("http://images.example/" + shareData.getPicture());
                        sp.setSite("示例站点 ");
                        sp.setSiteUrl("www.site.example");
                        platform= ShareSDK.getPlatform(name);
                    } else if (pos == 3) {
                        //微信
                        String name = Wechat.NAME;
                        sp = new Platform.ShareParams();
                        sp.setTitle(shareData.getTitle());

                        // The WeChat branches share as a web page and use setUrl for the link,
                        // instead of the titleUrl and site fields used for QQ.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("https://www.articles.example/detail/"+shareData.getId());

                        sp.setText(shareData.getSummary());

                        sp.setImageUrl("http://images.example/" + shareData.getPicture());
                        platform= ShareSDK.getPlatform(name);
                    } else if (pos == 4) {
                        //微信朋友圈
                        String name = WechatMoments.NAME;
                        sp = new Platform.ShareParams();
                        sp.setTitle(shareData.getTitle());

                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setUrl("https://www.articles.example/detail/"+shareData.getId());
                        sp.setText(shareData.getSummary());

                        sp.setImageUrl("http://images.example/" + shareData.getPicture());
                        platform= ShareSDK.getPlatform(name);
                    } else if (pos == 5) {
                        //微博
                        String name = SinaWeibo.NAME;
                        sp = new Platform.ShareParams();
                        // The Weibo branch has no link field, so the article link is appended to
                        // both the title and the text.
                        sp.setTitle(shareData.getTitle()+"https://www.articles.example/detail/"+shareData.getId());
                        sp.setText(shareData.getSummary()+"https://www.articles.example/detail/"+shareData.getId());
                        sp.setImageUrl("http://images.example/" + shareData.getPicture());
                        platform= ShareSDK.getPlatform(name);
                        // SSOSetting(true) is called only for Weibo.
                        platform.SSOSetting(true);
                    }
                    // Success and cancel are ignored. Only an error is logged, with the
                    // throwable's text under the "sharesdk" tag.
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("sharesdk", throwable.toString());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    // 执行图文分享
                    platform.share(sp);
                }
            }
        });
    }


    @OnClick({R.id.iv_article_details_back, R.id.iv_article_details_center_icon, R.id.btn_article_details_follow1, R.id.btn_article_details_follow2, R.id.iv_article_details_spot, R.id.iv_article_details_favor, R.id.iv_article_details_share,R.id.riv_article_details_title_icon,R.id.xml_article_details_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_article_details_back:
                Log.e("@@@@@@@@@@@@@details__key",isDown?"1":"2");
                // Back closes the screen only when the isDown flag is true. Otherwise the click
                // does nothing.
                if (isDown) {
                    finish();
                }
                break;
            case R.id.iv_article_details_center_icon:
                // 中间的标志跳转H5
                if (shareData != null) {
                    Intent intent = new Intent(ModuleArticleDetailsActivity.this, ModuleWebViewActivity.class);
                    intent.putExtra("url", shareData.getMobileLinkUrl());
                    startActivity(intent);
                }
                break;
            case R.id.btn_article_details_follow1:
                // 关注接口
                String token = (String) spUtils.get(ModuleArticleDetailsActivity.this, "token", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showToast(" 请登录!");
                    Intent loginIntent = new Intent(ModuleArticleDetailsActivity.this, ModuleLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    // The flag is flipped before the request, so followSuccess sees the new state.
                    // For example, false becomes true, and success then shows the followed label.
                    // The two follow buttons run the same code.
                    isFollow = !isFollow;
                    presenter.followMember(ModuleArticleDetailsActivity.this);
                }

                break;
            case R.id.btn_article_details_follow2:
                // 关注接口
                String token2 = (String) spUtils.get(ModuleArticleDetailsActivity.this, "token", "");
                if (TextUtils.isEmpty(token2)) {
                    ToastUtils.showToast(" 请登录!");
                    Intent loginIntent = new Intent(ModuleArticleDetailsActivity.this, ModuleLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    isFollow = !isFollow;
                    presenter.followMember(ModuleArticleDetailsActivity.this);
                }

                break;
            case R.id.iv_article_details_spot:
                // 点赞接口
                String spotToken = (String) spUtils.get(ModuleArticleDetailsActivity.this, "token", "");
                if (TextUtils.isEmpty(spotToken)) {
                    ToastUtils.showToast(" 请登录!");
                    Intent loginIntent = new Intent(ModuleArticleDetailsActivity.this, ModuleLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    // Liking has no local flag. spotSuccess disables the icon instead, so only one
                    // like is sent.
                    presenter.spotArticle(ModuleArticleDetailsActivity.this);
                }

                break;
            case R.id.iv_article_details_favor:
                // 收藏接口
                String favorToken = (String) spUtils.get(ModuleArticleDetailsActivity.this, "token", "");
                if (TextUtils.isEmpty(favorToken)) {
                    ToastUtils.showToast(" 请登录!");
                    Intent loginIntent = new Intent(ModuleArticleDetailsActivity.this, ModuleLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    isFavor = !isFavor;
                    presenter.favorArticle(ModuleArticleDetailsActivity.this);
                }
                break;
            case R.id.iv_article_details_share:
                // 分享
                sharePopup.showPopup(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.riv_article_details_title_icon:
                // 0 means no author id came with the intent, so the special page is not opened.
                if(userId!=0){
                    Intent intent = new Intent(this, ModuleSpecailActivity.class);
                    intent.putExtra("specail_id",userId);
                    startActivity(intent);
                }

                break;
            case R.id.xml_article_details_user:
                // The user block behaves the same as the title icon: it opens the author's page
                // only when userId is not 0.
                if(userId!=0){
                    Intent intent = new Intent(this, ModuleSpecailActivity.class);
                    intent.putExtra("specail_id",userId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onRequestSuccessData(ArticleDetailsBean data) {
        shareData = data;
        tvArticleDetailsTitle.setText(data.getTitle());
        imagePicasso.loadWithDefaultAndHolder(rivArticleDetailsTitleIcon, ModuleArticleDetailsActivity.this, "http://images.example/" + data.getAvatar());
        tvArticleDetailsTitleName.setText(data.getNickname());
        tvArticleDetailsSummary.setText(data.getSummary());
        imagePicasso.loadWithDefaultAndHolder(ivArticleDetailsPicture, ModuleArticleDetailsActivity.this, "http://images.example/" + data.getPicture() + "@!694x398");

        imagePicasso.loadWithDefaultAndHolder(ivArticleDetailsUserAvatar, ModuleArticleDetailsActivity.this, "http://images.example/" + data.getAvatar());
        tvArticleDetailsUserName.setText(data.getNickname());
        tvArticleDetailsUserDetails.setText(data.getIntroduce());
        imagePicasso.loadWithDefaultAndHolder(ivArticleDetailsCenterIcon, ModuleArticleDetailsActivity.this, "http://images.example/" + data.getMobileLinkLogo()+"@!694x304");

        // createTime is turned into a string by appending "", because that is the form
        // TimeUtils.getStrTime takes.
        tvArticleDetailsTime.setText(TimeUtils.getStrTime(data.getCreateTime() + ""));
        wvArticleDetails.getSettings().setJavaScriptEnabled(true);
        //设置相应内容
        wvArticleDetails.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
        //设置WebViewClient
        wvArticleDetails.setWebViewClient(new MyWebViewClient());

        // The local flags are reset from the server's view of the article, so later clicks flip
        // the real state, not the default false.
        isFavor = data.getArticleVo().isIsFavor();
        ivArticleDetailsFavor.setImageResource(data.getArticleVo().isIsFavor() ? R.mipmap.tab_icon_select_s : R.mipmap.tab_icon_select);
        isFollow = data.getArticleVo().isIsFollow();
        if (data.getArticleVo().isIsFollow()) {
            btnArticleDetailsFollow1.setText("√已关注");
            btnArticleDetailsFollow2.setText("√已关注");
        } else {
            btnArticleDetailsFollow1.setText("+ 关注");
            btnArticleDetailsFollow2.setText("+ 关注");
        }

        // An article the user has already liked gets a disabled like icon with the selected image,
        // so the like request can't be sent again.
        ivArticleDetailsSpot.setEnabled(!data.getArticleVo().isIsUpvote());
        ivArticleDetailsSpot.setImageResource(data.getArticleVo().isIsUpvote() ? R.mipmap.tab_icon_good_s : R.mipmap.tab_icon_good);
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    @Override
    public long getAuthorId() {
        return userId;
    }

    @Override
    public boolean isFollow() {
        return isFollow;
    }

    @Override
    public boolean isFavor() {
        return isFavor;
    }

    @Override
    public int getPageNo() {
        return 1;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public String getSortType() {
        return "1";
    }

    @Override
    public long getMemberId() {
        return userId;
    }

    @Override
    public void spotSuccess(String isSpotSuccess) {
        ivArticleDetailsSpot.setImageResource(R.mipmap.tab_icon_good_s);
        ivArticleDetailsSpot.setEnabled(false);
        ToastUtils.showToast(isSpotSuccess);
    }

    @Override
    public void followSuccess(String isFollowSuccess) {
        if (isFollow) {
            btnArticleDetailsFollow1.setText("√已关注");
            btnArticleDetailsFollow2.setText("√已关注");
            ToastUtils.showToast(isFollowSuccess);
        } else {
            btnArticleDetailsFollow1.setText("+ 关注");
            btnArticleDetailsFollow2.setText("+ 关注");
            ToastUtils.showToast("取消关注");
        }
    }

    @Override
    public void favorSuccess(String isFavorSuccess) {
        if (isFavor) {
            ivArticleDetailsFavor.setImageResource(R.mipmap.tab_icon_select_s);
        } else {
            ivArticleDetailsFavor.setImageResource(R.mipmap.tab_icon_select);
        }
        ToastUtils.showToast(isFavorSuccess);
    }

    /**
     * A null result leaves the list without an adapter. Each row opens another instance of this
     * screen with the current userId and the row's article id.
     */
    @Override
    public void queryArticle(final SpecialCountBean specialCountBean) {
        if(specialCountBean!=null){
            // The adapter reads specialCountBean.getContent() both for its rows and inside
            // convert. The view count is turned into a string by appending "".
            rlvArticleDetails.setAdapter(new BaseRcvAdapter(ModuleArticleDetailsActivity.this,R.layout.module_list_item_zhixing,specialCountBean.getContent()) {
                @Override
                public void convert(BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item_zhixing_name,specialCountBean.getContent().get(position).getTitle());
                    holder.setImage(R.id.iv_item_zhixing_icon,"http://images.example/"+specialCountBean.getContent().get(position).getPicture());
                    holder.setText(R.id.tv_item_zhixing_details,specialCountBean.getContent().get(position).getNickname());
                    holder.setText(R.id.tv_item_zhixing_look,specialCountBean.getContent().get(position).getView()+"");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This screen opens a new copy of itself, so tapping rows stacks
                            // activities. It passes the same UserId as this screen, not the row's
                            // author.
                            Intent intent = new Intent(ModuleArticleDetailsActivity.this, ModuleArticleDetailsActivity.class);
                            intent.putExtra("UserId",userId);
                            intent.putExtra("articleId",specialCountBean.getContent().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    /**
     * Asks for external storage read and write through AndPermission. Granting does nothing
     * further here, and a denial shows a failure toast.
     */
    private void requestPermission() {
        AndPermission.with(ModuleArticleDetailsActivity.this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                ToastUtils.showToast(" 请求失败");

            }
        }).rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                new AlertDialog.Builder(ModuleArticleDetailsActivity.this)
                        .setMessage("申请权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                executor.execute();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        executor.cancel();
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }).start();
    }


    /**
     * Keeps navigation inside the article WebView and scales images after every page load.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        // 在WebView中而不是默认浏览器中显示页面
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true means the link is handled here
            // and the system does not pass it elsewhere.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // imgReset runs only after the page has finished, when all img elements exist, so
            // images from followed links are scaled too.
            super.onPageFinished(view, url);
            imgReset();
        }
    }
}
