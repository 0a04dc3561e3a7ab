/*
 * Shows a paged list of items for category 1 with pull-to-refresh and load-more, and opens
 * ModuleArticleDetailsActivity with the tapped item's ids. Each gesture sets pageOn and calls
 * getData, which passes this fragment to ZhiXingPresenter, and the getters supply the query
 * values. The reply arrives in onRequestSuccessData, which builds a new adapter for page 1 and
 * appends to the existing one otherwise.
 */
package com.alsanex.app.zhixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.entity.ZhiXingBean;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IZhiXing;
import com.alsanex.app.zhixing.presenter.ZhiXingPresenter;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.alsanex.app.zhixing.view.HeadNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ModuleShiShangFragment extends Fragment implements IZhiXing<ZhiXingBean>, IBaseImpl {


    @Bind(R.id.rcv_zx_list)
    RecyclerView rcvZxList;
    @Bind(R.id.nsv_zx_scroll)
    HeadNestedScrollView nsvZxScroll;
    @Bind(R.id.srl_scroll)
    SmartRefreshLayout srlScroll;

    /**
     * Made anew in each onViewCreated and detached in onDestroyView, so it lives for one view.
     */
    protected ZhiXingPresenter zhiXingPresenter;
    /**
     * Null until the first page-1 reply arrives; load-more checks it.
     */
    private BaseRcvAdapter adapter;
    private String sortType = "2";
    /**
     * Returned by getCategoryId; like sortType, tags and pageSize it stays fixed, and only pageOn
     * changes between requests.
     */
    private Long categoryId = 1L;
    private String tags = "";
    private int pageSize = 20;
    /**
     * One-based page: 1 at start and after refresh, then 2 and 3 after two load-mores once a list
     * exists.
     */
    private int pageOn = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.moduel_fragment_zhixing_seven, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switched off so the list dispatches no nested-scroll events to its parents.
        rcvZxList.setNestedScrollingEnabled(false);
        zhiXingPresenter = new ZhiXingPresenter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContexts(), LinearLayoutManager.VERTICAL, false);
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter.
        rcvZxList.setLayoutManager(mLayoutManager);
        srlScroll.setEnableRefresh(true);
        srlScroll.setEnableLoadMore(true);
        srlScroll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ToastUtils.showToast("下拉刷新");
                // Back to 1 so the reply replaces the list instead of appending.
                pageOn = 1;
                getData();
            }
        });
        srlScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ToastUtils.showToast("上拉刷新");
                // Until a first page has arrived there is nothing to append to, so page 1
                // is asked again.
                pageOn = adapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The presenter gets this fragment itself, so pageOn must already hold the wanted page, as
        // both listeners arrange.
        zhiXingPresenter.getZhiXing(this);
    }

    @Override
    public void onRequestSuccessData(final ZhiXingBean data) {
        // pageOn is read when the reply arrives: on 1 a new adapter over this reply's content
        // replaces the old one; on 3, say, the content goes to appendList.
        if (pageOn == 1) {
            rcvZxList.setAdapter(adapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                @Override
                public void convert(BaseViewHolder holder, final int position) {
                    // Title, nickname and view count come from data.getContent() at the bound
                    // position; the count becomes text by concatenation with "".
                    holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                    holder.setImage(R.id.iv_item_zhixing_icon, "http://media-bucket.example/" + data.getContent().get(position).getPicture() + "@!278x196");
                    holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                    holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long userId = data.getContent().get(position).getMemberId();
                            long articleId = data.getContent().get(position).getId();

                            Intent intent = new Intent(getContext(), ModuleArticleDetailsActivity.class);
                            // Both ids go as long extras under the case-sensitive keys "UserId"
                            // and "articleId".
                            intent.putExtra("UserId", userId);
                            intent.putExtra("articleId", articleId);
                            startActivity(intent);
                        }
                    });


                }
            });
        } else {
            adapter.appendList(data.getContent());
        }
        // Both are finished because either gesture, or the first load, may have started this
        // request.
        srlScroll.finishLoadMore();
        srlScroll.finishRefresh();
    }

    @Override
    public Context getContexts() {
        return getContext();
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public Long getCategoryId() {
        return categoryId;
    }

    @Override
    public String getTags() {
        return tags;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPageOn() {
        return pageOn;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A reply that arrives later goes nowhere; onViewCreated starts a new presenter.
        zhiXingPresenter.detachView();
    }
}
