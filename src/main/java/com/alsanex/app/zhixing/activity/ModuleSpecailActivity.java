/*
 * Shows one author's column page: a header with avatar, name, introduction, three counters and a
 * follow button, above a paged list of that author's articles inside a pull-to-refresh layout.
 * initEvent reads the intent that initView stores, so initView must run first. The presenter reads
 * the author id, sort type, page size and page number through the ISpecial getters and delivers
 * results through setSpecial for the header and setSpecialCount for the list. pageNo is shared
 * state: refresh resets it, load-more raises it, and setSpecialCount uses it to decide between
 * building a new adapter and appending. Pressing follow flips isFollow locally before the
 * presenter request is made.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.SpecialBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;
import com.alsanex.app.zhixing.iview.ISpecial;
import com.alsanex.app.zhixing.presenter.SpecialPresent;
import com.alsanex.app.zhixing.utils.ImagePicasso;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.alsanex.app.zhixing.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ModuleSpecailActivity extends BaseActivity<SpecialPresent> implements ISpecial {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.riv_special_title)
    RoundImageView rivSpecialTitle;
    @Bind(R.id.tv_special_name)
    TextView tvSpecialName;
    @Bind(R.id.tv_special_detils)
    TextView tvSpecialDetils;
    @Bind(R.id.btn_special_gz)
    Button btnSpecialGz;
    @Bind(R.id.ll_special_fx)
    LinearLayout llSpecialFx;
    @Bind(R.id.ll_special_zp)
    LinearLayout llSpecialZp;
    @Bind(R.id.ll_special_yds)
    LinearLayout llSpecialYds;
    @Bind(R.id.rv_special)
    RecyclerView rvSpecial;
    @Bind(R.id.srl_special_refresh)
    SmartRefreshLayout srlSpecialRefresh;
    @Bind(R.id.tv_special_fx)
    TextView tvSpecialFx;
    @Bind(R.id.tv_special_zp)
    TextView tvSpecialZp;
    @Bind(R.id.tv_special_yds)
    TextView tvSpecialYds;

    /**
     * Created on the first page and replaced on each refresh; onLoadMore treats null as "nothing
     * loaded yet".
     */
    private BaseRcvAdapter baseRcvAdapter;
    private ImagePicasso imagePicasso;
    /**
     * Author id from the "specail_id" extra, 0 when the extra is missing; it is returned by
     * getMemberId and sent to the details screen as "UserId".
     */
    private long id;
    private int pageSize = 20;
    private int pageNo = 1;
    private String type = "1";
    private Intent intent;
    /**
     * Local follow state, taken from the server in setSpecial and flipped on each follow press by
     * a logged-in user.
     */
    private boolean isFollow = false;
    private SpUtils spUtils;

    @Override
    protected void initView() {
        spUtils = SpUtils.getInstance();
        tvIncludeTitleName.setText("作者专栏");
        rvSpecial.setNestedScrollingEnabled(false);
        // The intent is kept here because initEvent reads the author id from it.
        intent = getIntent();
        imagePicasso = ImagePicasso.getInstance();
        srlSpecialRefresh.setEnableLoadMore(true);
        rvSpecial.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initEvent() {
        srlSpecialRefresh.setEnableRefresh(true);
        srlSpecialRefresh.setEnableLoadMore(true);
        srlSpecialRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ToastUtils.showToast("下拉刷新");
                // Reset to page 1 before requesting, so setSpecialCount replaces the adapter
                // instead of appending to the old list.
                pageNo = 1;
                // A refresh reloads both the header and the first page of the list.
                getSpecial();
                getData();
            }
        });
        srlSpecialRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                ToastUtils.showToast("上拉刷新");
                // Incremented before the request so the next page is asked for. For example, after
                // two loads pageNo is 3. Until a first page has arrived there is nothing to append
                // to, so page 1 is asked again.
                pageNo = baseRcvAdapter == null ? 1 : pageNo + 1;
                getData();
            }
        });
        // The id is read before the first requests because the presenter obtains it through
        // getMemberId.
        id = intent.getLongExtra("specail_id", 0);
        getSpecial();
        getData();
    }

    private void getData() {
        // The presenter reads the paging values back through the getters; the resulting page
        // arrives in setSpecialCount.
        presenter.getSpecialCount(this);
    }

    public void getSpecial() {
        presenter.getSpecial(this);
    }

    @Override
    public void onRequestSuccessData(Object data) {

    }

    @Override
    protected int initLayout() {
        return R.layout.moduel_activity_special;
    }

    @Override
    protected SpecialPresent createPresenter() {
        return new SpecialPresent(this);
    }

    @Override
    public long getMemberId() {
        return id;
    }

    @Override
    public String getSortType() {
        return type;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void setSpecial(SpecialBean special) {
        // The avatar value is a path appended to a fixed image host prefix.
        imagePicasso.loadWithDefaultAndHolder(rivSpecialTitle, this, "http://images.example/" + special.getAvatar());
        tvSpecialName.setText(special.getNickname());
        tvSpecialDetils.setText(special.getIntroduce());
        // Appending "" turns each count into a string; passing an int to setText would instead be
        // taken as a string resource id.
        tvSpecialFx.setText(special.getFansCount() + "");
        tvSpecialZp.setText(special.getArticleCount() + "");
        tvSpecialYds.setText(special.getTotalView() + "");
        if (special.isFollow()) {
            btnSpecialGz.setText("√ 已关注");
        } else {
            btnSpecialGz.setText("+  关注");
        }

        // The server value overrides any local toggle made before this response.
        isFollow = special.isFollow();

        // Both indicators are ended because this response can follow either a refresh or the first
        // load.
        srlSpecialRefresh.finishRefresh();
        srlSpecialRefresh.finishLoadMore();
    }

    @Override
    public void setSpecialCount(final SpecialCountBean specialCount) {
        // Page 1 builds a fresh adapter that replaces the old list; later pages are appended. For
        // example, a refresh sets pageNo to 1 and 20 rows replace the list, then a load-more sets
        // pageNo to 2 and the next 20 rows are added.
        if (pageNo == 1) {
            baseRcvAdapter = new BaseRcvAdapter(this, R.layout.module_list_item_zhixing, specialCount.getContent()) {
                @Override
                public void convert(final BaseViewHolder holder, final int position) {
                    // Each row reads its item by position from the content list captured when this
                    // adapter was built.
                    holder.setText(R.id.tv_item_zhixing_name, specialCount.getContent().get(position).getTitle());
                    holder.setImage(R.id.iv_item_zhixing_icon, "http://images.example/" + specialCount.getContent().get(position).getPicture());
                    holder.setText(R.id.tv_item_zhixing_details, specialCount.getContent().get(position).getNickname());
                    holder.setText(R.id.tv_item_zhixing_look, specialCount.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ModuleSpecailActivity.this, ModuleArticleDetailsActivity.class);
                            // The details screen receives the author id as "UserId" and the
                            // clicked article's id as "articleId".
                            intent.putExtra("UserId", id);
                            intent.putExtra("articleId", specialCount.getContent().get(position).getId());
                            startActivity(intent);

                        }
                    });


                }
            };
            rvSpecial.setAdapter(baseRcvAdapter);

        } else {
            // This branch is reached only when pageNo is above 1, and onLoadMore raises pageNo
            // above 1 only after an adapter exists.
            baseRcvAdapter.appendList(specialCount.getContent());
        }
        srlSpecialRefresh.finishRefresh();
        srlSpecialRefresh.finishLoadMore();

    }

    @Override
    public boolean isFollow() {
        return isFollow;
    }

    @Override
    public void followSuccess(String follow) {
        if (isFollow) {
            // isFollow was already flipped in onViewClicked, so the text shows the state that was
            // just requested.
            btnSpecialGz.setText("已关注");
        } else {
            btnSpecialGz.setText("+ 关注");
        }
    }

    @OnClick({R.id.ll_include_title_return, R.id.btn_special_gz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_include_title_return:
                if(isDown)
                finish();
                break;
            case R.id.btn_special_gz:
                //判断是否有token  没有就跳转登录
                String token = (String) spUtils.get(this, "token", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showToast(" 请登录!");
                    Intent intent = new Intent(this, ModuleLoginActivity.class);
                    startActivity(intent);
                } else {
                    // The state is flipped before the request, so isFollow() already returns the
                    // requested state while the presenter runs and when followSuccess sets the
                    // button text.
                    isFollow =!isFollow;
                    presenter.followMember(this);
                }
                break;
        }
    }
}
