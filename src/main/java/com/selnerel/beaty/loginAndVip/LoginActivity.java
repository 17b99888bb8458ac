/*
 * Runs the login screen, with an account-and-password login and a WeChat login that both finish in
 * login(). WeChat login gets an auth code from WechatLogin. It trades the code at the WeChat OAuth
 * endpoint for an openid and access token, then fetches the user info. Next it signs up a Bmob
 * user whose username and password are both the openid, then logs in with them. A loading dialog
 * opens at the start of either path. Each failure step or login's callback hides it. On success,
 * login refreshes VIP and ad state, posts a WechatLoginEvent, may open VipActivity, and closes the
 * screen.
 */
package com.selnerel.beaty.loginAndVip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;

import com.selnerel.beaty.R;
import com.selnerel.beaty.activty.PrivacyActivity;
import com.selnerel.beaty.base.BaseActivity;
import com.selnerel.beaty.loginAndVip.wechatpay.WechatLoginEvent;
import com.selnerel.beaty.loginAndVip.wechatpay.WechatLoginModel;
import com.selnerel.beaty.loginAndVip.wechatpay.WechatUserInfo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    IWXAPI api;
    /**
     * Read from the "isBuy" extra in init. When true, a successful login opens VipActivity before
     * this screen finishes.
     */
    private boolean isBuy = false;

    @Override
    protected int getContentViewId() {
        return R.layout.login_loginactivity;
    }

    @Override
    protected void init() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("登录");
        // The left image button just closes the screen without logging in.
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * One handler for four clickable views, chosen by view id; the generated binding attaches it
     * to each of them.
     */
    @OnClick({R.id.loginWechat, R.id.login, R.id.register, R.id.userRule})
    public void loginAction(final View v) {
        switch (v.getId()) {
            case R.id.userRule:
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.loginWechat:
                // WechatLogin is set up again on each tap before its singleton starts the request.
                // On success the callback receives the WeChat auth code.
                WechatLogin.init(this, "YOUR_WECHAT_APP_ID");
                WechatLogin.getInstance().wechatLogin(new WechatLogin.WechatLoginResultCallBack() {
                    @Override
                    public void onSuccess(String code) {
                        getLoginMsgFromWx(code);
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(mContext, "登录失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(mContext, "用户取消", Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login:
                String accountText = account.getText().toString();
                String passwordText = password.getText().toString();
                // Only an empty string is rejected, so input made of spaces passes these checks
                // and is sent as typed.
                if (accountText.isEmpty()) {
                    showNormalTip(v, "请输入账号");
                    return;
                }

                if (passwordText.isEmpty()) {
                    showNormalTip(v, "请输入密码");
                    return;
                }

                // The dialog stays up until login's callback hides it.
                showLoading("正在登录...");
                login(accountText, passwordText);
                break;
        }
    }

    private void login(String accountText, String passwordText) {
        BmobUser.loginByAccount(accountText, passwordText, new LogInListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                // Hidden before branching so the dialog closes on both success and failure.
                hideLoading();
                if (e == null) {
                    // Both login paths reach this block, so VIP, ad state and the event are
                    // refreshed the same way for account and WeChat users.
                    LoginConfig.checkTempVip();
                    LoginConfig.checkAdState();
                    EventBus.getDefault().post(new WechatLoginEvent());
                    Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    if (isBuy) {
                        startActivity(new Intent(mContext, VipActivity.class));
                    }
                    finish();
                } else {
                    // An empty server message falls back to the generic failure text.
                    if (e.getMessage().isEmpty()) {
                        showErrorTip(topBar, "登录失败");
                    } else {
                        showErrorTip(topBar, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The dialog opened here spans all three WeChat requests. Only a failure in a later step or
     * login's callback closes it.
     */
    private void getLoginMsgFromWx(String code) {
        showLoading("正在登录...");
        String url = String.format(WechatLogin.apiAddress() + "/sns/oauth2/access_token?" +
                        "appid=%s" +
                        "&secret=%s" +
                        "&code=%s&grant_type=authorization_code",
                "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so UI calls in the callbacks run on the main thread.
        RxHttp.get(url).asClass(WechatLoginModel.class)
                .to(RxLife.toMain(this))
                .subscribe(loginModel -> {
                    // Loading is left on because the chain continues with the user-info request.
                    getLoginNickname(loginModel.openid, loginModel.access_token);
                }, throwable -> {
                    hideLoading();
                    Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    private void getLoginNickname(String openId, String access_token) {
        String url = String.format(WechatLogin.apiAddress() + "/sns/userinfo?" +
                        "access_token=%s" +
                        "&openid=%s" +
                        "&lang=zh_CN",
                access_token, openId);
        RxHttp.get(url).asClass(WechatUserInfo.class)
                .to(RxLife.toMain(this))
                .subscribe(userInfo -> {
                    // A reply whose errcode is null or empty counts as success. Any non-empty
                    // errcode ends the flow with a toast.
                    if (userInfo.errcode == null || userInfo.errcode.isEmpty()) {
                        registerWechat(userInfo);
                    } else {
                        Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                }, throwable -> {
                    hideLoading();
                    Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Because the openid serves as both username and password, the same WeChat user always yields
     * the same Bmob credentials on every login.
     */
    private void registerWechat(final WechatUserInfo userInfo) {
        BmobUser user = new BmobUser();
        user.setUsername(userInfo.openid);
        user.setPassword(userInfo.openid);
        user.setValue("nickName", userInfo.nickname);
        user.setValue("loginType", "wechat");
        user.signUp(new SaveListener<BmobUser>() {
            @Override
            public void done(BmobUser bmobUser, BmobException e) {
                if (e == null) {
                    login(userInfo.openid, userInfo.openid);
                } else {
                    // Error code 202 is handled like a successful sign-up, and the same openid
                    // credentials go on to login. Any other error ends the flow here.
                    if (e.getErrorCode() == 202) {
                        login(userInfo.openid, userInfo.openid);
                    } else {
                        hideLoading();
                        Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Static launcher. isBuy decides whether VipActivity opens after a successful login.
     */
    public static void showLogin(Context context, boolean isBuy) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isBuy", isBuy);
        context.startActivity(intent);
    }


}
