/*
 * Shows a paged list of articles for one category and opens an article's detail screen when a row
 * is tapped. initView reads the category id from the launching intent and titles the page with it;
 * initEvent wires pull-to-refresh and load-more and sends the first request. Each request hands
 * the activity to the presenter, and the getters expose the query parameters through IZhiXing.
 * pageOn and adapter are the shared state: pageOn decides whether a reply replaces or extends the
 * list, and adapter stays null until a first non-empty page arrives.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.ZhiXingBean;
import com.alsanex.app.zhixing.iview.IZhiXing;
import com.alsanex.app.zhixing.presenter.ZhiXingPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ModuleSearchClassActivity extends BaseActivity<ZhiXingPresenter> implements IZhiXing<ZhiXingBean> {


    @Bind(R.id.tv_search_class_title_name)
    TextView tvSearchClassTitleName;
    @Bind(R.id.rcv_search_class_list)
    RecyclerView rcvSearchClassList;
    @Bind(R.id.srl_search_class_refresh)
    SmartRefreshLayout srlSearchClassRefresh;
    @Bind(R.id.et_search_class)
    EditText etSearchClass;
    private Intent intent;
    /**
     * Never reassigned in this class, so every request uses sort type "2".
     */
    private String sortType = "2";//排序类型
    /**
     * Starts null, but initView always replaces it with the intent extra, which becomes 0 when the
     * extra is absent.
     */
    private Long categoryId = null;//分类Id
    private String tags = "";//标签名
    private int pageSize = 20;//一页大小
    /**
     * One-based; refresh resets it to 1, and load-more raises it only once an adapter exists.
     */
    private int pageOn = 1;//第几页
    /**
     * Created by the first page-1 reply that has rows and never set back to null, so later pages
     * can append to it.
     */
    private BaseRcvAdapter adapter;


    /**
     * One handler serves the first load, refresh and load-more. A null or empty page keeps the
     * list as it was; page 1 replaces it and later pages append.
     */
    @Override
    public void onRequestSuccessData(final ZhiXingBean data) {
        boolean hasRows = data.getContent() != null && data.getContent().size() > 0;
        // pageOn only exceeds 1 after load-more found a non-null adapter, so appending here never
        // meets a null adapter; an empty page on refresh leaves the old rows on screen.
        if (hasRows && pageOn > 1) {
            adapter.appendList(data.getContent());
        } else if (hasRows) {
            // The adapter reads the captured bean at bind time; appended pages join its list.
            rcvSearchClassList.setAdapter(adapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                @Override
                public void convert(BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                    // The item's picture path is appended to a fixed static-file base to form the
                    // image URL.
                    holder.setImage(R.id.iv_item_zhixing_icon, "http://static-files.example/" + data.getContent().get(position).getPicture());
                    holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                    // Concatenating with an empty string turns the view count into text.
                    holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            long userId = data.getContent().get(position).getMemberId();
                            long articleId = data.getContent().get(position).getId();
                            Intent intent = new Intent(ModuleSearchClassActivity.this, ModuleArticleDetailsActivity.class);
                            // Both ids travel as long extras under these exact, case-sensitive
                            // keys.
                            intent.putExtra("UserId", userId);
                            intent.putExtra("articleId", articleId);
                            startActivity(intent);
                        }
                    });
                }
            });
        }
        // Both spinners are closed whichever gesture started the request, including the first
        // load, so neither is left running.
        srlSearchClassRefresh.finishLoadMore();
        srlSearchClassRefresh.finishRefresh();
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
    protected int initLayout() {
        return R.layout.moduel_activity_search_class;
    }

    @Override
    protected void initView() {
        intent = getIntent();
        // A missing extra gives 0, which setTitleName ignores, leaving the layout's default title.
        categoryId = intent.getLongExtra("categoryId", 0);
        setTitleName(categoryId);
        rcvSearchClassList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Unfocusable, the search box never takes text input here; a tap only reaches
        // onViewClicked, which closes this screen.
        etSearchClass.setFocusable(false);
    }

    @Override
    protected void initEvent() {
        srlSearchClassRefresh.setEnableRefresh(true);
        srlSearchClassRefresh.setEnableLoadMore(true);
        srlSearchClassRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the reply rebuilds the adapter instead of appending.
                pageOn = 1;
                getData();
            }
        });
        srlSearchClassRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getPageOn reports the next page, e.g. 1
                // becomes 2 on the first load-more. Until a first page has arrived there is
                // nothing to append to, so page 1 is asked again.
                pageOn = adapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        // First request, made while pageOn is still 1.
        getData();

    }

    @Override
    protected ZhiXingPresenter createPresenter() {
        return new ZhiXingPresenter(this);
    }

    @OnClick({R.id.et_search_class, R.id.iv_search_class_back, R.id.tv_search_class_right, R.id.tv_search_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_class_back:
                // Back only closes the screen while the inherited isDown flag is true.
                if (isDown == true) {
                    finish();
                }
                break;
            case R.id.et_search_class:
                finish();
                break;
            case R.id.tv_search_class_right:
                finish();
                break;
        }
    }

    public void setTitleName(Long titleName) {
        // Null and 0 leave the title unchanged; ids 1 to 6 pick a fixed label and any other id
        // clears it, e.g. 3 shows 娱乐/美食 and 7 shows nothing.
        if (titleName != null && titleName != 0) {
            tvSearchClassTitleName.setText(titleName == 1 ? "时尚/服饰" : (titleName == 2 ? "运动/数码" : (titleName == 3 ? "娱乐/美食" : (titleName == 4 ? "母婴/护理" : (titleName == 5 ? "家居/日用" : (titleName == 6 ? "文娱/汽车" : ""))))));
        }
    }

    public void getData() {
        // Passes the activity, whose getters describe the page wanted, to the presenter.
        presenter.getZhiXing(this);
    }
}
