/*
 * Declares the app's HTTP API as a Retrofit service interface, with one method per server
 * endpoint. Each method returns an RxJava Observable of the response wrapped in BaseBean, with the
 * payload type as its generic argument. Every endpoint is a POST, and all but the avatar upload
 * send their arguments as URL query parameters. The avatar upload sends a single multipart part
 * instead. Registration and password reset also take the SMS code requested through getPhoneSms.
 * Paging calls pass pageSize and pageNumber through unchanged as plain ints.
 */
package com.alsanex.app.zhixing.service;

import com.alsanex.app.zhixing.entity.ArticleDetailsBean;
import com.alsanex.app.zhixing.entity.BaseBean;
import com.alsanex.app.zhixing.entity.FavorBean;
import com.alsanex.app.zhixing.entity.FollowBean;
import com.alsanex.app.zhixing.entity.LoginBean;
import com.alsanex.app.zhixing.entity.SpecialBean;
import com.alsanex.app.zhixing.entity.SpecialCountBean;
import com.alsanex.app.zhixing.entity.UserInfo;
import com.alsanex.app.zhixing.entity.ZhiXingBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime, and the endpoint paths are relative, so they
 * resolve against the base URL of the Retrofit instance that creates it. getZhiXing and
 * getSpecialCount hit the same path and differ only in the query parameters they send, so the
 * server tells them apart by those parameters. Retrofit omits null query values, so a null
 * categoryId (a boxed Long), tags or sortType drops that parameter from the request. The isFavor
 * and isFollow booleans are sent as the strings true or false.
 */
public interface IBserApi {
    /**
     * 根据手机号码和密码登录
     */
    @POST("passport/m_login.do")
    Observable<BaseBean<LoginBean>> login(@Query("telephone")String mobile, @Query("password") String password);
    /**
     * 用户退出登录状态
     */
    @POST("passport/m_logout.do")
    Observable<BaseBean<String>> exitLogin();
    /**
     * 请求短信验证码
     */
    @POST("common/m_sendSms.do")
    Observable<BaseBean<String>>getPhoneSms(@Query("telephone") String telephone);

    /**
     * 短信验证
     */
    @POST("common/validateSms.do")
    Observable<BaseBean<String>>validateSms(@Query("telephone") String telephone,@Query("validateCode") String validateCode);

    /**
     * 用户注册
     */
    @POST("passport/m_reg.do")
    Observable<BaseBean<String>> userRegister(@Query("telephone")String mobile, @Query("password")String password, @Query("validateCode")String validateCode);

    /**
     * 忘记密码
     */
    @POST("passport/m_resetPwd.do")
    Observable<BaseBean<String>> resetPwd(@Query("telephone")String mobile, @Query("password")String password, @Query("validateCode")String validateCode);

    /**
     * 获取知行列表
     */
    @POST("home/queryArticleByPage.do")
    Observable<BaseBean<ZhiXingBean>> getZhiXing(@Query("sortType")String sortType, @Query("categoryId")Long categoryId,
                                                 @Query("tags")String tags, @Query("pageSize")int pageSize, @Query("pageNumber")int pageNumber);
    /**
     * 获取专栏用户文章列表
     */
    @POST("home/queryArticleByPage.do")
    Observable<BaseBean<SpecialCountBean>> getSpecialCount(@Query("memberId")long memberId, @Query("sortType")String sortType,
                                                            @Query("pageSize")int pageSize, @Query("pageNumber")int pageNumber);
    /**
     * 获取知行文章详情
     */
    @POST("details/m_one.do")
    Observable<BaseBean<ArticleDetailsBean>> getArticleDetails(@Query("id")long id);
    /**
     * 点赞文章
     */
    @POST("profile/m_upvote.do")
    Observable<BaseBean<String>> spotArticle(@Query("articleId")long articleId);
    /**
     * 收藏文章
     */
    @POST("profile/m_favor.do")
    Observable<BaseBean<String>> favorArticle(@Query("articleId")long articleId, @Query("isFavor")boolean isFavor);
    /**
     * 获取专栏个人信息
     */
    @POST("home/author/m_stats.do")
    Observable<BaseBean<SpecialBean>> getSpecial(@Query("followMemberId")long followMemberId);
    /**
     * 获取个人资料
     */
    @POST("profile/m_info.do")
    Observable<BaseBean<UserInfo>> getUserInfo();
    /**
     * 修改姓名
     */
    @POST("profile/m_nickname.do")
    Observable<BaseBean<String>> setUserName(@Query("nickname")String nickname);
    /**
     * 修改简介
     */
    @POST("profile/m_introduce.do")
    Observable<BaseBean<String>> setUserIntroduce(@Query("introduce")String introduce);
    /**
     * 修改姓名和简介
     */
    @POST("profile/m_profile.do")
    Observable<BaseBean<String>> setUserNameAndIntroduce(@Query("nickname")String nickname, @Query("introduce")String introduce);
    /**
     * 修改头像
     */
    @Multipart
    @POST("profile/m_avatar.do")
    Observable<BaseBean<String>> setAvatar(@Part MultipartBody.Part image);
    /**
     * 获取关注列表
     */
    @POST("profile/m_myFollowMember.do")
    Observable<BaseBean<FollowBean>> getFollow(@Query("memberId")long memberId,
                                               @Query("pageSize")int pageSize, @Query("pageNumber") int pageNumber);
    /**
     * 获取收藏列表
     */
    @POST("profile/m_myFavor.do")
    Observable<BaseBean<FavorBean>> getFavor(@Query("memberId")long memberId,
                                             @Query("pageSize")int pageSize, @Query("pageNumber") int pageNumber);
    /**
     * 关注用户
     */
    @POST("profile/m_follow.do")
    Observable<BaseBean<String>> followMember(@Query("followMemberId")long followMemberId, @Query("isFollow")boolean isFollow);
}
