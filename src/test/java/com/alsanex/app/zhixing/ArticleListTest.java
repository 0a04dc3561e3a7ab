/*
 * Drives the main, search and category screens under Robolectric and checks each list against the
 * titles the server returns for the same query, which serverTitles fetches directly through post.
 * Each test launches a screen and runs the looper until a list's adapter count reaches an expected
 * size: 20 for a first page, more after a pull up. It then drags at the top or bottom edge through
 * pullAtEdge to reload or load more, and taps rows through openRow. pullAtEdge depends on
 * waitForLayout to force a measure and layout pass, so that scrolling and canScrollVertically see
 * real sizes. The tests ask the server for sort "4" in category 0 and "2" elsewhere, so the
 * equality checks hold only if the screens request the same order.
 */
package com.alsanex.app.zhixing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity;
import com.alsanex.app.zhixing.activity.ModuleMainActivity;
import com.alsanex.app.zhixing.activity.ModuleSearchActivity;
import com.alsanex.app.zhixing.activity.ModuleSearchClassActivity;
import com.alsanex.app.zhixing.fragment.ModuleJiaJuFragment;
import com.alsanex.app.zhixing.fragment.ModuleMeiShiFragment;
import com.alsanex.app.zhixing.fragment.ModuleMuYingFragment;
import com.alsanex.app.zhixing.fragment.ModuleMyFragment;
import com.alsanex.app.zhixing.fragment.ModuleQiCheFragment;
import com.alsanex.app.zhixing.fragment.ModuleShiShangFragment;
import com.alsanex.app.zhixing.fragment.ModuleShuMaFragment;
import com.alsanex.app.zhixing.fragment.ModuleTuiJianFragment;
import com.alsanex.app.zhixing.fragment.ModuleZhiXingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article lists: start, bottom tabs, link start, the 知行 list and its category pages, search. */
public class ArticleListTest extends AppTest {

    /**
     * Indexed by category id as titleStart computes it. Ids 1 to 6 give entries 1 to 6. Index 0 is
     * reached only for id 0, because in Java (0 - 1) % 6 is -1.
     */
    private static final String[] CATEGORIES = {"", "时尚", "数码", "美食", "母婴", "家居", "汽车"};

