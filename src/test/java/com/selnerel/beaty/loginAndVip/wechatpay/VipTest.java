/*
 * Robolectric tests of the VIP purchase screen and the VIP dialog. They cover plan prices and
 * selection, a failed payment, and a paid one that grants VIP, removes the banner ad and survives
 * a fresh login. The dialog checks cover logged-out, logged-in and VIP users. The test sits in the
 * wechatpay package so it can set the stub's package-private WechatPay.paid flag, which all tests
 * share.
 */
package com.selnerel.beaty.loginAndVip.wechatpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import cn.bmob.v3.BmobUser;

import com.selnerel.beaty.AppTestBase;
import com.selnerel.beaty.MainActivity;
import com.selnerel.beaty.R;
import com.selnerel.beaty.activty.AboutActivity;
import com.selnerel.beaty.loginAndVip.LoginActivity;
import com.selnerel.beaty.loginAndVip.LoginConfig;
import com.selnerel.beaty.loginAndVip.VipActivity;
import com.selnerel.beaty.loginAndVip.VipDialog;
import com.selnerel.beaty.loginAndVip.VipDialogListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class VipTest extends AppTestBase {
    /**
     * Records each listener callback in order, space-separated, for the final assertion of the
     * dialog test.
     */
    private final StringBuilder calls = new StringBuilder();
    private final VipDialogListener listener = new VipDialogListener() {
        @Override
        public void showAd() {
            calls.append("showAd ");
        }

        @Override
        public void isVip() {
            calls.append("isVip ");
        }
    };

    /**
     * checkTempVip runs in the login callback; the stub calls back synchronously, so VIP state is
     * refreshed before logIn returns.
     */
    private static void logIn(String account) {
        register(account, "secret");
        BmobUser.loginByAccount(account, "secret", (u, e) -> LoginConfig.checkTempVip());
    }

    private static String text(VipActivity vip, int id) {
        return texts(vip.findViewById(id));
    }

    @Test
    public void plansShowTheirPricesAndUnpaidGivesNoVip() {
        logIn("vip1");
        VipActivity vip = start(VipActivity.class);
        // Only the start of the screen text is pinned: each plan shows its price then a second
        // amount, and the trailing ¥18 is the first plan's price, shown before any click.
        assertTrue(texts(vip).startsWith("会员中心\nvip1\n未开通会员\n月度会员\n¥18\n¥30\n季度会员\n¥45\n¥90\n年度会员\n¥128\n¥360\n¥18\n"));
        click(vip, R.id.vip2);
        assertEquals("¥45\n", text(vip, R.id.payPrice));
        assertTrue(vip.findViewById(R.id.vip2).isSelected());
        click(vip, R.id.vip3);
        assertEquals("¥128\n", text(vip, R.id.payPrice));
        assertFalse(vip.findViewById(R.id.vip2).isSelected());
        // With WechatPay.paid false the payment fails, so VIP must stay off and the state text
        // unchanged.
        click(vip, R.id.submit);
        assertEquals("✘ 支付失败", toast());
        assertFalse(LoginConfig.isVip());
        assertEquals("未开通会员\n", text(vip, R.id.vipState));
    }

    @Test
    public void paidPlanMakesVipUntilItsEndAndTakesTheAdsDown() {
        FrameLayout banner = start(MainActivity.class).findViewById(R.id.bannerView);
        logIn("vip2");
        VipActivity vip = start(VipActivity.class);
        // The flag is reset in finally so that later tests, sharing this static, pay unpaid even
        // if the click throws.
        WechatPay.paid = true;
        try {
            click(vip, R.id.submit);
        } finally {
            WechatPay.paid = false;
        }
        assertEquals("✔ 开通成功", toast());
        // Integer division floors the remaining milliseconds to whole days: an end 30 days after
        // payment, read a few milliseconds later, gives 29.
        long days = (LoginConfig.getVipTime() - System.currentTimeMillis()) / (24 * 3600 * 1000L);
        assertEquals(29, days);
        assertTrue(text(vip, R.id.vipState).startsWith("会员到期：20"));
        // MainActivity was started before login, so its banner held the placeholder ad; paying
        // must empty it.
        assertEquals(0, banner.getChildCount());

        // The new login rebuilds the user from the stub's saved values, so VIP here proves the
        // purchase was saved, not only set on the old user object.
        BmobUser.logOut();
        BmobUser.loginByAccount("vip2", "secret", (u, e) -> LoginConfig.checkTempVip());
        assertTrue(LoginConfig.isVip());
    }

    @Test
    public void dialogOffersAdAndPurchaseToOthersAndPassesVips() {
        AboutActivity host = start(AboutActivity.class);
        // This first round runs with no user logged in, where the ad offer is visible.
        VipDialog.showVipDialog(host, listener, false);
        VipDialog dialog = (VipDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.showAd).getVisibility());
        click(dialog.findViewById(R.id.showAd));
        assertFalse(dialog.isShowing());
        VipDialog.showVipDialog(host, listener, false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        VipDialog.showVipDialog(host, listener, false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy));
        // Buying while logged out routes through LoginActivity, flagged with isBuy.
        assertTrue(next(host, LoginActivity.class).getIntent().getBooleanExtra("isBuy", false));

        logIn("vip3");
        VipDialog.showVipDialog(host, listener, true);
        dialog = (VipDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.showAd).getVisibility());
        click(dialog.findViewById(R.id.close));
        assertFalse(dialog.isShowing());
        VipDialog.showVipDialog(host, listener, true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buy));
        // A logged-in user who buys goes straight to the VIP screen.
        next(host, VipActivity.class);

        // The value is set only on the in-memory current user, not saved, and reaches LoginConfig
        // through checkTempVip.
        BmobUser.getCurrentUser().setValue("vipTime", System.currentTimeMillis() + 60000);
        LoginConfig.checkTempVip();
        VipDialog.showVipDialog(host, listener, false);
        // Over the whole test the listener must get exactly two showAd calls and one isVip call,
        // in that order.
        assertEquals("showAd showAd isVip ", calls.toString());
    }
}
