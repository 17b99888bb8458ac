/*
 * Binds the views of VipActivity's layout to its fields and sends clicks on the three plan rows
 * and the submit button to the activity's viewClick method. The constructor looks up each view by
 * id, assigns it to the target field, and keeps the clickable views in its own fields. unbind
 * undoes this once by clearing those fields and listeners, and a second call throws.
 */
package com.selnerel.beaty.loginAndVip;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnerel.beaty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class VipActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; set to null by unbind to mark the
   * bindings as cleared.
   */
  private VipActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners without looking them up
   * again.
   */
  private View vip1ClickedView;

  private View vip2ClickedView;

  private View vip3ClickedView;

  /**
   * Submit has no matching field on the activity, so this is the binding's only reference to it.
   */
  private View submitClickedView;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.vipState = Utils.findRequiredViewAsType(source, R.id.vipState, "field 'vipState'", TextView.class);
    // vip1 needs both a field and a click handler, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.vip1, "field 'vip1' and method 'viewClick'");
    target.vip1 = Utils.castView(view, R.id.vip1, "field 'vip1'", RelativeLayout.class);
    vip1ClickedView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners call the same viewClick with the clicked view, so the activity must
        // tell the buttons apart from that view.
        target.viewClick(clicked);
      }
    });
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", TextView.class);
    target.originalPrice1 = Utils.findRequiredViewAsType(source, R.id.originalPrice1, "field 'originalPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip2, "field 'vip2' and method 'viewClick'");
    target.vip2 = Utils.castView(view, R.id.vip2, "field 'vip2'", RelativeLayout.class);
    vip2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.price2, "field 'price2'", TextView.class);
    target.originalPrice2 = Utils.findRequiredViewAsType(source, R.id.originalPrice2, "field 'originalPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vip3, "field 'vip3' and method 'viewClick'");
    target.vip3 = Utils.castView(view, R.id.vip3, "field 'vip3'", RelativeLayout.class);
    vip3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.price3 = Utils.findRequiredViewAsType(source, R.id.price3, "field 'price3'", TextView.class);
    target.originalPrice3 = Utils.findRequiredViewAsType(source, R.id.originalPrice3, "field 'originalPrice3'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.payPrice, "field 'payPrice'", TextView.class);
    // Submit is bound only for its click, so nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.submit, "method 'viewClick'");
    submitClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first because the field is nulled before the activity's views
    // are cleared.
    VipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.username = null;
    target.vipState = null;
    target.vip1 = null;
    target.name1 = null;
    target.price1 = null;
    target.originalPrice1 = null;
    target.vip2 = null;
    target.name2 = null;
    target.price2 = null;
    target.originalPrice2 = null;
    target.vip3 = null;
    target.name3 = null;
    target.price3 = null;
    target.originalPrice3 = null;
    target.payPrice = null;

    // Removing the listeners stops the views from holding references to the anonymous listeners,
    // and through them to the activity.
    vip1ClickedView.setOnClickListener(null);
    vip1ClickedView = null;
    vip2ClickedView.setOnClickListener(null);
    vip2ClickedView = null;
    vip3ClickedView.setOnClickListener(null);
    vip3ClickedView = null;
    submitClickedView.setOnClickListener(null);
    submitClickedView = null;
  }
}
