/*
 * Shows the 我的 page. Each time the page comes into view it resets the header to the signed-out
 * state and, if a token is stored, asks UserInfoPresenter for the profile; when the profile
 * arrives it fills in the name, introduction and avatar. Until a profile is present, taps on the
 * header and the three rows open login. After that they open profile editing, favourites, follows
 * or settings, passing the profile fields or the user id. The presenter is created along with the
 * views in onCreateView and detached in onDestroyView.
 */
package com.alsanex.app.zhixing.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsanex.app.zhixing.R;
import com.alsanex.app.zhixing.activity.ModuleFavorActivity;
import com.alsanex.app.zhixing.activity.ModuleFollowActivity;
import com.alsanex.app.zhixing.activity.ModuleLoginActivity;
import com.alsanex.app.zhixing.activity.ModuleSettingActivity;
import com.alsanex.app.zhixing.activity.ModuleUserSettingActivity;
import com.alsanex.app.zhixing.base.PublicParameters;
import com.alsanex.app.zhixing.entity.UserInfo;
import com.alsanex.app.zhixing.iview.IBaseImpl;
import com.alsanex.app.zhixing.iview.IUserInfo;
import com.alsanex.app.zhixing.presenter.UserInfoPresenter;
import com.alsanex.app.zhixing.utils.ImagePicasso;
import com.alsanex.app.zhixing.utils.SpUtils;
import com.alsanex.app.zhixing.view.RoundImageView;

/**
 * 我的：登录用户的头像、昵称、简介，以及收藏、关注、设置和资料编辑的入口
 */
public class ModuleMyFragment extends Fragment implements IUserInfo<UserInfo>, IBaseImpl {
    @Bind(R.id.rl_my_user)
    RelativeLayout rlMyUser;
    @Bind(R.id.riv_my_avatar)
    RoundImageView rivMyAvatar;
    @Bind(R.id.tv_my_name)
    TextView tvMyName;
    @Bind(R.id.tv_my_introduce)
    TextView tvMyIntroduce;

    /**
     * Replaced with each new view; detaching it in onDestroyView makes a late reply go to a
     * do-nothing view rather than to unbound fields.
     */
    private UserInfoPresenter userInfoPresenter;
    /**
     * Null while nobody is signed in or the profile has not arrived.
     */
    private UserInfo userInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_fragment_my, container, false);
        ButterKnife.bind(this, rootView);
        userInfoPresenter = new UserInfoPresenter(this);
        return rootView;
    }

    /**
     * Reloads each time the page comes back, so a login, logout or profile change shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment sits hidden behind another tab; in that case the
        // reload waits for onHiddenChanged.
        if (!isHidden()) {
            getData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide, not on resume, so this is where switching back
        // to the tab reloads.
        if (!hidden) {
            getData();
        }
    }

    private void getData() {
        // Clearing userInfo first means a signed-out user never sees a stale profile, and taps
        // lead to login until the new profile arrives.
        userInfo = null;
        tvMyName.setText("未登录");
        tvMyIntroduce.setText("");
        rivMyAvatar.setImageResource(R.mipmap.ic_placeholder);
        // Without a token no request is made and the page stays in the signed-out state.
        if (!TextUtils.isEmpty(getToken())) {
            userInfoPresenter.getUserInfo(this);
        }
    }

    private String getToken() {
        // The empty-string default makes a missing token read as "" rather than null, which
        // TextUtils.isEmpty treats the same way.
        return (String) SpUtils.getInstance().get(getContexts(), "token", "");
    }

    @Override
    public void onRequestSuccessData(UserInfo data) {
        // Kept for onViewClicked, which needs the id and the profile fields.
        userInfo = data;
        tvMyName.setText(data.getNickname());
        tvMyIntroduce.setText(data.getIntroduce());
        // The avatar is a path appended to PublicParameters.Image; the placeholder shows until the
        // picture loads, and again if loading fails.
        ImagePicasso.getInstance().loadWithDefaultAndHolder(rivMyAvatar, getContexts(), PublicParameters.Image + data.getAvatar());
    }

    /**
     * Without a token, or before the profile arrives, every entry leads to login.
     */
    @OnClick({R.id.rl_my_user, R.id.rl_my_favor, R.id.rl_my_follow, R.id.rl_my_setting})
    public void onViewClicked(View view) {
        // The token is checked again because it may have been removed after the profile loaded.
        if (TextUtils.isEmpty(getToken()) || userInfo == null) {
            startActivity(new Intent(getContexts(), ModuleLoginActivity.class));
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_my_user:
                intent = new Intent(getContexts(), ModuleUserSettingActivity.class);
                // The avatar path goes under the extra "title", and the name and introduction
                // under "name" and "details".
                intent.putExtra("title", userInfo.getAvatar());
                intent.putExtra("name", userInfo.getNickname());
                intent.putExtra("details", userInfo.getIntroduce());
                break;
            case R.id.rl_my_favor:
                intent = new Intent(getContexts(), ModuleFavorActivity.class);
                intent.putExtra("user_id", userInfo.getId());
                break;
            case R.id.rl_my_follow:
                intent = new Intent(getContexts(), ModuleFollowActivity.class);
                intent.putExtra("user_id", userInfo.getId());
                break;
            // Of the four bound ids, only rl_my_setting reaches this branch.
            default:
                intent = new Intent(getContexts(), ModuleSettingActivity.class);
                break;
        }
        startActivity(intent);
    }

    @Override
    public Context getContexts() {
        // Fragment.getContext returns null while the fragment is not attached to an activity.
        return getContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, so nothing below may touch them.
        ButterKnife.unbind(this);
        // A reply that arrives later goes nowhere; onCreateView starts a new presenter.
        userInfoPresenter.detachView();
    }
}
