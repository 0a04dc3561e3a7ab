/*
 * Shows a paged, pull-to-refresh vertical list of articles loaded through ZhiXingPresenter, and
 * opens ModuleArticleDetailsActivity for a tapped row. onViewCreated builds the presenter and the
 * list, then requests the first page; the refresh and load-more listeners set pageOn and request
 * again. The reply comes back through onRequestSuccessData, which replaces the adapter when pageOn
 * is 1 and appends otherwise. The getters expose the query fields on the IZhiXing interface the
 * fragment hands to the presenter, so pageOn is the state that ties the listeners, the request and
 * the callback together.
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

public class ModuleTuiJianFragment extends Fragment implements IZhiXing<ZhiXingBean>, IBaseImpl {
    @Bind(R.id.rcv_zx_list)
    RecyclerView rcvZxList;
    @Bind(R.id.nsv_zx_scroll)
    HeadNestedScrollView nsvZxScroll;
    @Bind(R.id.srl_scroll)
    SmartRefreshLayout srlScroll;

    protected ZhiXingPresenter zhiXingPresenter;
    /**
     * Query values handed out through the getters; only pageOn changes here, starting at page 1
     * with 20 items a page, and categoryId stays null.
     */
    private String sortType = "4";
    private Long categoryId = null;
    private String tags = "";
    private int pageSize = 20;
    private int pageOn = 1;
    private BaseRcvAdapter adapter;

    public ModuleTuiJianFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.moduel_fragment_zhixing_seven, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the list from dispatching nested scroll events to its parent views.
        rcvZxList.setNestedScrollingEnabled(false);
        // Must exist before the first getData call below, which goes through this presenter.
        zhiXingPresenter = new ZhiXingPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContexts(), LinearLayoutManager.VERTICAL, false);
        rcvZxList.setLayoutManager(layoutManager);
        srlScroll.setEnableRefresh(true);
        srlScroll.setEnableLoadMore(true);
        srlScroll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.showToast("下拉刷新");
                // Back to page 1, so onRequestSuccessData replaces the adapter instead of
                // appending.
                pageOn = 1;
                getData();
            }
        });
        srlScroll.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ToastUtils.showToast("上拉刷新");
                // This is bumped before the request because the presenter reads the page number
                // through getPageOn.
                // Until a first page has arrived there is nothing to append to, so page 1
                // is asked again.
                pageOn = adapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        // First load, with pageOn still 1.
        getData();
    }

    private void getData() {
        zhiXingPresenter.getZhiXing(this);
    }

    @Override
    public void onRequestSuccessData(ZhiXingBean data) {
        // A reply for page 1 builds a new adapter over this reply's content; any later page is
        // added to the existing adapter. For example, after two load-mores pageOn is 3 and the
        // third page is appended.
        if (pageOn == 1) {
            rcvZxList.setAdapter(adapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                @Override
                public void convert(final BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                    // The image address is the picture field placed between a fixed host prefix
                    // and a size suffix.
                    holder.setImage(R.id.iv_item_zhixing_icon, "http://media-cdn.example/" + data.getContent().get(position).getPicture() + "@!278x196");
                    holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                    holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The ids are read for the tapped position at click time and passed as
                            // long extras under UserId and articleId.
                            long userId = data.getContent().get(position).getMemberId();
                            long articleId = data.getContent().get(position).getId();
                            Intent intent = new Intent(getContext(), ModuleArticleDetailsActivity.class);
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
        // Both indicators are closed, since this one callback serves refresh and load-more and
        // does not know which one started the request.
        srlScroll.finishLoadMore();
        srlScroll.finishRefresh();
    }

    @Override
    public Context getContexts() {
        // Null while the fragment is not attached to a context.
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
