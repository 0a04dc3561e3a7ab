/*
 * Hosts an article list with two tab bars and a search button. A CommonTabLayout and a
 * SlidingTabLayout both pick the category: a selection sets sortType and categoryId from the tab
 * index, resets pageOn to 1 and asks ZhiXingPresenter for data. The reply reaches
 * onRequestSuccessData, which replaces the list on page 1 and appends on later pages. The
 * SlidingTabLayout also drives a ViewPager of seven child fragments, one per title.
 * Pull-to-refresh and load-more change pageOn the same way, and the getters hand the presenter the
 * current query values, so these fields must be set before getData is called.
 */
package com.alsanex.app.zhixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity;
import com.alsanex.app.zhixing.activity.ModuleSearchActivity;
import com.alsanex.app.zhixing.adapter.BaseRcvAdapter;
import com.alsanex.app.zhixing.adapter.BaseViewHolder;
import com.alsanex.app.zhixing.entity.TabEntity;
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

import java.util.ArrayList;

public class ModuleZhiXingFragment extends Fragment implements IZhiXing<ZhiXingBean>, IBaseImpl {
    @Bind(R.id.iv_zx_search)
    ImageView ivZxSearch;
    @Bind(R.id.ctl_zx_tab)
    CommonTabLayout ctlZxTab;
    @Bind(R.id.rcv_zx_list)
    RecyclerView rcvZxList;
    @Bind(R.id.srl_zx_refresh)
    SmartRefreshLayout srlZxRefresh;
    @Bind(R.id.stl_zx_tab)
    SlidingTabLayout stlZxTab;
    @Bind(R.id.vp_gone)
    ViewPager vpGone;
    @Bind(R.id.nsv_zx_scroll)
    HeadNestedScrollView nsvZxScroll;
    private TextView tvTest;

