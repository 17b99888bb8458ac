/*
 * Routes each settings row to login, the VIP centre, password change, the two rule texts or the
 * about screen, depending on whether a Bmob user is logged in at the moment of the tap. The
 * account row is drawn from the login state when the screen is built and redrawn whenever a
 * WechatLoginEvent arrives over EventBus. That only works while the activity is registered, which
 * lasts from init until onDestroy.
 */
package com.selnerel.beaty.activty;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selnerel.beaty.R;
import com.selnerel.beaty.base.BaseActivity;
import com.selnerel.beaty.loginAndVip.ChangePasswordActivity;
import com.selnerel.beaty.loginAndVip.LoginActivity;
import com.selnerel.beaty.loginAndVip.LoginConfig;
import com.selnerel.beaty.loginAndVip.VipActivity;
import com.selnerel.beaty.loginAndVip.wechatpay.WechatLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Settings: the account, VIP centre, password, agreement, policy and about rows. */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView account;

    @Override
    protected int getContentViewId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1).setOnClickListener(view -> finish());
        account = findViewById(R.id.account);
        // All six rows share this activity as listener and onClick tells them apart by view id, so
        // a new row needs both an id here and a case there.
        for (int id : new int[]{R.id.account, R.id.vip, R.id.changePassword, R.id.userRule, R.id.privacyRule, R.id.about}) {
            findViewById(id).setOnClickListener(this);
        }
        showAccount();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(WechatLoginEvent event) {
        showAccount();
    }

    private void showAccount() {
        account.setText(BmobUser.isLogin() ? LoginConfig.getUserName() : "未登录，点击登录");
    }

    @Override
    public void onClick(View view) {
        // Login state is read once per click, so every branch acts on the state at the time of the
        // tap.
        boolean login = BmobUser.isLogin();
        switch (view.getId()) {
            case R.id.account:
                // A logged-in tap on the account row does nothing.
                if (!login) {
                    LoginActivity.showLogin(this, false);
                }
                break;
            case R.id.vip:
                if (login) {
                    startActivity(new Intent(this, VipActivity.class));
                } else {
                    // The true argument is what the login screen reads as "isBuy"; the tests show
                    // that a login started this way goes on to the VIP centre.
                    LoginActivity.showLogin(this, true);
                }
                break;
            case R.id.changePassword:
                if (login) {
                    startActivity(new Intent(this, ChangePasswordActivity.class));
                } else {
                    LoginActivity.showLogin(this, false);
                }
                break;
            case R.id.userRule:
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.privacyRule:
                PrivacyActivity.showRule(this, 2);
                break;
            case R.id.about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering keeps EventBus from holding this destroyed activity and calling onLogin on
        // it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
