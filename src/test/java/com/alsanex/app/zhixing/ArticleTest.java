/*
 * Drives the article details screen and the author's column inside the running app, with a backend
 * behind them, and checks what the screens show against what the server reports through `post`
 * with the signed-in token. `open` builds the same intent a list row sends and returns only once
 * the screen has loaded, so every test can assert straight away. Tests that change state call
 * `signIn` before opening the screen. The last test opens without signing in and expects each
 * gated control to route to login instead. Screens opened from a screen are taken with `follow`
 * and need their own wait before checks.
 */
package com.alsanex.app.zhixing;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity;
import com.alsanex.app.zhixing.activity.ModuleSpecailActivity;
import com.alsanex.app.zhixing.activity.ModuleWebViewActivity;
import com.alsanex.app.zhixing.base.BaseApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article screen and the author column, opened as the lists open them. */
public class ArticleTest extends AppTest {

    /** Opens article {@code id} of author {@code author} as a list row does and waits for it. */
    private static ModuleArticleDetailsActivity open(long author, long id) throws Exception {
        Intent intent = new Intent(BaseApplication.getContext(), ModuleArticleDetailsActivity.class)
                .putExtra("UserId", author).putExtra("articleId", id);
        ModuleArticleDetailsActivity a = launch(ModuleArticleDetailsActivity.class, intent);
        // Waiting here means every caller gets a loaded screen, because asserting earlier would
        // read empty views.
        loaded(a);
        return a;
    }

