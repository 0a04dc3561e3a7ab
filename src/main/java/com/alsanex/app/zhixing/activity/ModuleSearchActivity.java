/*
 * Runs a keyword search screen whose results load page by page. A submitted query is stored in
 * tags and passed to presenter.getZhiXing together with this activity, whose getters expose the
 * sort type, tags and paging values. Results come back in onRequestSuccessData. That method shows
 * either an empty-result panel with the query highlighted, a new list for page 1, or more rows
 * added to the existing list. pageOn is the shared paging state: a new search or a pull-to-refresh
 * sets it to 1, and load-more increments it before requesting. Six category labels open
 * ModuleSearchClassActivity with a categoryId, and clearing the search box restores the starting
 * panels.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ModuleSearchActivity extends BaseActivity<ZhiXingPresenter> implements IZhiXing<ZhiXingBean> {


    @Bind(R.id.iv_search_back)
    ImageView ivSearchBack;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_search_error_name)
    TextView tvSearchErrorName;
    @Bind(R.id.ll_search_error)
    LinearLayout llSearchError;
    @Bind(R.id.tv_search_ssfs)
    TextView tvSearchSsfs;
    @Bind(R.id.tv_search_ydsm)
    TextView tvSearchYdsm;
    @Bind(R.id.tv_search_ylms)
    TextView tvSearchYlms;
    @Bind(R.id.tv_search_myhl)
    TextView tvSearchMyhl;
    @Bind(R.id.tv_search_jjry)
    TextView tvSearchJjry;
    @Bind(R.id.tv_search_wyqc)
    TextView tvSearchWyqc;
    @Bind(R.id.ll_search_bg_details)
    LinearLayout llSearchBgDetails;
    @Bind(R.id.ll_search_class)
    LinearLayout llSearchClass;
    @Bind(R.id.rcv_search_list)
    RecyclerView rcvSearchList;
    @Bind(R.id.srl_search_refresh)
    SmartRefreshLayout srlSearchRefresh;
    @Bind(R.id.ll_search_shop)
    LinearLayout llSearchShop;
    @Bind(R.id.tv_search_error_name_details)
    TextView tvSearchErrorNameDetails;
    /**
     * Replaced on every non-empty first page and extended on later pages. It stays null until the
     * first non-empty page 1 arrives.
     */
    private BaseRcvAdapter baseAdapter;
    /**
     * getSortType hands out this value, and nothing in this class changes it.
     */
    private String sortType = "2";
    /**
     * getCategoryId does not read this field; it returns null directly.
     */
    private Long categoryId = null;
    /**
     * Set only when a search is submitted, not on each keystroke, so refresh and load-more reuse
     * the last submitted query.
     */
    private String tags = "";
    protected ZhiXingPresenter zhiXingPresenter;
    private int pageSize = 20;
    /**
     * One-based page index. A value of 1 rebuilds the list, and any higher value adds to it.
     */
    private int pageOn = 1;

    @Override
    public void onRequestSuccessData(ZhiXingBean data) {
        // Only an empty first page counts as no results. An empty later page goes to the else
        // branch, adds nothing, and still stops the loaders and shows the toast.
        if (data.getContent().size() == 0 && pageOn == 1) {
            llSearchError.setVisibility(View.VISIBLE);
            tvSearchErrorName.setText(etSearch.getText().toString());
            // The query sits between two spaces, so the red span from setTextColorMe covers the
            // query together with the spaces around it.
            tvSearchErrorNameDetails.setText("抱歉,没有找到  " + etSearch.getText().toString() + "  相关内容");
            setTextColorMe(tvSearchErrorNameDetails, tvSearchErrorNameDetails.getText().toString(), "没有找到", "相关内容");

            llSearchBgDetails.setVisibility(View.GONE);
            llSearchClass.setVisibility(View.VISIBLE);
            llSearchShop.setVisibility(View.GONE);
            // Both finish calls run, so the spinner stops whether the request came from refresh or
            // from load-more.
            srlSearchRefresh.finishLoadMore();
            srlSearchRefresh.finishRefresh();
        } else {
            llSearchError.setVisibility(View.GONE);
            llSearchClass.setVisibility(View.GONE);
            llSearchShop.setVisibility(View.VISIBLE);
            if (pageOn == 1) {
                // A new adapter on page 1 means rows from an earlier query never stay on screen
                // after a new search.
                baseAdapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                    @Override
                    public void convert(BaseViewHolder holder, int position) {
                        holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                        // The image address is the fixed CDN prefix followed by the item's picture
                        // path.
                        holder.setImage(R.id.iv_item_zhixing_icon, "http://cdn.example/" + data.getContent().get(position).getPicture());
                        holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                        // Appending "" turns the numeric view count into text for setText.
                        holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                        holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The member id and article id are sent as long extras under the
                                // keys "UserId" and "articleId". The details screen has to read
                                // those same keys.
                                long userId = data.getContent().get(position).getMemberId();
                                long articleId = data.getContent().get(position).getId();
                                Intent intent = new Intent(ModuleSearchActivity.this, ModuleArticleDetailsActivity.class);
                                intent.putExtra("UserId", userId);
                                intent.putExtra("articleId", articleId);
                                startActivity(intent);
                            }
                        });
                    }
                };
                rcvSearchList.setAdapter(baseAdapter);
            } else {
                // Later pages extend the current list and keep the rows already shown.
                baseAdapter.appendList(data.getContent());
            }
            srlSearchRefresh.finishLoadMore();
            srlSearchRefresh.finishRefresh();
            ToastUtils.showToast("加载完成");
        }
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public Long getCategoryId() {
        // Because this returns null whatever categoryId holds, every search from this screen sends
        // a null category.
        return null;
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
        return R.layout.moduel_search_activity;
    }


    @Override
    protected void initView() {
        // Pull-to-refresh reloads page 1 with the current tags, and load-more asks for the next
        // page with the same tags.
        srlSearchRefresh.setEnableRefresh(true);
        srlSearchRefresh.setEnableLoadMore(true);

        srlSearchRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageOn = 1;
                getData();
            }
        });
        srlSearchRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageOn goes up before the request, so onRequestSuccessData sees the page number
                // that was requested and takes the append branch.
                pageOn++;
                getData();
            }
        });

        // LinearLayout.VERTICAL has the same value as the RecyclerView vertical orientation, which
        // gives a top-to-bottom list that is not reversed.
        rcvSearchList.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        tvSearchSsfs.setText("时尚/服饰");
        tvSearchYdsm.setText("运动/数码");
        tvSearchYlms.setText("娱乐/美食");
        tvSearchMyhl.setText("母婴/护理");
        tvSearchJjry.setText("家居/日用");
        tvSearchWyqc.setText("文娱/汽车");
    }

    private void getData() {
        // presenter is not declared in this class, so it comes from BaseActivity. The call passes
        // this activity so the request can read its getters.
        presenter.getZhiXing(this);
    }

    @Override
    protected void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the starting panels and hides both the results and
                // the error panel. Non-empty edits change nothing until a search is submitted.
                if (etSearch.getText().toString().length() == 0) {
                    llSearchError.setVisibility(View.GONE);
                    llSearchBgDetails.setVisibility(View.VISIBLE);
                    llSearchClass.setVisibility(View.VISIBLE);
                    llSearchShop.setVisibility(View.GONE);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, including Enter, lands here. The keyboard is hidden first,
                // using the window token of whichever view has focus.
                View view = getCurrentFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                // Unlike the search button, this path does not check the 10-character limit before
                // searching.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    tags = etSearch.getText().toString();
                    pageOn = 1;
                    getData();
                } else {
                    ToastUtils.showToast("请输入搜索词!");
                    // Both branches return false, which tells the widget the action was not
                    // consumed, so default handling still runs.
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected ZhiXingPresenter createPresenter() {
        return new ZhiXingPresenter(this);
    }


    @OnClick({R.id.iv_search_back, R.id.tv_search, R.id.tv_search_ssfs, R.id.tv_search_myhl, R.id.tv_search_jjry, R.id.tv_search_wyqc, R.id.tv_search_ydsm, R.id.tv_search_ylms})
    public void onViewClicked(View view) {
        // The intent is built on every click but started only in the six category cases.
        Intent intent = new Intent(this, ModuleSearchClassActivity.class);
        switch (view.getId()) {
            case R.id.iv_search_back:
                // isDown is inherited rather than declared here. The back icon closes the screen
                // only while it is true.
                if (isDown) {
                    finish();
                }
                break;
            case R.id.tv_search:
                // The length check comes before the emptiness check and rejects only more than 10
                // characters, so a 10-character query still searches.
                if (etSearch.getText().toString().length() > 10) {
                    ToastUtils.showToast("搜索关键词过长!");
                    return;
                }
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    tags = etSearch.getText().toString();
                    pageOn = 1;
                    getData();
                } else {
                    ToastUtils.showToast("请输入搜索词!");
                }
                break;

            case R.id.tv_search_ssfs:
                // The six category buttons map to ids 1 to 6 in the order of their cases.
                intent.putExtra("categoryId", 1L);
                startActivity(intent);
                break;
            case R.id.tv_search_ydsm:
                intent.putExtra("categoryId", 2L);
                startActivity(intent);
                break;
            case R.id.tv_search_ylms:
                intent.putExtra("categoryId", 3L);
                startActivity(intent);
                break;
            case R.id.tv_search_myhl:
                intent.putExtra("categoryId", 4L);
                startActivity(intent);
                break;
            case R.id.tv_search_jjry:
                intent.putExtra("categoryId", 5L);
                startActivity(intent);
                break;
            case R.id.tv_search_wyqc:
                intent.putExtra("categoryId", 6L);
                startActivity(intent);
                break;

        }
    }

    /**
     * The span starts at indexOf(start) + 4, which equals the end of start only when start is 4
     * characters long. Example: for "抱歉,没有找到  abc  相关内容", "没有找到" is at index 3, so the span starts
     * at 7, and "相关内容" is at 14, so the span covers [7, 14). Both words must be in text with end
     * after start, or setSpan throws.
     */
    public void setTextColorMe(TextView tv, String text, String start, String end) {
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // indexOf finds the first occurrence of each word. If the query contains one of the two
        // words, that can shift where the span begins or ends.
        spanBuilder.setSpan(redSpan, text.indexOf(start) + 4, text.indexOf(end),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanBuilder);
    }
}
