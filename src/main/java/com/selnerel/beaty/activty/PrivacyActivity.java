/*
 * Shows one of two fixed texts under a matching title, chosen by the int extra "type" that
 * showRule puts on the launching intent; the top bar's back button closes the screen.
 */
package com.selnerel.beaty.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.selnerel.beaty.R;
import com.selnerel.beaty.base.BaseActivity;

/** Shows the user agreement (type 1) or the privacy policy (type 2). */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_activity;
    }

    @Override
    protected void init() {
        // A missing extra counts as 1, so only an explicit value other than 1 shows the privacy
        // policy; the settings rows and the consent dialog pass 1 or 2.
        boolean agreement = getIntent().getIntExtra("type", 1) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftImageButton(R.mipmap.bar_backicon, R.id.topbar_right_btn1).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.content)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
