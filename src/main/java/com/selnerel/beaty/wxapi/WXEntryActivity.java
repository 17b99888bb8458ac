package com.selnerel.beaty.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selnerel.beaty.loginAndVip.WechatLogin;

/** WeChat starts this with its answer to the sign-in request; WechatLogin reads it. */
public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatLogin.getInstance().handleIntent(getIntent());
        finish();
    }
}
