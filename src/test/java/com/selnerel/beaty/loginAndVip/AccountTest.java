/*
 * Robolectric tests of registering, password and WeChat login, password change and the VIP rule,
 * all through Bmob's user API. Field checks are driven by case tables whose last column is the
 * expected toast. For WeChat, a local HTTP server answers the sign-in calls, and answerFromWechat
 * replays WeChat's auth answer into WXEntryActivity the way the WeChat app delivers it.
 */
package com.selnerel.beaty.loginAndVip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.AppTestBase;
import com.selnerel.beaty.R;
import com.selnerel.beaty.wxapi.WXEntryActivity;
import com.selnerel.beaty.wxapi.WechatApiServer;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    private static LoginActivity login(String account, String password, boolean isBuy) {
        // isBuy decides whether a successful login goes on to the VIP centre.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("isBuy", isBuy));
        type(login, R.id.et_account, account);
        type(login, R.id.et_pass, password);
        click(login, R.id.login);
        return login;
    }

    /** Types each case's texts into the fields, clicks the button and expects the case's last text as the tip. */
    private static void expectTips(Activity activity, int button, int[] fields, String[][] cases) {
        for (String[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                type(activity, fields[i], c[i]);
            }
            click(activity, button);
            // The tip sits after the field texts; with three fields, {"abc","","","账号的长度不能少于6个字符"}
            // types "abc" and two empty strings, then expects index 3.
            assertEquals(c[fields.length], toast());
        }
    }

    @Test
    public void registerThenLoginWithTheSameAccount() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_account, "account1");
        type(register, R.id.et_pass, "secret1");
        type(register, R.id.et_pass1, "secret1");
        click(register, R.id.register);
        assertEquals("注册成功", toast());
        // Registering finishes the screen but leaves no one logged in.
        assertTrue(register.isFinishing());
        assertFalse(BmobUser.isLogin());

        login = login("account1", "secret1", false);
        assertEquals("登录成功", toast());
        assertTrue(login.isFinishing());
        assertEquals("account1", BmobUser.getCurrentUser().getUsername());
        assertFalse(LoginConfig.isVip());
    }

    @Test
    public void takenAccountAndWrongPasswordFail() {
        register("account2", "secret2");
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_account, "account2");
        type(register, R.id.et_pass, "secret2");
        type(register, R.id.et_pass1, "secret2");
        click(register, R.id.register);
        // Server-side failures come through showErrorTip, hence the ✘ prefix; a wrong password
        // shows the backend's own message.
        assertEquals("✘ 账号已存在", toast());

        LoginActivity login = login("account2", "wrong22", false);
        assertEquals("✘ username or password incorrect.", toast());
        assertFalse(login.isFinishing());
        assertFalse(BmobUser.isLogin());
    }

    @Test
    public void loginToBuyOpensTheVipCentre() {
        register("account3", "secret3");
        next(login("account3", "secret3", true), VipActivity.class);
    }

    @Test
    public void registerChecksItsFields() {
        RegisterActivity register = start(RegisterActivity.class);
        // The cases follow the order of the checks: account missing, account shorter than 6,
        // password missing, password shorter than 6, then a repeat that does not match.
        String[][] cases = {{"", "", "", "请输入账号"}, {"abc", "", "", "账号的长度不能少于6个字符"},
                {"abcdef", "", "", "请输入密码"}, {"abcdef", "abc", "", "密码的长度不能少于6个字符"},
                {"abcdef", "abcdef", "abcdeg", "密码不一致"}};
        expectTips(register, R.id.register, new int[]{R.id.et_account, R.id.et_pass, R.id.et_pass1}, cases);
        click(register, R.id.userRule);
        // The agreement link passes type 1; the default of 0 makes a missing extra fail.
        assertEquals(1, next(register, com.selnerel.beaty.activty.PrivacyActivity.class).getIntent().getIntExtra("type", 0));
        assertFalse(BmobUser.isLogin());
    }

    @Test
    public void loginChecksItsFields() {
        login("", "", false);
        assertEquals("请输入账号", toast());
        login("abcdef", "", false);
        assertEquals("请输入密码", toast());
    }

    @Test
    public void wechatLoginSignsUpWithTheNickname() throws Exception {
        HttpServer server = WechatApiServer.start();
        // WechatLogin.apiAddress reads this property, so the sign-in's HTTP calls go to the local
        // server on the port it chose.
        System.setProperty("wechat.api", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // Attempt 0 signs a new account up, attempt 1 must log that same account in again, and
            // attempt 2 comes after a password change on the account and must fail.
            for (int attempt = 0; attempt < 3; attempt++) {
                if (attempt == 2) {
                    // Attempt 1 left wx_abc logged in, so this changes that account's password
                    // before the logout below.
                    BmobUser.updateCurrentUserPassword("wx_abc", "newpass", e -> { });
                }
                BmobUser.logOut();
                // Clearing old toasts lets the polling loop wait for this attempt's own tip.
                ShadowToast.reset();
                LoginActivity login = start(LoginActivity.class);
                click(login, R.id.loginWechat);
                answerFromWechat(BaseResp.ErrCode.ERR_OK, "abc");
                // The sign-in completes asynchronously, so the loop sleeps and drains the looper
                // up to 100 times, about 5 seconds, until a toast appears.
                for (int i = 0; i < 100 && toast() == null; i++) {
                    Thread.sleep(50);
                    idle();
                }
                if (attempt == 2) {
                    assertEquals("✘ username or password incorrect.", toast());
                    assertFalse(login.isFinishing());
                    break;
                }
                // The first sign-up and the later login must both end on the same wx_abc account,
                // with the WeChat nickname as the display name.
                assertEquals("微信用户abc", LoginConfig.getUserName());
                assertEquals("wx_abc", BmobUser.getCurrentUser().getUsername());
                assertTrue(login.isFinishing());
            }
        } finally {
            // Stopping the server and clearing the property in finally keeps other tests on the
            // default address even when an assertion fails.
            server.stop(0);
            System.clearProperty("wechat.api");
        }
    }

    @Test
    public void cancelledWechatLogin() {
        click(start(LoginActivity.class), R.id.loginWechat);
        answerFromWechat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", toast());
        // The stored callback also takes a second answer; auth denied falls into the general error
        // branch.
        answerFromWechat(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("登录失败", toast());
        assertFalse(BmobUser.isLogin());
    }

    /** WeChat answers the sign-in request as the WeChat app does: it starts WXEntryActivity. */
    private static void answerFromWechat(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // The answer travels as a bundle through the SDK's messaging, which starts
        // WXEntryActivity; the test then builds that activity from the captured intent, so
        // handleIntent reaches onResp.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        start(WXEntryActivity.class, intent);
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        register("account4", "secret4");
        login("account4", "secret4", false);
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The last two cases need the server: a wrong old password brings its ✘ message, and only
        // the right one changes the password and closes the screen.
        String[][] cases = {{"", "", "", "请输入旧密码"}, {"secret4", "", "", "请输入新密码"},
                {"secret4", "abc", "abc", "新密码的长度不能少于6个字符"}, {"secret4", "abcdef", "abcdeg", "密码不一致"},
                {"wrong44", "newpass4", "newpass4", "✘ old password incorrect."}, {"secret4", "newpass4", "newpass4", "密码修改成功"}};
        expectTips(change, R.id.edit, new int[]{R.id.et_pass, R.id.et_pass1, R.id.et_pass2}, cases);
        assertTrue(change.isFinishing());
        BmobUser.logOut();
        login("account4", "secret4", false);
        assertFalse(BmobUser.isLogin());
        login("account4", "newpass4", false);
        assertTrue(BmobUser.isLogin());
    }

    @Test
    public void vipIsAnEndTimeAheadForALoggedInUser() {
        register("account5", "secret5");
        login("account5", "secret5", false);
        assertFalse(LoginConfig.isVip());
        BmobUser user = BmobUser.getCurrentUser();
        // An end time one second in the past is not VIP, while one a minute ahead is, but only
        // after checkTempVip re-reads the value.
        user.setValue("vipTime", System.currentTimeMillis() - 1000);
        LoginConfig.checkTempVip();
        assertFalse(LoginConfig.isVip());
        user.setValue("vipTime", System.currentTimeMillis() + 60000);
        LoginConfig.checkTempVip();
        assertTrue(LoginConfig.isVip());
        // isVip checks the login first, so logging out ends VIP status even though the cached end
        // time is still ahead.
        BmobUser.logOut();
        assertFalse(LoginConfig.isVip());
    }
}
