/*
 * Binds a LoginActivity's top bar and its account and password fields, and sends clicks on four
 * buttons to its single loginAction handler. The constructor finds every view by id under the
 * root, throwing if a required one is missing or of the wrong type. It keeps each button so unbind
 * can remove its listener. unbind nulls the activity's fields and these references and may run
 * only once.
 */
package com.selnerel.beaty.loginAndVip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerel.beaty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginView;

  private View registerView;

  private View userRuleView;

  private View loginWechatView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    // All four buttons get the same handler; loginAction tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.login, "method 'loginAction'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'loginAction'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userRule, "method 'loginAction'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWechat, "method 'loginAction'");
    loginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginAction(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.account = null;
    target.password = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that capture the
    // activity.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
    loginWechatView.setOnClickListener(null);
    loginWechatView = null;
  }
}
