/*
 * Main screen with two tabs, each backed by a fragment held in one shared container. initView
 * creates both fragments, builds the tab entries from three parallel arrays, adds both fragments
 * and hides the second. Selecting a tab calls controlFragmentShow, which shows the chosen fragment
 * and hides the other. initEvent handles a launch by URI.
 */
package com.alsanex.app.zhixing.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.base.BaseActivity;
import com.alsanex.app.zhixing.entity.TabEntity;
import com.alsanex.app.zhixing.fragment.ModuleMyFragment;
import com.alsanex.app.zhixing.fragment.ModuleZhiXingFragment;

import java.util.ArrayList;
import java.util.List;

public class ModuleMainActivity extends BaseActivity {

    @Bind(R.id.fl_main_showfragment)
    FrameLayout flMainShowfragment;

    @Bind(R.id.ctl_main_tab)
    CommonTabLayout ctlMainTab;
    /**
     * Index i holds the fragment for tab i; the order must match titles.
     */
    private List<Fragment> fragmentList;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * titles.length bounds both loops, so selectedImgs, unSelectedImgs and fragmentList need at
     * least as many entries.
     */
    private String[] titles = {"知行", "我的"};
    private int[] selectedImgs = {R.mipmap.ab_icon_home_s, R.mipmap.ab_icon_my_s};
    private int[] unSelectedImgs = {R.mipmap.ab_icon_home_d, R.mipmap.ab_icon_my_d};

    @Override
    protected int initLayout() {
        return R.layout.module_activity_main;
    }

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new ModuleZhiXingFragment());
        fragmentList.add(new ModuleMyFragment());
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i], selectedImgs[i], unSelectedImgs[i]));
        }
        // Both fragments stay added for the activity's lifetime; switching tabs only changes
        // visibility, so each fragment keeps its state.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_showfragment, fragmentList.get(0)).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main_showfragment, fragmentList.get(1)).commit();
        // The initial state matches tab 0, the tab bar's default selection.
        getSupportFragmentManager().beginTransaction().show(fragmentList.get(0)).commit();
        getSupportFragmentManager().beginTransaction().hide(fragmentList.get(1)).commit();

        ctlMainTab.setTabData(mTabEntities);
        ctlMainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                controlFragmentShow(position); //控制fragment的显示和隐藏
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * 控制fragment的显示和隐藏.
     */
    private void controlFragmentShow(int position) {
        ctlMainTab.setCurrentTab(position);
        // For position 1, fragment 1 is shown and fragment 0 is hidden, each in its own commit.
        for (int i = 0; i < titles.length; i++) {
            if (i == position) {
                getSupportFragmentManager().beginTransaction().show(fragmentList.get(i)).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragmentList.get(i)).commit();
            }
        }

    }


    @Override
    protected void initEvent() {
        // A launch through a URI whose "data" query parameter is a number opens that article on top
        // of this screen, e.g. "?data=42" gives articleId 42; any other value opens nothing.
        Uri uri = getIntent().getData();
        if(uri != null){
            String data = uri.getQueryParameter("data");
            // At most 18 digits keeps the value below Long.MAX_VALUE, which has 19 digits, so
            // parseLong cannot overflow; a 19-digit value opens nothing.
            if(!TextUtils.isEmpty(data) && data.matches("\\d{1,18}")){
                Intent intent=new Intent(this, ModuleArticleDetailsActivity.class);
                // A user id of 0 is passed along with the article id.
                intent.putExtra("UserId",0);
                intent.putExtra("articleId",Long.parseLong(data));
                startActivity(intent);
            }
        }
        Log.e("@@@@@@@@@@@@@main", isDown ?"1":"2");

    }
    @Override
    protected void savedInstance(Bundle savedInstanceState) {
        super.savedInstance(savedInstanceState);
        if(ctlMainTab !=null) {
            ctlMainTab.setCurrentTab(0);
        }
    }
    /**
     * Moves only the tab bar selection; fragment visibility is changed only by
     * controlFragmentShow.
     */
    public void setCurrentTab(int pos){
        if(ctlMainTab !=null) {
            ctlMainTab.setCurrentTab(pos);
        }
    }

}
