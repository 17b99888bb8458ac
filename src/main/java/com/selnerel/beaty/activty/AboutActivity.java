/*
 * Static about page. It sets the top bar title and a back button that finishes the activity. It
 * also fills in the version, the support contact line and the support working hours as fixed text.
 */
package com.selnerel.beaty.activty;

import android.widget.TextView;

import butterknife.BindView;

import com.selnerel.beaty.R;
import com.selnerel.beaty.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvKefu)
    TextView tvKefu;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The left image button only calls finish(), returning to the previous screen.
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1).setOnClickListener(view -> finish());
        tvVersion.setText("V1.3");
        // %s is replaced by the number, giving the label followed by 100000000.
        tvKefu.setText(String.format("客服QQ：%s", "100000000"));
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");
    }

}
