/*
 * Lists the members followed by the user whose id comes in the "user_id" extra, paged with
 * pull-to-refresh and load-more, and lets each row be unfollowed or followed again.
 * FollowPresenter is given the activity and reads page, page size, user id, follow flag and target
 * id through the getters, replying through onRequestSuccessData and followSuccess. A tap on a
 * row's follow label stores that label, its position and the wanted action in fields, which
 * followSuccess then uses to flip the label and update map. map holds the positions unfollowed
 * since the last page-1 load and is cleared on each refresh and resume.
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
import com.alsanex.app.zhixing.entity.FollowBean;
import com.alsanex.app.zhixing.iview.IFollow;
import com.alsanex.app.zhixing.presenter.FollowPresenter;
import com.alsanex.app.zhixing.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的关注
 */
public class ModuleFollowActivity extends BaseActivity<FollowPresenter> implements IFollow<FollowBean> {
    @Bind(R.id.ll_include_title_return)
    LinearLayout llIncludeTitleReturn;
    @Bind(R.id.tv_include_title_name)
    TextView tvIncludeTitleName;
    @Bind(R.id.rcv_follow_list)
    RecyclerView rcvFollowList;
    @Bind(R.id.srl_follow_refresh)
    SmartRefreshLayout srlFollowRefresh;
    private BaseRcvAdapter baseRcvAdapter;
    private int pageSize = 20;
    private int pageOn = 1;
    private long id;
    private Intent intent;
    private FollowBean followData;
    /**
     * Label of the last tapped follow button; followSuccess rewrites its text.
     */
    private TextView textView;
    /**
     * Keys are adapter positions unfollowed since the last page-1 load; only the keys are read,
     * through containsKey.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    /**
     * Action for the next request: true asks to follow again, false to unfollow.
     */
    private boolean isFollow=true;//是否关注
    /**
     * Member id for the pending request, set on tap and reset to 0 in followSuccess.
     */
    private long followId=0;
    /**
     * Position of the pending row, -1 when none is pending.
     */
    private int pos=-1;
    @Override
    protected int initLayout() {
        return R.layout.module_activity_follow;
    }

    @Override
    protected void initView() {
        tvIncludeTitleName.setText("我的关注");
        intent=getIntent();
        // Falls back to 0 when the extra is missing.
        id=intent.getLongExtra("user_id",0);
        rcvFollowList.setLayoutManager(new LinearLayoutManager(ModuleFollowActivity.this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    protected void initEvent() {
        srlFollowRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        srlFollowRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        srlFollowRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageOn=1;
                // Positions in map refer to the old list, so they are dropped before reloading.
                map.clear();
                getData();
            }
        });

        srlFollowRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Until a first page has arrived there is nothing to append to, so page 1 is
                // asked again.
                pageOn = baseRcvAdapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter(this);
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
    public boolean isFollow() {
        return isFollow;
    }

    @Override
    public long followId() {
        return followId;
    }

    @OnClick(R.id.ll_include_title_return)
    public void onViewClicked() {
        // The screen closes only while the inherited isDown flag is set.
        if (isDown) {
            finish();
        }
    }

    @Override
    public void followSuccess(String message) {
        // Clears the pending state once the reply arrives; a second tap before this overwrites
        // textView, pos and followId, so the reply is applied to the later row.
        followId=0;
        // Example: row 3 was unfollowed, so map has key 3 and the tap sent isFollow true; on
        // success its label turns to followed and key 3 is removed.
        if (isFollow){
            textView.setText("√  已关注");
            map.remove(pos);
        }else{
            map.put(pos,true);
            textView.setText("+   关注");
        }
        pos=-1;
    }

    @Override
    public void onRequestSuccessData(FollowBean data) {
        if(data.getContent().size() == 0){
            // An empty page 1 empties the list. An empty later page only means there are no more
            // rows, so the next load-more asks for that page again.
            if (pageOn == 1) {
                ToastUtils.showToast("暂无关注");
                if (baseRcvAdapter != null) {
                    baseRcvAdapter.setList(data.getContent());
                }
            } else {
                pageOn--;
            }
            srlFollowRefresh.finishLoadMore();
            srlFollowRefresh.finishRefresh();
        }else {
            if (pageOn == 1){

                // A fresh adapter on each non-empty page 1 replaces the pages shown before.
                baseRcvAdapter=  new BaseRcvAdapter(ModuleFollowActivity.this,R.layout.moduel_list_item_follow,data.getContent()) {
                    @Override
                    public void convert(BaseViewHolder holder, final int position) {
                        // The stored avatar value is a path, joined to the image host to form the
                        // URL.
                        holder.setImage(R.id.item_riv_follow_icon, "http://images.example/"+ data.getContent().get(position).getAvatar());
                        holder.setText(R.id.item_iv_follow_name,data.getContent().get(position).getNickname());
                        holder.setText(R.id.item_iv_follow_details,data.getContent().get(position).getNickname());
                        // A position in map shows the follow prompt; any other position shows the
                        // row as already followed.
                        holder.setText(R.id.item_tv_follow,map.containsKey(position)?"+  关注":"√  已关注");
                        holder.setOnClickListener(R.id.item_cl_follow_root, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(ModuleFollowActivity.this,ModuleSpecailActivity.class);
                                // The row's id is passed to the next screen as "specail_id".
                                intent.putExtra("specail_id",data.getContent().get(position).getId());
                                startActivity(intent);
                            }
                        });
                        holder.setOnClickListener(R.id.item_tv_follow, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                 // The tapped row's label and position are kept so followSuccess
                                 // can update them after the reply.
                                 textView=holder.getView(R.id.item_tv_follow);
                                 pos=position;
                                // A position in map was unfollowed earlier, so this tap follows
                                // again; otherwise it unfollows.
                                if(map.containsKey(position)){
                                    isFollow=true;
                                }else {
                                    isFollow=false;
                                }
                                followId=data.getContent().get(position).getId();
                                presenter.followMember(ModuleFollowActivity.this);
                            }
                        });
                    }
                };
                rcvFollowList.setAdapter(baseRcvAdapter);
            }else {
                // Later pages are appended to the adapter built for page 1.
                baseRcvAdapter.appendList(data.getContent());
            }
            srlFollowRefresh.finishLoadMore();
            srlFollowRefresh.finishRefresh();
        }
    }

    /**
     * Reloads page 1 on every resume, as a refresh does. This is also the first load, since
     * initEvent makes no request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageOn=1;
        map.clear();
        getData();
    }

    private void getData() {
        // The presenter reads paging and user id back through the getters.
        presenter.getFollow(this);

    }
}
