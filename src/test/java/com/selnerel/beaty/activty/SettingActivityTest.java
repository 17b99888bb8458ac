/*
 * Robolectric tests of the settings screen, reached through the main screen's settings button.
 * Logged out, every row tied to the account leads to login. Logged in, the rows open their own
 * screens and the account row shows the user name; the rule and about rows show their texts.
 */
package com.selnerel.beaty.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.AppTestBase;
import com.selnerel.beaty.MainActivity;
import com.selnerel.beaty.R;
import com.selnerel.beaty.loginAndVip.ChangePasswordActivity;
import com.selnerel.beaty.loginAndVip.LoginActivity;
import com.selnerel.beaty.loginAndVip.VipActivity;

import org.junit.Test;

public class SettingActivityTest extends AppTestBase {

    private static SettingActivity openSettings() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.setting);
        return next(main, SettingActivity.class);
    }

    @Test
    public void loggedOutRowsOpenLogin() {
        SettingActivity settings = openSettings();
        assertTrue(texts(settings).startsWith("设置\n未登录，点击登录\n"));
        click(settings, R.id.account);
        // Each default is the opposite of the expected value, so a missing "isBuy" extra fails the
        // assertion.
        assertFalse(next(settings, LoginActivity.class).getIntent().getBooleanExtra("isBuy", true));
        click(settings, R.id.vip);
        assertTrue(next(settings, LoginActivity.class).getIntent().getBooleanExtra("isBuy", false));
        click(settings, R.id.changePassword);
        next(settings, LoginActivity.class);
    }

    @Test
    public void loggedInRowsOpenTheirScreensAndShowTheName() {
        register("setting1", "secret1");
        SettingActivity settings = openSettings();
        click(settings, R.id.account);
        LoginActivity login = next(settings, LoginActivity.class);
        type(login, R.id.et_account, "setting1");
        type(login, R.id.et_pass, "secret1");
        click(login, R.id.login);
        // The settings screen, still open beneath the login screen, must have redrawn its account
        // row after the login.
        assertTrue(texts(settings).startsWith("设置\nsetting1\n"));
        click(settings, R.id.account);
        // Logged in, the account row starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());
        click(settings, R.id.vip);
        next(settings, VipActivity.class);
        click(settings, R.id.changePassword);
        assertTrue(texts(next(settings, ChangePasswordActivity.class)).contains("修改密码"));
    }

    @Test
    public void aboutAndRulesShowTheirTexts() {
        SettingActivity settings = openSettings();
        click(settings, R.id.about);
        assertTrue(texts(next(settings, AboutActivity.class)).startsWith("关于我们\nV1.3\n客服QQ：100000000\n客服工作时间"));
        click(settings, R.id.userRule);
        PrivacyActivity agreement = next(settings, PrivacyActivity.class);
        // The whole screen reads as the title and then the chosen text, one line each.
        assertEquals("用户协议\n" + agreement.getString(R.string.user_agreement) + "\n", texts(agreement));
        click(settings, R.id.privacyRule);
        PrivacyActivity policy = next(settings, PrivacyActivity.class);
        assertEquals("隐私政策\n" + policy.getString(R.string.privacy_policy) + "\n", texts(policy));
        // The top bar's back button carries this id, and clicking it finishes the screen.
        click(policy, R.id.topbar_right_btn1);
        assertTrue(policy.isFinishing());
    }
}
