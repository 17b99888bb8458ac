/*
 * Lets the signed-in Bmob user change their password. The user enters the old password and the new
 * one twice, and editAction checks these locally before asking Bmob to update the current user's
 * password. init only prepares the bound fields and makes the top bar's back button close the
 * screen. On success the screen shows a toast and finishes. On failure it stays open and shows the
 * server's message, or a fallback text when that message is empty.
 */
package com.selnerel.beaty.loginAndVip;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.selnerel.beaty.R;
import com.selnerel.beaty.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;
    @BindView(R.id.et_pass2)
    EditText password2;

    @Override
    protected int getContentViewId() {
        return R.layout.login_changepasswordactivity;
    }

    @Override
    protected void init() {
        password.setFocusableInTouchMode(true);
        password1.setFocusableInTouchMode(true);
        password2.setFocusableInTouchMode(true);

        topBar.setTitle("修改密码");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: old password present, new password
     * present, new password at least 6 characters, confirmation equal. For example, a new password
     * of "abc12" gets the length tip before the confirmation is compared. Only the new password
     * has a length rule; the old one just has to be non-empty.
     */
    @OnClick(R.id.edit)
    public void editAction(final View v) {
        String old = password.getText().toString();
        String p1 = password1.getText().toString();
        String p2 = password2.getText().toString();

        if (old.isEmpty()) {
            showNormalTip(v, "请输入旧密码");
            return;
        }
        if (p1.isEmpty()) {
            showNormalTip(v, "请输入新密码");
            return;
        }
        if (p1.length() < 6) {
            showNormalTip(v, "新密码的长度不能少于6个字符");
            return;
        }
        if (!p2.equals(p1)) {
            showNormalTip(v, "密码不一致");
            return;
        }

        // The callback hides the loading indicator on both outcomes, so each request shows the
        // spinner exactly once.
        showLoading("请稍后...");
        BmobUser.updateCurrentUserPassword(old, p1, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                hideLoading();
                if (e == null) {
                    Toast.makeText(ChangePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // An empty server message falls back to a generic "password change failed"
                    // text.
                    if (e.getMessage().isEmpty()) {
                        showErrorTip(v, "密码修改失败");
                    } else {
                        showErrorTip(v, e.getMessage());
                    }
                }
            }
        });
    }
}