    @Test
    public void startShowsBottomTabsAndArticles() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.alsanex.app.zhixing", ModuleMainActivity.class.getName()));
        // The bottom tab bar must show exactly these two texts, in this order.
        assertEquals(Arrays.asList("知行", "我的"), shownTexts(main.findViewById(R.id.ctl_main_tab)));
        RecyclerView list = mainList(main);
        // 20 is the pageSize that serverTitles requests, so this count means the whole first page
        // has arrived.
        waitFor(() -> rows(list) == 20);
        assertEquals(serverTitles(0, "4", 1), titles(list));
    }

    @Test
    public void bottomTabsSwitchPagesKeepingState() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        RecyclerView list = mainList(main);
        waitFor(() -> rows(list) == 20);
        // Selects category tab 2. The wait ends once the first title carries the prefix that
        // titleStart gives category 2 articles.
        click(tab(main.findViewById(R.id.ctl_zx_tab), 2));
        waitFor(() -> titles(list).get(0).startsWith("数码"));
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.ctl_main_tab);
        // Switching bottom tabs must hide the other fragment, not remove it. The final check then
        // proves the category 2 list survived the round trip rather than reloading category 0.
        click(tabs.getChildAt(1));
        assertTrue(fragment(main, ModuleZhiXingFragment.class).isHidden());
        assertFalse(fragment(main, ModuleMyFragment.class).isHidden());
        assertTrue(shownTexts(fragment(main, ModuleMyFragment.class).getView()).contains("未登录"));
        click(tabs.getChildAt(0));
        assertFalse(fragment(main, ModuleZhiXingFragment.class).isHidden());
        assertTrue(fragment(main, ModuleMyFragment.class).isHidden());
        assertEquals(serverTitles(2, "2", 1), titles(list));
    }

    @Test
    public void linkOpensThatArticle() throws Exception {
        // A data value that is not a number must not start any screen; startedScreen returns null
        // when nothing was started.
        Intent notANumber = new Intent(Intent.ACTION_VIEW, Uri.parse("zhixing://article?data=abc"))
                .setClassName("com.alsanex.app.zhixing", ModuleMainActivity.class.getName());
        assertNull(startedScreen(launch(ModuleMainActivity.class, notANumber)));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhixing://article?data=42"))
                .setClassName("com.alsanex.app.zhixing", ModuleMainActivity.class.getName());
        // follow launches the intent that the main screen itself started, so the details screen
        // gets exactly the extras the main screen put in.
        Activity details = follow(launch(ModuleMainActivity.class, link));
        assertTrue(details instanceof ModuleArticleDetailsActivity);
        // Traced through titleStart, id 42 gives category (41 % 6) + 1 = 6 and number 41 / 6 + 1 =
        // 7, which matches the category and number expected in the title.
        waitFor(() -> shownTexts(details.getWindow().getDecorView()).contains("汽车 第7篇：冬季用车注意"));
    }

    @Test
    public void articleListTabsPullsAndRows() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        RecyclerView list = mainList(main);
        waitFor(() -> rows(list) == 20);
        click(tab(main.findViewById(R.id.ctl_zx_tab), 3));
        waitFor(() -> titles(list).equals(serverTitles(3, "2", 1)));
        // A pull up appends the next page. Reaching 25 means this category's second page holds 5
        // rows. The pull down that follows reloads only page one, back to 20.
        pullAtEdge(main.findViewById(R.id.srl_zx_refresh), main.findViewById(R.id.nsv_zx_scroll), false);
        waitFor(() -> rows(list) == 25);
        pullAtEdge(main.findViewById(R.id.srl_zx_refresh), main.findViewById(R.id.nsv_zx_scroll), true);
        waitFor(() -> rows(list) == 20);
        openRow(main, list, 4);
    }

    @Test
    public void categoryPagesLoadPageAndReloadTheList() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        RecyclerView list = mainList(main);
        List<Class<? extends Fragment>> pages = Arrays.asList(ModuleTuiJianFragment.class, ModuleShiShangFragment.class,
                ModuleShuMaFragment.class, ModuleMeiShiFragment.class, ModuleMuYingFragment.class, ModuleJiaJuFragment.class, ModuleQiCheFragment.class);
        // The pages are listed in category-id order 0 to 6, so i doubles as the categoryId. Page 0
        // uses sort "4" and the rest use "2".
        for (int i = 0; i < pages.size(); i++) {
            RecyclerView page = (RecyclerView) pageOf(main, pages.get(i)).findViewById(R.id.rcv_zx_list);
            List<String> titles = serverTitles(i, i == 0 ? "4" : "2", 1);
            waitFor(() -> titles(page).equals(titles));
        }
        View shuMa = pageOf(main, ModuleShuMaFragment.class);
        RecyclerView page = (RecyclerView) shuMa.findViewById(R.id.rcv_zx_list);
        // The fragment's root view receives the drag, while its own scroll view is moved to the
        // edge first.
        pullAtEdge(shuMa, shuMa.findViewById(R.id.nsv_zx_scroll), false);
        waitFor(() -> rows(page) == 25);
        pullAtEdge(shuMa, shuMa.findViewById(R.id.nsv_zx_scroll), true);
        waitFor(() -> rows(page) == 20);
        openRow(main, page, 2);
        waitFor(() -> rows(list) == 20);
        // The scrolling tab layout's first child is the strip with one view per category. Clicking
        // index 4 must reload the main 知行 list, not a page, with category 4.
        ViewGroup strip = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stl_zx_tab)).getChildAt(0);
        assertEquals(Arrays.asList("推荐", "时尚", "数码", "美食", "母婴", "家居", "汽车"), shownTexts(strip));
        click(strip.getChildAt(4));
        waitFor(() -> titles(list).equals(serverTitles(4, "2", 1)));
    }

    @Test
    public void searchByButtonOrKeyboard() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        click(main.findViewById(R.id.iv_zx_search));
        ModuleSearchActivity search = follow(main);
        EditText input = (EditText) search.findViewById(R.id.et_search);
        View error = search.findViewById(R.id.ll_search_error), classes = search.findViewById(R.id.ll_search_class);
        View results = search.findViewById(R.id.ll_search_shop);
        type(search, input, "无此文章");
        // Submits through the keyboard's search action instead of the button. An unmatched keyword
        // must bring up the error panel and keep the category block visible.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("无此文章", ((TextView) search.findViewById(R.id.tv_search_error_name)).getText().toString());
        CharSequence details = ((TextView) search.findViewById(R.id.tv_search_error_name_details)).getText();
        Spanned spanned = (Spanned) details;
        // The first colored span in the details text must cover the keyword; trim allows spaces
        // inside the span around it.
        ForegroundColorSpan red = spanned.getSpans(0, details.length(), ForegroundColorSpan.class)[0];
        assertEquals("无此文章", details.subSequence(spanned.getSpanStart(red), spanned.getSpanEnd(red)).toString().trim());
        assertEquals(View.VISIBLE, classes.getVisibility());
        assertEquals(View.GONE, results.getVisibility());
        type(search, input, "时尚");
        click(search.findViewById(R.id.tv_search));
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rcv_search_list);
        waitFor(() -> rows(list) == 20);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, classes.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        assertFalse(shownTexts(search.getWindow().getDecorView()).contains("热门分类"));
        // When the content is a RecyclerView, pullAtEdge scrolls to the last adapter position
        // before dragging up.
        pullAtEdge(search.findViewById(R.id.srl_search_refresh), list, false);
        waitFor(() -> rows(list) == 25);
        // Uses the last row that is laid out, which is a child index, not an adapter position.
        openRow(search, list, list.getChildCount() - 1);
        type(search, input, "数码");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> rows(list) == 20 && titles(list).get(0).startsWith("数码"));
        // Clearing the input alone, with no search, must hide the results and bring back the
        // hot-category block.
        type(search, input, "");
        assertEquals(View.GONE, results.getVisibility());
        assertTrue(shownTexts(search.getWindow().getDecorView()).contains("热门分类"));
    }

    @Test
    public void searchCategoriesOpenTheirScreen() throws Exception {
        ModuleSearchActivity search = launch(ModuleSearchActivity.class);
        // The buttons follow category ids 1 to 6, so button i is checked against serverTitles(i +
        // 1, ...).
        int[] buttons = {R.id.tv_search_ssfs, R.id.tv_search_ydsm, R.id.tv_search_ylms, R.id.tv_search_myhl, R.id.tv_search_jjry, R.id.tv_search_wyqc};
        for (int i = 0; i < buttons.length; i++) {
            TextView button = (TextView) search.findViewById(buttons[i]);
            click(button);
            ModuleSearchClassActivity screen = follow(search);
            assertEquals(button.getText().toString(), ((TextView) screen.findViewById(R.id.tv_search_class_title_name)).getText().toString());
            RecyclerView list = (RecyclerView) screen.findViewById(R.id.rcv_search_class_list);
            waitFor(() -> rows(list) == 20);
            List<String> shown = titles(list);
            // Only rows laid out so far can be read, so the server list is cut to the same length.
            assertEquals(serverTitles(i + 1, "2", 1).subList(0, shown.size()), shown);
            if (i == 5) {
                // Takes the fifth title of page 2 of category 6. This assumes that page holds at
                // least 5 titles, which the count of 25 below implies.
                String last = serverTitles(6, "2", 2).get(4);
                pullAtEdge(screen.findViewById(R.id.srl_search_class_refresh), list, false);
                waitFor(() -> rows(list) == 25);
                // Scrolling to the last position lays out the tail rows, so texts can read the
                // title just loaded.
                list.scrollToPosition(rows(list) - 1);
                waitFor(() -> titles(list).contains(last));
                openRow(screen, list, titles(list).indexOf(last));
            }
        }
    }

    @Test
    public void searchInputChecks() throws Exception {
        ModuleSearchActivity search = launch(ModuleSearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.et_search);
        View button = search.findViewById(R.id.tv_search);
        // An empty keyword is refused with a toast.
        click(button);
        assertEquals("请输入搜索词!", toast());
        // This keyword is 11 characters long (2, a space, 4, then 4) and is refused. The
        // one-shorter keyword below has 10 and is accepted, which places the length limit at 10.
        type(search, input, "时尚 第1篇：春季穿搭");
        click(button);
        assertEquals("搜索关键词过长!", toast());
        type(search, input, "");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索词!", toast());
        // No dialog was ever shown, so none of the refused attempts reached the request path.
        assertNull("a refused keyword sent a request", ShadowDialog.getLatestDialog());
        type(search, input, "时尚 第1篇：春季穿");
        click(button);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rcv_search_list);
        // The 10-character keyword matches exactly one article.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void mainListPageOneReplacesLaterPagesAppend() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        RecyclerView list = mainList(main);
        View refresh = main.findViewById(R.id.srl_zx_refresh), scroll = main.findViewById(R.id.nsv_zx_scroll);
        waitFor(() -> rows(list) == 20);
        // Each pull up appends a page: 20, then 40, then 60 rows, equal to pages 1 to 3
        // concatenated in order.
        pullAtEdge(refresh, scroll, false);
        waitFor(() -> rows(list) == 40);
        pullAtEdge(refresh, scroll, false);
        waitFor(() -> rows(list) == 60);
        List<String> pages = serverTitles(0, "4", 1);
        pages.addAll(serverTitles(0, "4", 2));
        pages.addAll(serverTitles(0, "4", 3));
        assertEquals(pages, titles(list));
        // A pull down replaces everything with page one, dropping the appended pages.
        pullAtEdge(refresh, scroll, true);
        waitFor(() -> rows(list) == 20);
        assertEquals(serverTitles(0, "4", 1), titles(list));
        pullAtEdge(refresh, scroll, false);
        waitFor(() -> rows(list) == 40);
        // Switching to category 6 after a load-more must show only that category's first page, not
        // append it to the 40 rows already there.
        click(tab(main.findViewById(R.id.ctl_zx_tab), 6));
        waitFor(() -> rows(list) == 20);
        assertEquals(serverTitles(6, "2", 1), titles(list));
    }

    @Test
    public void listsLoadPageOneWhenPullUpFollowsAFailedFirstPage() throws Exception {
        // With the server stopped, the first page request fails. The finally block restarts the
        // server even if the launch throws, so later tests still have one.
        server.stop();
        ModuleMainActivity main;
        try {
            main = launch(ModuleMainActivity.class);
            // Waits until the failed request's loading dialog has closed.
            waitFor(() -> showingDialogs() == 0);
        } finally {
            server = BackendServer.start(port());
        }
        RecyclerView list = mainList(main);
        // A pull up after the failed first page must load page one (20 rows matching page 1), not
        // page two.
        pullAtEdge(main.findViewById(R.id.srl_zx_refresh), main.findViewById(R.id.nsv_zx_scroll), false);
        waitFor(() -> rows(list) == 20);
        assertEquals(serverTitles(0, "4", 1), titles(list));
        View shuMa = pageOf(main, ModuleShuMaFragment.class);
        RecyclerView page = (RecyclerView) shuMa.findViewById(R.id.rcv_zx_list);
        pullAtEdge(shuMa, shuMa.findViewById(R.id.nsv_zx_scroll), false);
        waitFor(() -> rows(page) == 20);
        assertEquals(serverTitles(2, "2", 1), titles(page));
    }

    @Test
    public void listReplyAfterTheMainScreenClosedIsDropped() throws Exception {
        // Built directly rather than through launch, so the controller stays available to drive
        // the screen through pause, stop and destroy.
        ActivityController<ModuleMainActivity> controller = Robolectric.buildActivity(ModuleMainActivity.class).setup();
        View qiChe = pageOf(controller.get(), ModuleQiCheFragment.class);
        waitFor(() -> rows((RecyclerView) qiChe.findViewById(R.id.rcv_zx_list)) == 20);
        // A pull down on the 汽车 page and a click on category tab 1 start two requests; two showing
        // dialogs confirm that both are in flight.
        pullAtEdge(qiChe, qiChe.findViewById(R.id.nsv_zx_scroll), true);
        tab(controller.get().findViewById(R.id.ctl_zx_tab), 1).performClick();
        assertEquals(2, showingDialogs());
        controller.pause().stop().destroy();
        // Passes only once every dialog has closed after the screen was destroyed and the replies
        // came back.
        waitFor(() -> showingDialogs() == 0);
    }

    // ------------------------------------------------------------------ helpers

    /** How many loading dialogs are up, one for each request still running. */
    private static long showingDialogs() {
        // Dialogs that were shown and later dismissed are filtered out, so only those still on
        // screen are counted.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
    }

    /** Types into a field as a person would, which gives it the focus. */
    private static void type(Activity screen, EditText field, String text) {
        field.requestFocus();
        // Makes the screen report this field as its current focus, which requestFocus alone does
        // not set under the test runner.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(text);
    }

    /** The 知行 page's own list: the one after the pager in its scroll view, not a category page's. */
    private static RecyclerView mainList(Activity main) {
        // The scroll view's first child holds the pager followed by the list, so the list is taken
        // as its last child.
        ViewGroup box = (ViewGroup) ((ViewGroup) main.findViewById(R.id.nsv_zx_scroll)).getChildAt(0);
        return (RecyclerView) box.getChildAt(box.getChildCount() - 1);
    }

    private static View tab(View tabs, int i) {
        return ((ViewGroup) tabs).getChildAt(i);
    }

    private static Fragment fragment(ModuleMainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first match in fragment-manager order; isInstance also matches
            // subclasses.
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static View pageOf(ModuleMainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : fragment(main, ModuleZhiXingFragment.class).getChildFragmentManager().getFragments()) {
            // Matches on the exact class, so a subclass of the requested page does not count.
            if (f.getClass() == type) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_item_zhixing_name);
    }

    /** The start of an article's seeded title, as the server builds it: category and number. */
    private static String titleStart(long id) {
        // Example: id 13 gives category (12 % 6) + 1 = 1 and number 12 / 6 + 1 = 3.
        int cat = (int) ((id - 1) % 6 + 1), n = (int) ((id - 1) / 6 + 1);
        return CATEGORIES[cat] + " 第" + n + "篇：";
    }

    private static List<String> serverTitles(long category, String sort, int page) throws Exception {
        // Asks for the same fixed pageSize of 20 that the count checks assume.
        String json = post("home/queryArticleByPage.do?sortType=" + sort + "&categoryId=" + category + "&pageSize=20&pageNumber=" + page, null);
        List<String> titles = new ArrayList<>();
        // Collects titles in the order the reply lists them, which the list comparisons rely on.
        Matcher m = Pattern.compile("\"title\":\"([^\"]*)\"").matcher(json);
        while (m.find()) titles.add(m.group(1));
        return titles;
    }

    /** Taps the i-th row laid out and checks that the article screen opens for that row's article. */
    private static void openRow(Activity from, RecyclerView list, int i) {
        View row = list.getChildAt(i);
        String shown = ((TextView) row.findViewById(R.id.tv_item_zhixing_name)).getText().toString();
        click(row.findViewById(R.id.cl_item_zhixing_root));
        // This consumes the started intent. The tap is expected to have started one; otherwise the
        // next line fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ModuleArticleDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The title shown in the row must begin with the prefix derived from the articleId extra;
        // a missing extra defaults to 0.
        assertTrue(shown, shown.startsWith(titleStart(intent.getLongExtra("articleId", 0))));
    }

    /**
     * Scrolls the refresh layout's content to its top (down) or end (up), then drags 300px that way
     * on the layout, as a finger would.
     */
    private static void pullAtEdge(View layout, View content, boolean down) {
        waitForLayout(content);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(down ? 0 : rows((RecyclerView) content) - 1);
        } else {
            // A large offset meant to land past the end of the content.
            content.scrollTo(0, down ? 0 : Integer.MAX_VALUE / 2);
        }
        waitForLayout(content);
        // Fails early if the content can still scroll toward the drag, because the drag would then
        // scroll instead of reloading or loading more.
        assertFalse("not at the edge", content.canScrollVertically(down ? -1 : 1));
        // Positive moves the finger down (reload at the top), negative moves it up (load more at
        // the end).
        pull(layout, down ? 300 : -300);
    }

    private static void waitForLayout(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // Re-measures the root at its current size, exactly, and lays it out again, so scroll
        // positions and canScrollVertically reflect the newly bound rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }
}
