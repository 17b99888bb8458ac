/*
 * Sells three VIP plans that are described by four parallel arrays indexed 0 to 2, with one plan
 * marked selected at a time; the submit button charges that plan through WechatPay. After payment
 * succeeds, the current Bmob user's "vipTime" is pushed forward and saved. Once the server
 * confirms the save, LoginConfig re-reads the time, ads come down if the user is now VIP, and the
 * state line is redrawn.
 */
package com.selnerel.beaty.loginAndVip;

import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bmob.v3.BmobUser;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selnerel.beaty.R;
import com.selnerel.beaty.base.BaseActivity;
import com.selnerel.beaty.loginAndVip.wechatpay.WechatPay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The VIP centre: the user's VIP state and three plans; a paid plan extends the VIP end time. */
public class VipActivity extends BaseActivity {
    /**
     * NAMES, PRICES, ORIGINAL_PRICES and DAYS are read at the same index, so a plan is added or
     * removed in all four together; the view arrays in init hold exactly three entries.
     */
    private static final String[] NAMES = {"月度会员", "季度会员", "年度会员"};
    private static final String[] PRICES = {"18", "45", "128"};
    private static final String[] ORIGINAL_PRICES = {"30", "90", "360"};
    private static final int[] DAYS = {30, 90, 365};

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.vipState)
    TextView vipState;
    @BindView(R.id.vip1)
    RelativeLayout vip1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.originalPrice1)
    TextView originalPrice1;
    @BindView(R.id.vip2)
    RelativeLayout vip2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.originalPrice2)
    TextView originalPrice2;
    @BindView(R.id.vip3)
    RelativeLayout vip3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.originalPrice3)
    TextView originalPrice3;
    @BindView(R.id.payPrice)
    TextView payPrice;
    /**
     * Index of the chosen plan, 0 to 2, and changed only through select.
     */
    private int selected;

    @Override
    protected int getContentViewId() {
        return R.layout.login_vipactivity;
    }

    @Override
    protected void init() {
        topBar.setTitle("会员中心");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1).setOnClickListener(view -> finish());
        TextView[] names = {name1, name2, name3};
        TextView[] prices = {price1, price2, price3};
        TextView[] originalPrices = {originalPrice1, originalPrice2, originalPrice3};
        for (int i = 0; i < NAMES.length; i++) {
            names[i].setText(NAMES[i]);
            prices[i].setText("¥" + PRICES[i]);
            originalPrices[i].setText("¥" + ORIGINAL_PRICES[i]);
            // OR-ing in the strike-through flag keeps the view's other paint flags.
            originalPrices[i].setPaintFlags(originalPrices[i].getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Plan 0 starts selected, so payPrice is filled before any tap.
        select(0);
        showState();
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.vip1:
                select(0);
                break;
            case R.id.vip2:
                select(1);
                break;
            case R.id.vip3:
                select(2);
                break;
            case R.id.submit:
                buy(view);
                break;
        }
    }

    private void select(int plan) {
        selected = plan;
        vip1.setSelected(plan == 0);
        vip2.setSelected(plan == 1);
        vip3.setSelected(plan == 2);
        // The pay line follows the selection; for example, select(2) shows ¥128.
        payPrice.setText("¥" + PRICES[plan]);
    }

    private void buy(View view) {
        if (!WechatPay.pay(NAMES[selected], PRICES[selected])) {
            showErrorTip(view, "支付失败");
            return;
        }
        BmobUser user = BmobUser.getCurrentUser();
        // Starting from the later of now and the stored end time stacks a purchase onto any time
        // left: with 10 days remaining, a 90-day plan ends 100 days from now, while an expired or
        // new VIP gets 90 days from now.
        long from = Math.max(System.currentTimeMillis(), LoginConfig.getVipTime());
        // The 24L makes the product a long; even 30 days is 2,592,000,000 ms, which is beyond int
        // range.
        user.setValue("vipTime", from + DAYS[selected] * 24L * 3600 * 1000);
        user.update(e -> {
            if (e == null) {
                // LoginConfig's cached end time changes only once the save succeeds; on failure it
                // keeps the old value and the server's message is shown.
                LoginConfig.checkTempVip();
                LoginConfig.checkAdState();
                showState();
                showSuccessTip(view, "开通成功");
            } else {
                showErrorTip(view, e.getMessage());
            }
        });
    }

    private void showState() {
        username.setText(LoginConfig.getUserName());
        vipState.setText(LoginConfig.isVip()
                ? "会员到期：" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(LoginConfig.getVipTime()))
                : "未开通会员");
    }
}
