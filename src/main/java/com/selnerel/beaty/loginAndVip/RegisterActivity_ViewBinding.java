/*
 * Binds a RegisterActivity's top bar, account field and two password fields, and sends clicks on
 * the register and user-rule views to registerAction. Required lookups under the given root throw
 * if a view is missing or of the wrong type. Both clickable views are kept so unbind can detach
 * their listeners. unbind clears the bound fields and may be called only once.
 */
package com.selnerel.beaty.loginAndVip;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerel.beaty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerView;

  private View userRuleView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Falls back to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'password'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "method 'registerAction'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
    // Both clickable views share registerAction, which receives the clicked view to tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.userRule, "method 'registerAction'");
    userRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.registerAction(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Reading and nulling target first makes repeat unbind calls throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.account = null;
    target.password = null;
    target.password1 = null;

    registerView.setOnClickListener(null);
    registerView = null;
    userRuleView.setOnClickListener(null);
    userRuleView = null;
  }
}