    /**
     * The screen counts as loaded only when both the title is non-empty and the other-articles
     * list has a row. Each test asserts on both, so waiting on one alone could let checks run
     * before the other filled.
     */
    private static void loaded(final ModuleArticleDetailsActivity a) throws Exception {
        waitFor(() -> text(a, R.id.tv_article_details_title).length() > 0
                && rows((RecyclerView) a.findViewById(R.id.rlv_article_details)) > 0);
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the ImageView's current drawable was
     * created from. Icon state can then be compared with R.mipmap constants.
     */
    private static int icon(android.app.Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Fetches the author's stats as the server sees them for this token. Tests match raw text such
     * as "follow":true, and the column test reads fansCount and totalView from it.
     */
    private static String stats(long member, String token) throws Exception {
        return post("home/author/m_stats.do?followMemberId=" + member, token);
    }

    @Test
    public void articleShowsDetailsStateAndOtherArticles() throws Exception {
        String token = signIn();
        // Favor, upvote and follow are set on the server before the screen opens, so the screen
        // must show them as loaded state rather than as results of clicks.
        post("profile/m_favor.do?articleId=6&isFavor=true", token);
        post("profile/m_upvote.do?articleId=6", token);
        post("profile/m_follow.do?followMemberId=2&isFollow=true", token);
        ModuleArticleDetailsActivity a = open(2, 6);
        assertEquals("汽车 第1篇：新手保养清单", text(a, R.id.tv_article_details_title));
        assertEquals("陈数码", text(a, R.id.tv_article_details_title_name));
        assertEquals("陈数码", text(a, R.id.tv_article_details_user_name));
        assertEquals("折腾各种电子产品的业余玩家。", text(a, R.id.tv_article_details_user_details));
        assertEquals("关于新手保养清单的一些经验和小建议。", text(a, R.id.tv_article_details_summary));
        // Only the date form and a day of 13 or 14 are fixed; hour and minute may be any two
        // digits.
        assertTrue(text(a, R.id.tv_article_details_time).matches("2023-11-1[34] \\d\\d:\\d\\d"));
        WebView body = (WebView) a.findViewById(R.id.wv_article_details);
        // The body is handed to the WebView as HTML through loadDataWithBaseURL, so the check
        // searches the data passed rather than rendered text.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("本文是汽车频道的第1篇文章。"));
        assertEquals("√已关注", text(a, R.id.btn_article_details_follow1));
        assertEquals("√已关注", text(a, R.id.btn_article_details_follow2));
        assertEquals(R.mipmap.tab_icon_select_s, icon(a, R.id.iv_article_details_favor));
        // With the upvote already recorded, the upvote icon is disabled (compare upvoteLocksIcon).
        assertFalse(a.findViewById(R.id.iv_article_details_spot).isEnabled());
        // the author's other articles, newest first; a row opens that article
        RecyclerView others = (RecyclerView) a.findViewById(R.id.rlv_article_details);
        assertEquals(10, rows(others));
        assertEquals("数码 第1篇：手机续航实测", texts(others, R.id.tv_item_zhixing_name).get(0));
        // Child 2 is the third attached row. Its article must open next, still under the same
        // author name.
        click(others.getChildAt(2).findViewById(R.id.cl_item_zhixing_root));
        ModuleArticleDetailsActivity next = follow(a);
        // The new screen needs its own wait, because open's wait covered only the first one.
        loaded(next);
        assertEquals("母婴 第2篇：辅食添加顺序", text(next, R.id.tv_article_details_title));
        assertEquals("陈数码", text(next, R.id.tv_article_details_title_name));
    }

    @Test
    public void followAndUnfollowAuthorFromArticle() throws Exception {
        String token = signIn();
        ModuleArticleDetailsActivity a = open(3, 11);
        assertEquals("+ 关注", text(a, R.id.btn_article_details_follow1));
        click(a.findViewById(R.id.btn_article_details_follow1));
        // Clicking button 1 and then waiting on button 2 shows that both follow buttons change
        // together.
        waitFor(() -> text(a, R.id.btn_article_details_follow2).equals("√已关注"));
        assertEquals("关注成功", toast());
        assertTrue(stats(3, token).contains("\"follow\":true"));
        // opened again, the article shows the author followed; unfollow from the lower button
        ModuleArticleDetailsActivity again = open(3, 11);
        assertEquals("√已关注", text(again, R.id.btn_article_details_follow1));
        click(again.findViewById(R.id.btn_article_details_follow2));
        // Here the lower button is clicked and the upper one watched, the reverse of the first
        // half.
        waitFor(() -> text(again, R.id.btn_article_details_follow1).equals("+ 关注"));
        assertEquals("取消关注", toast());
        assertTrue(stats(3, token).contains("\"follow\":false"));
    }

    @Test
    public void upvoteLocksIcon() throws Exception {
        String token = signIn();
        ModuleArticleDetailsActivity a = open(4, 12);
        View spot = a.findViewById(R.id.iv_article_details_spot);
        assertTrue(spot.isEnabled());
        click(spot);
        // After a successful upvote the icon stays disabled, so a second tap can't be made.
        waitFor(() -> !spot.isEnabled());
        assertEquals("点赞成功", toast());
        assertEquals(R.mipmap.tab_icon_good_s, icon(a, R.id.iv_article_details_spot));
        assertTrue(post("details/m_one.do?id=12", token).contains("\"isUpvote\":true"));
    }

    @Test
    public void favorAndUnfavor() throws Exception {
        String token = signIn();
        ModuleArticleDetailsActivity a = open(1, 13);
        // Article 13 starts unfavored for this account, so the first click favors and the second
        // reverses it.
        assertEquals(R.mipmap.tab_icon_select, icon(a, R.id.iv_article_details_favor));
        click(a.findViewById(R.id.iv_article_details_favor));
        waitFor(() -> icon(a, R.id.iv_article_details_favor) == R.mipmap.tab_icon_select_s);
        assertEquals("收藏成功", toast());
        assertTrue(post("details/m_one.do?id=13", token).contains("\"isFavor\":true"));
        click(a.findViewById(R.id.iv_article_details_favor));
        waitFor(() -> icon(a, R.id.iv_article_details_favor) == R.mipmap.tab_icon_select);
        assertEquals("取消成功", toast());
        assertTrue(post("details/m_one.do?id=13", token).contains("\"isFavor\":false"));
    }

    @Test
    public void shareToFiveTargets() throws Exception {
        ModuleArticleDetailsActivity a = open(2, 14);
        click(a.findViewById(R.id.iv_article_details_share));
        // The popup exists only in the private field "sharePopup", so reflection reads it;
        // renaming that field breaks this test.
        Field field = ModuleArticleDetailsActivity.class.getDeclaredField("sharePopup");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(a);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        int[] buttons = {R.id.iv_popup_share_qq, R.id.iv_popup_share_qqzone, R.id.iv_popup_share_wx, R.id.iv_popup_share_wxp, R.id.iv_popup_share_wb};
        String[] targets = {QQ.NAME, QZone.NAME, Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME};
        String title = "数码 第3篇：平板能否替代电脑", text = "关于平板能否替代电脑的一些经验和小建议。";
        String link = "https://www.articles.example/detail/14", image = "http://images.example/article/14.jpg";
        // buttons[i] pairs with targets[i]. QQ and QZone (i 0–1) carry the link as titleUrl, and
        // Wechat and WechatMoments (2–3) carry it as url. SinaWeibo (4) gets the link appended to
        // both title and text, and all five carry the image URL.
        for (int i = 0; i < 5; i++) {
            click(content.findViewById(buttons[i]));
            // getShared gives the params of the last share on that named platform, which the click
            // just made.
            Map<String, Object> shared = ShareSDK.getPlatform(targets[i]).getShared();
            assertEquals(targets[i], image, shared.get("imageUrl"));
            if (i < 2) {
                assertEquals(title, shared.get("title"));
                assertEquals(text, shared.get("text"));
                assertEquals(link, shared.get("titleUrl"));
            } else if (i < 4) {
                assertEquals(title, shared.get("title"));
                assertEquals(text, shared.get("text"));
                assertEquals(link, shared.get("url"));
            } else {
                assertEquals(title + link, shared.get("title"));
                assertEquals(text + link, shared.get("text"));
            }
        }
    }

    @Test
    public void centreIconOpensMobilePage() throws Exception {
        ModuleArticleDetailsActivity a = open(3, 15);
        click(a.findViewById(R.id.iv_article_details_center_icon));
        ModuleWebViewActivity page = follow(a);
        assertEquals("详情", text(page, R.id.tv_include_title_name));
        String url = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        String base = BaseApplication.getContext().getString(R.string.base_url);
        // With base_url as the string resource, the page loaded is base + "m/article/15".
        assertEquals(base + "m/article/15", url);
        // Stripping the base gives the relative path, posted without a token, and the returned
        // HTML must hold the article title in an h1.
        assertTrue(post(url.substring(base.length()), null).contains("<h1>美食 第3篇：低油空气炸锅菜</h1>"));
    }

    @Test
    public void authorColumnProfilePagesAndFollow() throws Exception {
        String token = signIn();
        ModuleArticleDetailsActivity a = open(4, 16);
        // Tapping the author block opens that author's column.
        click(a.findViewById(R.id.xml_article_details_user));
        ModuleSpecailActivity c = follow(a);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.rv_special);
        waitFor(() -> text(c, R.id.tv_special_name).length() > 0 && rows(list) > 0);
        String stats = stats(4, token);
        assertEquals("赵妈妈", text(c, R.id.tv_special_name));
        assertEquals("两个孩子的妈妈，分享育儿心得。", text(c, R.id.tv_special_detils));
        // Fans and read counts are compared with the server's stats for the same token, not with
        // fixed numbers.
        assertEquals(field(stats, "fansCount"), text(c, R.id.tv_special_fx));
        assertEquals("37", text(c, R.id.tv_special_zp));
        assertEquals(field(stats, "totalView"), text(c, R.id.tv_special_yds));
        // The label before any click has two spaces ("+  关注"), while after unfollowing it is "+
        // 关注" with one. Both exact strings are asserted.
        assertEquals("+  关注", text(c, R.id.btn_special_gz));
        assertEquals(20, rows(list));
        assertEquals("母婴 第1篇：新生儿作息安排", texts(list, R.id.tv_item_zhixing_name).get(0));
        // scrolled to the end, a pull up appends the second page
        ((NestedScrollView) list.getParent().getParent()).scrollTo(0, 100000);
        pull(c.findViewById(R.id.srl_special_refresh), -250);
        // 37 is the count shown at 193: the first page's 20 rows plus a second page of 17.
        waitFor(() -> rows(list) == 37);
        click(c.findViewById(R.id.btn_special_gz));
        waitFor(() -> text(c, R.id.btn_special_gz).equals("已关注"));
        assertTrue(stats(4, token).contains("\"follow\":true"));
        click(c.findViewById(R.id.btn_special_gz));
        waitFor(() -> text(c, R.id.btn_special_gz).equals("+ 关注"));
        assertTrue(stats(4, token).contains("\"follow\":false"));
    }

    @Test
    public void tokenGate_followUpvoteFavorLeadToLoginAndSendNothing() throws Exception {
        ModuleArticleDetailsActivity a = open(1, 17);
        // Dialogs already shown are counted first, so only those shown from here on are compared
        // at the end.
        int dialogs = ShadowDialog.getShownDialogs().size();
        int[] gated = {R.id.btn_article_details_follow1, R.id.btn_article_details_follow2, R.id.iv_article_details_spot, R.id.iv_article_details_favor};
        // Each gated control must show the login toast and start the login screen. After the loop,
        // follow, favor and upvote are checked unchanged.
        for (int id : gated) {
            click(a.findViewById(id));
            assertEquals(" 请登录!", toast());
            assertEquals(".activity.ModuleLoginActivity", startedScreen(a));
        }
        assertEquals("+ 关注", text(a, R.id.btn_article_details_follow1));
        assertEquals(R.mipmap.tab_icon_select, icon(a, R.id.iv_article_details_favor));
        assertTrue(a.findViewById(R.id.iv_article_details_spot).isEnabled());
        // The title icon is a second way into the column, separate from the author block used
        // above.
        click(a.findViewById(R.id.riv_article_details_title_icon));
        ModuleSpecailActivity c = follow(a);
        waitFor(() -> text(c, R.id.tv_special_name).length() > 0);
        click(c.findViewById(R.id.btn_special_gz));
        assertEquals(" 请登录!", toast());
        assertEquals(".activity.ModuleLoginActivity", startedScreen(c));
        assertEquals("+  关注", text(c, R.id.btn_special_gz));
        // only the column's own two requests went out (each shows the loading dialog)
        assertEquals(2, ShadowDialog.getShownDialogs().size() - dialogs);
    }
}
