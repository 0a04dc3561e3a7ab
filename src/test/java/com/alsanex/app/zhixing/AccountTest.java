/*
 * Drives the account screens end to end under Robolectric against a backend server. It covers
 * registering, logging in, resetting a password, signing out, the 我的 page, profile editing with a
 * camera photo, the favourites and follows lists, the loading dialog and refusal toasts, input
 * checks, a stopped server and back-key handling. Each test acts through the real views, then
 * checks toasts, started intents, the stored token, and the server's own state through direct
 * posts.
 */
package com.alsanex.app.zhixing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alsanex.app.zhixing.activity.ModuleArticleDetailsActivity;
import com.alsanex.app.zhixing.activity.ModuleFavorActivity;
import com.alsanex.app.zhixing.activity.ModuleFollowActivity;
import com.alsanex.app.zhixing.activity.ModuleLoginActivity;
import com.alsanex.app.zhixing.activity.ModuleMainActivity;
import com.alsanex.app.zhixing.activity.ModuleRegisterActivity;
import com.alsanex.app.zhixing.activity.ModuleSettingActivity;
import com.alsanex.app.zhixing.activity.ModuleSpecailActivity;
import com.alsanex.app.zhixing.activity.ModuleUserSettingActivity;
import com.alsanex.app.zhixing.activity.moduleResetPwdActivity;
import com.alsanex.app.zhixing.base.BaseApplication;
import com.alsanex.app.zhixing.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    @Test
    public void login() throws Exception {
        String phone = newPhone();
        // Registers the account first so the login below has one to sign into.
        register(phone);
        // Before logging in, checks that the create-account and reset-password links each open
        // their screen.
        opened(launch(ModuleLoginActivity.class), R.id.xml_longin_create_uese, ModuleRegisterActivity.class);
        opened(launch(ModuleLoginActivity.class), R.id.tv_login_reset_password, moduleResetPwdActivity.class);
        ModuleLoginActivity screen = launch(ModuleLoginActivity.class);
        type(screen, R.id.et_login_phone, phone);
        type(screen, R.id.et_login_password, "123456");
        click(screen.findViewById(R.id.btn_login));
        // A successful login closes the screen; the toast and the stored values are checked
        // afterwards.
        waitFor(screen::isFinishing);
        assertEquals("登录成功", toast());
        String info = post("profile/m_info.do", token());
        assertEquals(phone, field(info, "telephone"));
        // The id stored as a long under user_info_id must match the id the server reports for this
        // token.
        assertEquals(field(info, "id"), String.valueOf(SpUtils.getInstance().get(BaseApplication.getContext(), "user_info_id", 0L)));
    }

    @Test
    public void register() throws Exception {
        ModuleLoginActivity login = launch(ModuleLoginActivity.class);
        click(login.findViewById(R.id.xml_longin_create_uese));
        ModuleRegisterActivity reg = follow(login);
        // The agreement link opens a screen whose title and heading are checked.
        click(reg.findViewById(R.id.tv_register_hl));
        Activity agreement = follow(reg);
        assertEquals("集客服务协议", text(agreement, R.id.tv_include_title_name));
        assertEquals("<<优集客用户注册协议>>", text(agreement, R.id.tv_register_xy_title));
        String phone = newPhone();
        type(reg, R.id.et_register_phone, phone);
        click(reg.findViewById(R.id.btn_register_sendSms));
        waitFor(() -> "发送成功".equals(toast()));
        // Once the code is sent, the button label turns into a countdown of seconds.
        assertTrue(text(reg, R.id.btn_register_sendSms).matches("\\d+秒"));
        // The code comes from the server for this phone, so no real SMS is needed.
        type(reg, R.id.et_register_sms, server.smsCode(phone));
        type(reg, R.id.et_register_password, "abc123");
        click(reg.findViewById(R.id.btn_register));
        waitFor(reg::isFinishing);
        assertEquals("注册登录成功", toast());
        assertEquals(phone, field(post("profile/m_info.do", token()), "telephone"));
        // A new account is sent on to profile editing after registering.
        assertEquals(".activity.ModuleUserSettingActivity", startedScreen(reg));
    }

    @Test
    public void resetPassword() throws Exception {
        String phone = newPhone();
        // Stores the new account's token as if signed in; the reset must clear it again.
        SpUtils.getInstance().put("token", register(phone));
        Intent intent = opened(launch(ModuleLoginActivity.class), R.id.tv_login_reset_password, moduleResetPwdActivity.class);
        ActivityController<moduleResetPwdActivity> controller = Robolectric.buildActivity(moduleResetPwdActivity.class, intent).setup();
        moduleResetPwdActivity reset = controller.get();
        type(reset, R.id.et_resetpwd_phone, phone);
        View send = reset.findViewById(R.id.btn_resetpwd_sendSms);
        click(send);
        waitFor(() -> "发送成功".equals(toast()));
        // The send button stays disabled while the countdown runs.
        assertFalse(send.isEnabled());
        // the countdown runs on while the user reads the SMS in another app
        controller.pause().stop().restart().start().resume();
        // Advancing the main looper 61 seconds, after the stop and restart, runs the whole
        // countdown out, so the button must be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("再次发送", text(reset, R.id.btn_resetpwd_sendSms));
        type(reset, R.id.et_resetpwd_sms, server.smsCode(phone));
        click(reset.findViewById(R.id.btn_resetpwd));
        waitFor(() -> "验证成功".equals(toast()));
        // Once the code is verified, the same screen becomes the new-password step: the title
        // changes and the phone field now takes a hidden password.
        assertEquals("重置密码", text(reset, R.id.tv_include_title_name));
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) reset.findViewById(R.id.et_resetpwd_phone)).getInputType());
        // On this step the new password goes into the field that held the phone number.
        type(reset, R.id.et_resetpwd_phone, "654321");
        reset.findViewById(R.id.btn_resetpwd).performClick();
        // performClick without idling: the screen must still be open until the reply arrives.
        assertFalse("the screen closed before the reply", reset.isFinishing());
        waitFor(() -> "重置成功".equals(toast()));
        assertTrue(reset.isFinishing());
        // Resetting also signs out: the token is cleared and login opens.
        assertEquals("", token());
        assertEquals(".activity.ModuleLoginActivity", startedScreen(reset));
        // A fresh login with the new password, without a token, must return one.
        assertNotNull(field(post("passport/m_login.do?telephone=" + phone + "&password=654321", null), "token"));
    }

    @Test
    public void settings() throws Exception {
        String token = signIn();
        // The change-password row in settings opens the reset screen.
        opened(launch(ModuleSettingActivity.class), R.id.rl_setting_re_pwd, moduleResetPwdActivity.class);
        ModuleSettingActivity screen = launch(ModuleSettingActivity.class);
        click(screen.findViewById(R.id.btn_setting_exit_login));
        waitFor(screen::isFinishing);
        assertEquals("退出成功", toast());
        assertEquals("", token());
        // After sign-out the server refuses the old token with code 401.
        assertEquals("401", field(post("profile/m_info.do", token), "code"));
    }

    @Test
    public void myPageShowsTheSignedInUser() throws Exception {
        String token = signIn();
        // Sets the profile on the server first, so the page has known values to show.
        post("profile/m_profile.do?nickname=Ming&introduce=reads", token);
        String id = field(post("profile/m_info.do", token), "id");
        ModuleMainActivity main = myPage();
        assertEquals("Ming", text(main, R.id.tv_my_name));
        assertEquals("reads", text(main, R.id.tv_my_introduce));
        // The favourite and follow rows pass the user's id as the long extra user_id.
        assertEquals(id, "" + opened(main, R.id.rl_my_favor, ModuleFavorActivity.class).getLongExtra("user_id", 0));
        assertEquals(id, "" + opened(main, R.id.rl_my_follow, ModuleFollowActivity.class).getLongExtra("user_id", 0));
        opened(main, R.id.rl_my_setting, ModuleSettingActivity.class);
        // The header opens profile editing with the introduction under details.
        assertEquals("reads", opened(main, R.id.rl_my_user, ModuleUserSettingActivity.class).getStringExtra("details"));

        // Second half: with the token removed, a new main screen shows the signed-out header and
        // sends a row tap to login.
        SpUtils.getInstance().remove("token");
        ModuleMainActivity out = launch(ModuleMainActivity.class);
        // Child 1 of the tab bar is the 我的 tab.
        click(((ViewGroup) out.findViewById(R.id.ctl_main_tab)).getChildAt(1));
        assertEquals("未登录", text(out, R.id.tv_my_name));
        click(out.findViewById(R.id.rl_my_favor));
        assertEquals(".activity.ModuleLoginActivity", startedScreen(out));
    }

    @Test
    public void profile() throws Exception {
        String token = signIn();
        ModuleMainActivity main = myPage();
        click(main.findViewById(R.id.rl_my_user));
        ActivityController<ModuleUserSettingActivity> controller = Robolectric.buildActivity(ModuleUserSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ModuleUserSettingActivity profile = controller.get();
        // The name field starts out with the server's nickname.
        assertEquals(field(post("profile/m_info.do", token), "nickname"), text(profile, R.id.et_usersetting_name));
        // Grants camera and storage permissions up front, so choosing the camera starts the
        // capture intent without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.tv_usersetting_update_title));
        // The popup's camera entry starts an image capture whose intent carries an output uri.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_title_carcme));
        ShadowActivity.IntentForResult shot = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the photo where the provider's external-path root maps the uri
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        // Writes a 64 by 64 JPEG where the camera would put it, then returns RESULT_OK with no
        // data, as a camera given EXTRA_OUTPUT does.
        assertTrue(ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo));
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> "设置头像成功".equals(toast()));
        // The upload stored an avatar path beginning avatar/avatar-.
        assertTrue(field(post("profile/m_info.do", token), "avatar").startsWith("avatar/avatar-"));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The same popup instance is hidden after the upload and is reused for the next pick.
        assertFalse(popup.isShowing());
        click(profile.findViewById(R.id.tv_usersetting_update_title));
        click(popup.getContentView().findViewById(R.id.tv_select_title_icon));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // a picked image that the provider gives no path for is left alone
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // the photo reaches a screen that was recreated while the camera was in front
        click(profile.findViewById(R.id.tv_usersetting_update_title));
        click(popup.getContentView().findViewById(R.id.tv_select_title_carcme));
        shot = shadowOf(profile).getNextStartedActivityForResult();
        // Recreates the activity after the capture has started; the new instance must still handle
        // the result and upload the photo.
        profile = controller.recreate().get();
        // Clears earlier toasts so the wait below sees only this upload's toast.
        ShadowToast.reset();
        shadowOf(profile).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor(() -> "设置头像成功".equals(toast()));

        // Saving the edited name and introduction closes the screen and updates the server.
        type(profile, R.id.et_usersetting_name, "小红");
        type(profile, R.id.et_usersetting_details, "喜欢旅行");
        click(profile.findViewById(R.id.btn_usersetting_exit));
        waitFor(profile::isFinishing);
        String info = post("profile/m_info.do", token);
        assertEquals("小红", field(info, "nickname"));
        assertEquals("喜欢旅行", field(info, "introduce"));
    }

    @Test
    public void favorites() throws Exception {
        String token = signIn();
        // 22 favourites give a first page of 20 rows and a second page of 2.
        for (int article = 1; article <= 22; article++) {
            post("profile/m_favor.do?articleId=" + article + "&isFavor=true", token);
        }
        ModuleMainActivity main = myPage();
        click(main.findViewById(R.id.rl_my_favor));
        ModuleFavorActivity favor = follow(main);
        RecyclerView list = (RecyclerView) favor.findViewById(R.id.rcv_favor_list);
        waitFor(() -> rows(list) == 20);
        String favors = "profile/m_myFavor.do?memberId=" + field(post("profile/m_info.do", token), "id");
        String newest = field(post(favors + "&pageSize=1", token), "title");
        // The first row is the newest favourite, the one the server's single-item page reports.
        assertEquals(newest, texts(list, R.id.tv_item_zhixing_name).get(0));
        list.scrollToPosition(19);
        // Pulling up at the bottom of the list loads the next page.
        pull(favor.findViewById(R.id.srl_favor_refresh), -400);
        waitFor(() -> rows(list) == 22);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent article = opened(list.getChildAt(0), R.id.cl_item_zhixing_root, ModuleArticleDetailsActivity.class);
        // The newest favourite is article 22; the row passes its id and its author's id to the
        // article screen.
        assertEquals(22, article.getLongExtra("articleId", 0));
        assertEquals(field(post("details/m_one.do?id=22", null), "memberId"), "" + article.getLongExtra("UserId", 0));
        // A row's close button removes that favourite; the list reloads to 20 rows and the server
        // total drops to 21.
        click(list.getChildAt(0).findViewById(R.id.iv_item_zhixing_close));
        waitFor(() -> "取消成功".equals(toast()) && !newest.equals(texts(list, R.id.tv_item_zhixing_name).get(0)));
        assertEquals(20, rows(list));
        assertEquals("21", field(post(favors, token), "totalElements"));
        // removing the last favourite empties the list
        for (int id = 1; id <= 20; id++) {
            // Leaves only article 21 on the server, so the close tap below removes the last
            // favourite.
            post("profile/m_favor.do?articleId=" + id + "&isFavor=false", token);
        }
        click(list.getChildAt(0).findViewById(R.id.iv_item_zhixing_close));
        waitFor(() -> rows(list) == 0);
    }

    @Test
    public void follows() throws Exception {
        String token = signIn();
        // Follows members 1 and 2 directly on the server.
        post("profile/m_follow.do?followMemberId=1&isFollow=true", token);
        post("profile/m_follow.do?followMemberId=2&isFollow=true", token);
        String follows = "profile/m_myFollowMember.do?memberId=" + field(post("profile/m_info.do", token), "id");
        ModuleMainActivity main = myPage();
        click(main.findViewById(R.id.rl_my_follow));
        ActivityController<ModuleFollowActivity> controller = Robolectric.buildActivity(ModuleFollowActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ModuleFollowActivity follow = controller.get();
        RecyclerView list = (RecyclerView) follow.findViewById(R.id.rcv_follow_list);
        waitFor(() -> rows(list) == 2);
        // Row 0 is member 2, as the specail_id check below confirms.
        assertEquals(Arrays.asList("陈数码", "林小夏"), texts(list, R.id.item_iv_follow_name));
        TextView button = (TextView) list.getChildAt(0).findViewById(R.id.item_tv_follow);
        assertEquals("√  已关注", button.getText().toString());
        // Each tap toggles the follow: the label turns to + and the server total drops to 1, then
        // the next tap restores both.
        click(button);
        waitFor(() -> button.getText().toString().startsWith("+"));
        assertEquals("1", field(post(follows, token), "totalElements"));
        click(button);
        waitFor(() -> button.getText().toString().startsWith("√"));
        assertEquals("2", field(post(follows, token), "totalElements"));
        assertEquals(2, opened(list.getChildAt(0), R.id.item_cl_follow_root, ModuleSpecailActivity.class).getLongExtra("specail_id", 0));
        click(button);
        waitFor(() -> button.getText().toString().startsWith("+"));
        // An unfollowed row stays visible until the screen comes back to the front, which reloads
        // the list with only the member still followed.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("林小夏"), texts(list, R.id.item_iv_follow_name));
        assertEquals(Arrays.asList("√  已关注"), texts(list, R.id.item_tv_follow));
    }

    @Test
    public void loadingDialogAndRefusalToast() throws Exception {
        String phone = newPhone();
        register(phone);
        ModuleLoginActivity login = launch(ModuleLoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, "000000");
        login.findViewById(R.id.btn_login).performClick();
        // The loading dialog appears on the click and must close after the refusal.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // A wrong password shows the server's message as a toast; the screen stays open and no
        // token is stored.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(loading.isShowing());
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void replyAfterScreenClosedIsDropped() throws Exception {
        String phone = newPhone();
        register(phone);
        ActivityController<ModuleLoginActivity> controller = Robolectric.buildActivity(ModuleLoginActivity.class).setup();
        type(controller.get(), R.id.et_login_phone, phone);
        type(controller.get(), R.id.et_login_password, "123456");
        controller.get().findViewById(R.id.btn_login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroys the screen while the login is still in flight; the reply must neither store a
        // token nor leave the dialog showing.
        controller.pause().stop().destroy();
        waitFor(() -> !loading.isShowing());
        assertEquals("", token());
    }

    @Test
    public void loginInputChecks() {
        ModuleLoginActivity login = launch(ModuleLoginActivity.class);
        // Input is checked before any request: the phone first, then the password.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_login_phone, newPhone());
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", toast());
    }

    @Test
    public void registerInputChecksAndRefusal() throws Exception {
        ModuleRegisterActivity reg = launch(ModuleRegisterActivity.class);
        TextView send = (TextView) reg.findViewById(R.id.btn_register_sendSms);
        String label = send.getText().toString();
        click(send);
        assertEquals("请输入手机号码", toast());
        String phone = newPhone();
        // Dropping the first digit makes the number malformed, and the send label must not start a
        // countdown.
        type(reg, R.id.et_register_phone, phone.substring(1));
        click(send);
        assertEquals("手机号码格式不正确", toast());
        assertEquals(label, send.getText().toString());
        type(reg, R.id.et_register_phone, "");
        View register = reg.findViewById(R.id.btn_register);
        click(register);
        assertEquals("请输入手机号码", toast());
        type(reg, R.id.et_register_phone, phone);
        click(register);
        assertEquals("请输入密码", toast());
        type(reg, R.id.et_register_password, "123456");
        click(register);
        assertEquals("请输入验证码", toast());
        type(reg, R.id.et_register_sms, "000000");
        // Unticks the agreement box to get the agreement toast, then ticks it again so the request
        // goes out.
        click(reg.findViewById(R.id.xml_register_xx));
        click(register);
        assertEquals("请阅读用户协议", toast());
        click(reg.findViewById(R.id.xml_register_xx));
        click(register);
        // With all input present, the server checks the code and refuses it; the screen stays
        // open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetInputChecksAndRefusal() throws Exception {
        moduleResetPwdActivity reset = launch(moduleResetPwdActivity.class);
        View next = reset.findViewById(R.id.btn_resetpwd);
        click(reset.findViewById(R.id.btn_resetpwd_sendSms));
        assertEquals("请输入手机号", toast());
        click(next);
        assertEquals("请输入手机号", toast());
        String phone = newPhone();
        type(reset, R.id.et_resetpwd_phone, phone);
        click(next);
        assertEquals("请输入验证码", toast());
        type(reset, R.id.et_resetpwd_sms, "000000");
        click(next);
        waitFor(() -> "验证码错误".equals(toast()));
        // A refused code keeps the screen on the find-password step.
        assertEquals("找回密码", text(reset, R.id.tv_include_title_name));
        click(reset.findViewById(R.id.btn_resetpwd_sendSms));
        waitFor(() -> "发送成功".equals(toast()));
        type(reset, R.id.et_resetpwd_sms, server.smsCode(phone));
        click(next);
        waitFor(() -> "验证成功".equals(toast()));
        // After verification, the next tap asks for a password.
        click(next);
        assertEquals("请输入密码", toast());
    }

    @Test
    public void requestFailsWhenServerIsDown() throws Exception {
        // Stops the server so the login fails on connection; the finally block restarts it on the
        // same port for the other tests.
        server.stop();
        try {
            ModuleLoginActivity login = launch(ModuleLoginActivity.class);
            type(login, R.id.et_login_phone, newPhone());
            type(login, R.id.et_login_password, "123456");
            login.findViewById(R.id.btn_login).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            waitFor(() -> toast() != null);
            // The failure toast carries the error text, which includes the port.
            assertTrue(toast(), toast().contains("" + port()));
            assertFalse(loading.isShowing());
            assertFalse(login.isFinishing());
        } finally {
            server = BackendServer.start(port());
        }
    }

    @Test
    public void backKeyOnlyAfterWindowFocusOtherKeysPassOn() {
        // setup alone leaves the screen without window focus; back and the title's return row must
        // be ignored, while other keys such as volume are passed on.
        ModuleLoginActivity early = Robolectric.buildActivity(ModuleLoginActivity.class).setup().get();
        assertFalse("the volume key was swallowed", early.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        pressBack(early);
        click(early.findViewById(R.id.ll_include_title_return));
        assertFalse(early.isFinishing());
        // A screen from launch, by contrast, closes on back.
        ModuleLoginActivity focused = launch(ModuleLoginActivity.class);
        pressBack(focused);
        assertTrue(focused.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static String token() {
        // Empty string when no token is stored.
        return (String) SpUtils.getInstance().get(BaseApplication.getContext(), "token", "");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The main screen switched to its 我的 tab, once the signed-in user's profile has arrived. */
    private static ModuleMainActivity myPage() throws Exception {
        ModuleMainActivity main = launch(ModuleMainActivity.class);
        // Switches to tab 1, then waits until the profile replaces the signed-out name.
        click(((ViewGroup) main.findViewById(R.id.ctl_main_tab)).getChildAt(1));
        waitFor(() -> !"未登录".equals(text(main, R.id.tv_my_name)));
        return main;
    }

    /** Taps the view with the id under root and returns the intent of the screen that opened, of the given type. */
    private static Intent opened(Object root, int id, Class<? extends Activity> type) {
        // root may be an Activity or a row View; the id is looked up below either.
        click(root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id));
        // getNextStartedActivity removes the intent from Robolectric's queue, so successive calls
        // see successive starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void pressBack(Activity activity) {
        // Sends the down and up pair, then runs the main looper so any resulting finish is
        // processed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
