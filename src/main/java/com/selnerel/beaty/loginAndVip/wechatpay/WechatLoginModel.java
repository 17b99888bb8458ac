package com.selnerel.beaty.loginAndVip.wechatpay;

/** WeChat's answer to a sign-in code. */
public class WechatLoginModel {
    public String openid;
    public String access_token;
}
