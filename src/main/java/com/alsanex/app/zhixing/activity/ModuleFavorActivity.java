/*
 * Lists the favorited articles of the user whose id comes in the "user_id" extra, with
 * pull-to-refresh and load-more paging. The activity hands itself to FavorPresenter, which reads
 * page, page size, user id, article id and favor flag through the getters and answers through
 * onRequestSuccessData and favorSuccess. pageOn is shared state: the listeners set it before each
 * request, and an empty later page steps it back. Tapping a row opens the article detail, and
 * tapping its close icon un-favors that article and then reloads from page 1.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.FavorBean;
import com.alsanex.app.zhixing.iview.IFavor;
import com.alsanex.app.zhixing.presenter.FavorPresenter;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的收藏，用了知行的item布局
 */
public class ModuleFavorActivity extends BaseActivity<FavorPresenter> implements IFavor<FavorBean> {


    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.rcv_favor_list)
    RecyclerView rcvFavorList;
    @Bind(R.id.srl_favor_refresh)
    SmartRefreshLayout srlFavorRefresh;

    /**
     * Rows asked for per request.
     */
    private int pageSize = 20;
    /**
     * One-based page number sent with the next request.
     */
    private int pageOn = 1;
    /**
     * Stays null until a non-empty page 1 arrives; load-more tests it to decide whether there is a
     * list to append to.
     */
    private BaseRcvAdapter baseRcvAdapter;
    /**
     * User id from the "user_id" extra, 0 when the extra is absent; set in initEvent.
     */
    private long id;
    private Intent intent;
    /**
     * Read by the presenter through isFavor(); the close icon sets it to false, and favorSuccess
     * reloads the list only while it is false.
     */
    boolean isFavor;
    /**
     * -1 until a close icon is tapped, then the id of that row's article.
     */
    private long articleId = -1;

    @Override
    public void onRequestSuccessData(FavorBean data) {


        if (data.getContent().size() == 0) {
            // An empty page 1 empties the list. An empty later page only means there are no more
            // rows, so the next load-more asks for that page again.
            if (pageOn == 1) {
                ToastUtils.showToast("暂无收藏");
                // The adapter is still null when no page has ever loaded, so there is no list to
                // clear.
                if (baseRcvAdapter != null) {
                    baseRcvAdapter.setList(data.getContent());
                }
            } else {
                pageOn--;
            }
            // Both are finished because either a refresh or a load-more may have started this
            // request.
            srlFavorRefresh.finishLoadMore();
            srlFavorRefresh.finishRefresh();
        } else {
            if (pageOn == 1) {
                // Each non-empty page 1 builds a fresh adapter, replacing whatever pages were
                // shown before.
                baseRcvAdapter = new BaseRcvAdapter(ModuleFavorActivity.this, R.layout.module_list_item_zhixing, data.getContent()) {
                    @Override
                    public void convert(BaseViewHolder holder, final int position) {
                        holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                        // The stored picture value is a path, joined to the image host to form the
                        // URL.
                        holder.setImage(R.id.iv_item_zhixing_icon, "http://images.example/"+data.getContent().get(position).getPicture());
                        holder.setText(R.id.tv_item_zhixing_details,data.getContent().get(position).getNickname());
                        holder.setText(R.id.tv_item_zhixing_look,data.getContent().get(position).getView()+"");
                        holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast("wodianjile"+data.getContent().get(position).getId());
                                Intent intent=new Intent(ModuleFavorActivity.this,ModuleArticleDetailsActivity.class);
                                // The detail screen gets the article's author as "UserId" and the
                                // article itself as "articleId".
                                intent.putExtra("UserId",data.getContent().get(position).getMemberId());
                                intent.putExtra("articleId",data.getContent().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        // The shared item layout has a view count and a close icon; here the count
                        // is hidden and the close icon shown.
                        holder.setVisible(R.id.tv_item_zhixing_look,false);
                        holder.setVisible(R.id.iv_item_zhixing_close,true);
                        final TextView view = holder.getView(R.id.tv_item_zhixing_look);
                        holder.setOnClickListener(R.id.iv_item_zhixing_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Both fields must be set before the call, because the presenter
                                // reads them back through isFavor() and getArticleId().
                                isFavor=false;
                                articleId=data.getContent().get(position).getId();
                                presenter.favorArticle(ModuleFavorActivity.this);
                            }
                        });
                    }
                };
                rcvFavorList.setAdapter(baseRcvAdapter);
            } else {
                // Later pages are appended to the existing adapter, which exists because page 1
                // came first.
                baseRcvAdapter.appendList(data.getContent());
            }
            srlFavorRefresh.finishLoadMore();
            srlFavorRefresh.finishRefresh();
        }


    }

    @Override
    protected FavorPresenter createPresenter() {
        return new FavorPresenter(this);
    }

    @Override
    public long getCurrentUserId() {
        return id;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPageNo() {
        return pageOn;
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    @Override
    public boolean isFavor() {
        return isFavor;
    }

    @Override
    public void favorSuccess(String isFavorSuccess) {
        ToastUtils.showToast(isFavorSuccess);
        // After an un-favor the list is reloaded from page 1 so the removed article drops out.
        if (!isFavor){
            pageOn=1;
            getData();
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_favor;
    }

    @Override
    protected void initView() {
        tvIncludeTitleName.setText("我的收藏");
        rcvFavorList.setLayoutManager(new LinearLayoutManager(ModuleFavorActivity.this, LinearLayoutManager.VERTICAL, false));
        // Kept for initEvent, which reads the user id from it, so initView has to run before
        // initEvent.
        intent = getIntent();
    }

    @Override
    protected void initEvent() {
        srlFavorRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlFavorRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        srlFavorRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageOn = 1;
                getData();
            }
        });

        srlFavorRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Until a first page has arrived there is nothing to append to, so page 1 is
                // asked again.
                pageOn = baseRcvAdapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        // Falls back to 0 when the extra is missing.
        id = intent.getLongExtra("user_id", 0L);
        // First load; pageOn is still 1 here.
        getData();
    }

    @OnClick(R.id.ll_include_title_return)
    public void onViewClicked() {
        // The screen closes only while the inherited isDown flag is set.
        if (isDown) {
            finish();
        }
    }
    public void getData() {
        // The presenter reads paging and user id back from this activity's getters.
        presenter.getFavor(this);


    }

}