    private MyPagerAdapter mAdapter;
    protected ZhiXingPresenter zhiXingPresenter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * One title per tab; a title's index is the categoryId its tab selects.
     */
    private String[] mTitles = {"推荐", "时尚", "数码", "美食", "母婴", "家居", "汽车"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexed with the same i as mTitles when the tab entities are built, so both arrays need at
     * least as many entries as there are titles.
     */
    private int[] unSelectedImgs = {R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close};
    private int[] selectedImgs = {R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close, R.mipmap.chain_close};
    private String sortType = "4";
    /**
     * Starts at 0 with sortType "4", the same values that selecting tab 0 sets.
     */
    private Long categoryId = 0L;
    private String tags = "";
    private int pageSize = 20;
    /**
     * Page of the next request, starting at 1; a reply for page 1 rebuilds the list.
     */
    private int pageOn = 1;
    private int pos = 0;
    private BaseRcvAdapter adapter;

    public ModuleZhiXingFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_fragment_zhixing, container, false);
        ButterKnife.bind(this, rootView);
        tvTest = rootView.findViewById(R.id.tv_test);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops the list from dispatching nested scroll events to its parent views.
        rcvZxList.setNestedScrollingEnabled(false);
        // Created before any listener or getData call can use it.
        zhiXingPresenter = new ZhiXingPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContexts(), LinearLayoutManager.VERTICAL, false);
        rcvZxList.setLayoutManager(layoutManager);
        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity receives the title, then the selected icon, then the unselected one.
            mTabEntities.add(new TabEntity(mTitles[i], selectedImgs[i], unSelectedImgs[i]));
        }
        ctlZxTab.setTabData(mTabEntities);
        ctlZxTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 asks with sortType "4" and every other tab with "2"; categoryId is the tab
                // index, so tab 3 gives categoryId 3 and sortType "2".
                sortType = position == 0 ? "4" : "2";
                categoryId = (long) position;
                // Resetting to page 1 makes the reply replace the list rather than add to the
                // previous category's items.
                pageOn = 1;
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        srlZxRefresh.setEnableRefresh(true);
        srlZxRefresh.setEnableLoadMore(true);
        srlZxRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ToastUtils.showToast("下拉刷新");
                // Reloads the current tab from page 1.
                pageOn = 1;
                getData();
            }
        });
        srlZxRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ToastUtils.showToast("上拉刷新");
                // Until a first page has arrived there is nothing to append to, so page 1
                // is asked again.
                pageOn = adapter == null ? 1 : pageOn + 1;
                getData();
            }
        });
        // getCount uses this list, so the pager has one page per title, seven in all. mTitles must
        // stay at least as long as mFragments.
        mFragments.add(new ModuleTuiJianFragment());
        mFragments.add(new ModuleShiShangFragment());
        mFragments.add(new ModuleShuMaFragment());
        mFragments.add(new ModuleMeiShiFragment());
        mFragments.add(new ModuleMuYingFragment());
        mFragments.add(new ModuleJiaJuFragment());
        mFragments.add(new ModuleQiCheFragment());

        // A limit of 10 is above the six neighbours any of the seven pages can have, so no child
        // page is destroyed when swiping.
        vpGone.setOffscreenPageLimit(10);
        // Uses the child fragment manager, so the seven pages are nested in this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpGone.setAdapter(mAdapter);
        // stlZxTab takes its tab labels from getPageTitle and follows the pager's current page.
        stlZxTab.setViewPager(vpGone);
        stlZxTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Same mapping as the other tab bar; pos also records the selected index.
                sortType = position == 0 ? "4" : "2";
                categoryId = (long) position;
                pageOn = 1;
                pos = position;
                getData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        initEvent();
        // The first load uses the initial fields, which is the first tab's query.
        getData();
    }

    private void initEvent() {
        nsvZxScroll.setOnDxListener(new HeadNestedScrollView.ScrollInterface() {
            @Override
            public void onSChanged(int y) {

            }

            @Override
            public void onDownXAndMoveX(int downY, int moveY) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A reply that arrives later goes nowhere; onViewCreated starts a new presenter.
        zhiXingPresenter.detachView();
    }

    /**
     * Opens the search screen; the generated binder calls this through its debouncing click
     * listener.
     */
    @OnClick(R.id.iv_zx_search)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ModuleSearchActivity.class));
    }

    private void getData() {
        zhiXingPresenter.getZhiXing(this);
    }

    @Override
    public void onRequestSuccessData(ZhiXingBean data) {
        // Page 1 builds a fresh adapter over this reply's content; any later page is appended to
        // the adapter already set, which exists because pageOn only moves past 1 once an adapter
        // is there.
        if (pageOn == 1) {
            rcvZxList.setAdapter(adapter = new BaseRcvAdapter(getContexts(), R.layout.module_list_item_zhixing, data.getContent()) {
                @Override
                public void convert(final BaseViewHolder holder, final int position) {
                    holder.setText(R.id.tv_item_zhixing_name, data.getContent().get(position).getTitle());
                    // Unlike the list in ModuleTuiJianFragment, the picture field is appended to
                    // the host prefix without a size suffix.
                    holder.setImage(R.id.iv_item_zhixing_icon, "http://media-cdn.example/" + data.getContent().get(position).getPicture());
                    holder.setText(R.id.tv_item_zhixing_details, data.getContent().get(position).getNickname());
                    holder.setText(R.id.tv_item_zhixing_look, data.getContent().get(position).getView() + "");
                    holder.setOnClickListener(R.id.cl_item_zhixing_root, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Read at click time for the row's position and sent as the long
                            // extras UserId and articleId.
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
        // Closes whichever of the two indicators started this request.
        srlZxRefresh.finishLoadMore();
        srlZxRefresh.finishRefresh();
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

    /**
     * Serves the pages from mFragments and their titles from mTitles by the same index, so page i
     * is titled mTitles[i].
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance; FragmentPagerAdapter calls this only for a position
            // whose fragment is not already in the manager.
            return mFragments.get(position);
        }
    }

    /**
     * Logs the child page count each time the fragment is shown again after being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.e("@@______________@", mFragments.size() + "");
        }
    }


}
