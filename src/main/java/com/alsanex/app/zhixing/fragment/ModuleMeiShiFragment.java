/*
 * Shows a paged article list for category 3, twenty items a page, with pull-to-refresh and
 * load-more. The fragment hands itself to ZhiXingPresenter, and the request values are exposed
 * through the IZhiXing getters. Answers arrive in onRequestSuccessData. The page counter pageOn is
 * shared by both listeners and that callback: page 1 builds a new adapter, and any other page
 * appends to the current one. Tapping a row opens the article details screen with that item's
 * member and article ids.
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
import com.alsanex.app.zhixing.base.PublicParameters;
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

/**
 * 美食
 */

public class ModuleMeiShiFragment extends Fragment implements IZhiXing<ZhiXingBean>, IBaseImpl {


    /**
     * ButterKnife.bind fills these in onCreateView and unbind clears them in onDestroyView, so use
     * them only between those two calls.
     */
    @Bind(R.id.rcv_zx_list)
    RecyclerView rcvZxList;
    @Bind(R.id.nsv_zx_scroll)
    HeadNestedScrollView nsvZxScroll;
    @Bind(R.id.srl_scroll)
    SmartRefreshLayout srlScroll;

    protected ZhiXingPresenter zhiXingPresenter;

    /**
     * Null until the first page-1 answer arrives, then replaced by each later page-1 answer.
     */
    private BaseRcvAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.moduel_fragment_zhixing_seven, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the RecyclerView from dispatching nested scroll events to the other scrolling
        // views of the layout.
        rcvZxList.setNestedScrollingEnabled(false);
        // The presenter must exist before getData runs below; a new one is made each time the view
        // is created.
        zhiXingPresenter = new ZhiXingPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContexts(), LinearLayoutManager.VERTICAL, false);
        rcvZxList.setLayoutManager(linearLayoutManager);
        srlScroll.setEnableRefresh(true);//启用刷新
        srlScroll.setEnableLoadMore(true);//启用加载
        srlScroll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.showToast("下拉刷新");
                // Going back to page 1 makes the answer build a fresh adapter, which drops the
                // appended pages.
                pageOn = 1;
                getData();
            }
        });
        srlScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ToastUtils.showToast("上拉刷新");
                // Page is advanced before the request, so responses from page 2 on are appended.
                // Until a first page has arrived there is nothing to append to, so page 1
                // is asked again.
                pageOn = adapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        getData();
    }

    /**
     * Request values read through the getters; only pageOn ever changes, and only in the two
     * listeners.
     */
    private String sortType = "2";
    private Long categoryId = 3L;
    private String tags = "";
    private int pageSize = 20;
    private int pageOn = 1;

    private void getData() {
        zhiXingPresenter.getZhiXing(this);
    }

    @Override
    public void onRequestSuccessData(final ZhiXingBean data) {
        // The branch uses pageOn at answer time. Example: a refresh sets 1, so a new adapter is
        // made; one load-more then sets 2, so that page's items are appended.
        if (pageOn == 1) {
            adapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                @Override
                public void convert(BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                    // The picture address is the shared prefix, then the item's picture value,
                    // then a fixed suffix.
                    holder.setImage(R.id.iv_item_zhixing_icon, PublicParameters.Image + data.getContent().get(position).getPicture() + "@!278x196");
                    holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                    // Concatenating an empty string turns the view count into text for setText.
                    holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ids are read when the row is clicked, at the position captured
                            // when the row was bound.
                            long userId = data.getContent().get(position).getMemberId();
                            long articleId = data.getContent().get(position).getId();
                            Intent intent = new Intent(ModuleMeiShiFragment.this.getContext(), ModuleArticleDetailsActivity.class);
                            intent.putExtra("UserId", userId);
                            intent.putExtra("articleId", articleId);
                            ModuleMeiShiFragment.this.startActivity(intent);
                        }
                    });
                }
            };
            rcvZxList.setAdapter(adapter);
        } else {
            adapter.appendList(data.getContent());
        }
        // Both indicators are finished, so whichever gesture started this request stops its
        // animation.
        srlScroll.finishLoadMore();
        srlScroll.finishRefresh();
    }


    @Override
    public Context getContexts() {
        // Fragment.getContext returns null while the fragment is not attached to a host.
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
