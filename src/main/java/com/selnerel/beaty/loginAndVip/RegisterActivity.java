/*
 * Account sign-up screen. registerAction validates the account, the password and its confirmation,
 * then creates a Bmob user with signUp. On success it logs the new user out, shows a toast and
 * finishes, returning to the previous screen. The user-rule button opens the privacy screen
 * instead. Server errors appear as tips, with error 202 shown as an account that already exists.
 */
package com.selnerel.beaty.loginAndVip;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.selnerel.beaty.R;
import com.selnerel.beaty.activty.PrivacyActivity;
import com.selnerel.beaty.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;

    @Override
    protected int getContentViewId() {
        return R.layout.login_registeractivity;
    }

    @Override
    protected void init() {
        topBar.setTitle("注册");
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Shared handler: the view id chooses between the rule screen and registration.
     */
    @OnClick({R.id.register, R.id.userRule})
    public void registerAction(final View v) {
        switch (v.getId()) {
            case R.id.userRule:
                PrivacyActivity.showRule(this, 1);
                break;
            case R.id.register:
                String accountText = account.getText().toString();
                String passwordText = password.getText().toString();
                String confirmText = password1.getText().toString();

                // The checks stop at the first failure, in this order: account non-empty, account
                // at least 6 characters, password non-empty, password at least 6 characters,
                // confirmation equal. For example, account "abc" gets the length tip even if the
                // passwords differ.
                if (accountText.isEmpty()) {
                    showNormalTip(v, "请输入账号");
                    return;
                }
                if (accountText.length() < 6) {
                    showNormalTip(v, "账号的长度不能少于6个字符");
                    return;
                }
                if (passwordText.isEmpty()) {
                    showNormalTip(v, "请输入密码");
                    return;
                }
                if (passwordText.length() < 6) {
                    showNormalTip(v, "密码的长度不能少于6个字符");
                    return;
                }

                if (!passwordText.equals(confirmText)) {
                    showNormalTip(v, "密码不一致");
                    return;
                }
                showLoading("请稍后...");
                BmobUser user = new BmobUser();
                user.setUsername(accountText);
                user.setPassword(passwordText);
                // signUp completes asynchronously. hideLoading comes first in the callback, so the
                // spinner clears on every outcome.
                user.signUp(new SaveListener<BmobUser>() {
                    @Override
                    public void done(BmobUser bmobUser, BmobException e) {
                        hideLoading();
                        if (e == null) {
                            // Logging out after a successful sign-up means the user still has to
                            // sign in through the login screen.
                            BmobUser.logOut();
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // 202 is treated as an existing account. Other errors show the server
                            // message, or a generic fallback when that message is empty.
                            if (e.getErrorCode() == 202) {
                                showErrorTip(v, "账号已存在");
                            } else
                            if (e.getMessage().isEmpty()) {
                                showErrorTip(v, "注册失败");
                            } else {
                                showErrorTip(v, e.getMessage());
                            }
                        }
                    }
                });
                break;

        }
    }
}
